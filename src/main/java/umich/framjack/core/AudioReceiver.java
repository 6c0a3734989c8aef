package umich.framjack.core;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import java.util.LinkedList;

/**
 * The audio side of the serial link, at 44100 Hz, 16-bit mono. Bits are Manchester-coded square
 * waves of 16 samples a half bit (0 is high then low, 1 is low then high); a byte is a start bit
 * 0, eight data bits least significant first and a stop bit 1, and the line idles between bytes.
 * Queued bytes go out through an AudioTrack; the microphone input is demodulated into bytes.
 */
public class AudioReceiver {

	public static final int SAMPLE_RATE = 44100;
	public static final int HALF_BIT = 16;
	/**
	 * 32 samples a bit, about 1378 bits per second at 44100 Hz.
	 */
	static final int BIT = 2 * HALF_BIT;
	static final int BYTE_BITS = 10;
	/**
	 * Peak amplitude of a transmitted half bit.
	 */
	static final short LEVEL = 0x6000;
	/**
	 * Input magnitudes below this count as an idle line.
	 */
	static final int THRESHOLD = 0x1000;

	private final SerialDecoder decoder;
	private final LinkedList<Integer> outgoing = new LinkedList<Integer>();
	private AudioTrack track;
	private AudioRecord record;
	/**
	 * Read by the receive thread and cleared by stop.
	 */
	private volatile boolean running;

	// demodulator state
	private final int[] cell = new int[BIT];
	private int cellFill;
	private int bitCount;
	private int bits;
	private boolean inByte;
	private boolean idleSeen = true;

	AudioReceiver(SerialDecoder decoder) {
		this.decoder = decoder;
	}

	synchronized void queue(int b) {
		outgoing.add(b & 0xFF);
	}

	/**
	 * Writes the queued bytes to the audio output.
	 */
	public void updateOutputBuffer() {
		byte[] pcm;
		synchronized (this) {
			// Each byte takes 11 bit times (one idle bit plus 10), 32 samples each, at 2 bytes a
			// sample: 704 bytes.
			pcm = new byte[outgoing.size() * (BYTE_BITS + 1) * BIT * 2];
			int n = 0;
			while (!outgoing.isEmpty()) {
				n = modulate(outgoing.removeFirst(), pcm, n);
			}
			// Created on the first send and sized at least to that first burst.
			if (track == null) {
				track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
						AudioFormat.ENCODING_PCM_16BIT, Math.max(pcm.length,
								AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)),
						AudioTrack.MODE_STREAM);
				track.play();
			}
		}
		// Written outside the lock, so queue is not held up while the track takes the data.
		track.write(pcm, 0, pcm.length);
	}

	/** One idle bit time, then the byte's ten bits, as 16-bit little-endian samples from out[n]. */
	static int modulate(int b, byte[] out, int n) {
		// The idle bit time is skipped, not written. In a new array it stays zero, which is
		// silence.
		n += 2 * BIT;
		// Bit 0 is the start bit 0, bits 1 to 8 are the data and bit 9 is the stop bit 1. For
		// example, 0x41 gives 0x282.
		int frame = 0x200 | ((b & 0xFF) << 1);
		for (int i = 0; i < BYTE_BITS; i++) {
			// A 0 bit starts high and a 1 bit starts low.
			short first = ((frame >> i) & 1) == 0 ? LEVEL : (short) -LEVEL;
			for (int s = 0; s < BIT; s++) {
				short level = s < HALF_BIT ? first : (short) -first;
				// Low byte first.
				out[n++] = (byte) level;
				out[n++] = (byte) (level >> 8);
			}
		}
		return n;
	}

	/**
	 * Demodulates input samples; each byte whose start and stop bits are right is handed on.
	 */
	void demodulate(short[] samples, int length) {
		for (int i = 0; i < length; i++) {
			int s = samples[i];
			if (!inByte) {
				// A byte may start only after an idle sample, and only on a positive sample,
				// matching the high first half of the start bit.
				if (Math.abs(s) < THRESHOLD) {
					idleSeen = true;
				} else if (idleSeen && s > 0) {
					inByte = true;
					idleSeen = false;
					cellFill = 0;
					bitCount = 0;
					bits = 0;
				}
				if (!inByte) {
					continue;
				}
			}
			// The triggering sample is the first sample of the start bit's cell.
			cell[cellFill++] = s;
			if (cellFill < BIT) {
				continue;
			}
			cellFill = 0;
			long first = 0;
			long second = 0;
			for (int k = 0; k < HALF_BIT; k++) {
				first += cell[k];
				second += cell[HALF_BIT + k];
			}
			// A rising bit (lower first half) is 1, stored least significant first.
			bits |= (first < second ? 1 : 0) << bitCount;
			if (++bitCount == BYTE_BITS) {
				// After ten bits it waits for idle again before the next start.
				inByte = false;
				// The start bit must be 0 and the stop bit 1, otherwise the byte is dropped
				// without notice.
				if ((bits & 1) == 0 && (bits >> 9) == 1) {
					decoder.received((bits >> 1) & 0xFF);
				}
			}
		}
	}

	synchronized void start() {
		if (running) {
			return;
		}
		// At least 4096 bytes. The read buffer holds size/2 samples of 2 bytes each.
		int size = Math.max(4096, AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT));
		record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT, size);
		record.startRecording();
		running = true;
		final AudioRecord input = record;
		final short[] buffer = new short[size / 2];
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (running) {
					// demodulate runs on this thread, so the decoder and its listener are called
					// here, not on the UI thread.
					int n = input.read(buffer, 0, buffer.length);
					if (n > 0) {
						demodulate(buffer, n);
					} else {
						// A zero or error result pauses 10 ms instead of spinning.
						try {
							Thread.sleep(10);
						} catch (InterruptedException e) {
							return;
						}
					}
				}
				// Only this thread stops and releases the recorder, once running is cleared.
				input.stop();
				input.release();
			}
		}, "audio-receiver").start();
	}

	synchronized void stop() {
		running = false;
		record = null;
		if (track != null) {
			track.stop();
			track.release();
			track = null;
		}
	}
}
