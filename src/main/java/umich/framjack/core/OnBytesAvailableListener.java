package umich.framjack.core;

/**
 * Told when received bytes can be read from SerialDecoder.readByte.
 */
public interface OnBytesAvailableListener {
	/**
	 * size is the queue length just after the byte was added. Called on the audio receive thread.
	 */
	void onBytesAvailable(int size);
}
