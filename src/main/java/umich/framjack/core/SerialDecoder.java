package umich.framjack.core;

import java.util.LinkedList;

/**
 * Serial link over the audio jack: bytes to send are queued and written out by _audioReceiver;
 * received bytes are queued for readByte and announced to the listener.
 */
public class SerialDecoder {

	/**
	 * Built with this instance, so demodulated bytes come back through received.
	 */
	public final AudioReceiver _audioReceiver = new AudioReceiver(this);

	private final LinkedList<Integer> incoming = new LinkedList<Integer>();
	private OnBytesAvailableListener listener;

	public void registerBytesAvailableListener(OnBytesAvailableListener listener) {
		this.listener = listener;
	}

	/**
	 * @return the next received byte, or -1 when none is waiting
	 */
	public synchronized int readByte() {
		// -1 for empty never collides with a byte value of 0 to 255.
		return incoming.isEmpty() ? -1 : incoming.removeFirst();
	}

	public void sendByte(int b) {
		_audioReceiver.queue(b);
	}

	public void start() {
		_audioReceiver.start();
	}

	public void stop() {
		_audioReceiver.stop();
	}

	void received(int b) {
		int size;
		synchronized (this) {
			incoming.add(b);
			size = incoming.size();
		}
		// Runs after the lock is released, so by then the queue may differ from size.
		if (listener != null) {
			listener.onBytesAvailable(size);
		}
	}
}
