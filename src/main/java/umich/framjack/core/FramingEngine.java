package umich.framjack.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Assembles received bytes into frames: start 0xBB, type, constant, two values, checksum (XOR of
 * bytes 1 to 4), end 0xAA. A whole valid frame, start to end byte, goes to the listener; a frame
 * with a wrong checksum or end byte is dropped, bytes outside a frame are skipped, and nothing is
 * handed on while the receive state is false.
 */
public class FramingEngine {

	public interface IncomingPacketListener {
		void IncomingPacketReceive(int[] packet);
	}

	public static final int START_BYTE = 0xBB;
	public static final int END_BYTE = 0xAA;
	public static final int FRAME_LENGTH = 7;

	private final List<Integer> frame = new ArrayList<Integer>();
	private IncomingPacketListener listener;
	private boolean receiveState;

	public void registerIncomingPacketListener(IncomingPacketListener listener) {
		this.listener = listener;
	}

	public synchronized void setReceiveState(boolean state) {
		if (state != receiveState) {
			// A change of state discards any partial frame.
			frame.clear();
		}
		receiveState = state;
	}

	public synchronized void receiveByte(int b) {
		// The start byte is checked only at the beginning, so 0xBB inside a frame is data.
		if (frame.isEmpty() && b != START_BYTE) {
			return;
		}
		frame.add(b & 0xFF);
		// Frames are always 7 bytes, and no end byte is looked for early.
		if (frame.size() < FRAME_LENGTH) {
			return;
		}
		int[] packet = new int[FRAME_LENGTH];
		for (int i = 0; i < FRAME_LENGTH; i++) {
			packet[i] = frame.get(i);
		}
		// Emptied even when the frame is rejected, so a bad frame costs all 7 bytes.
		frame.clear();
		// For example, bytes 0x01, 0x02, 0x10, 0x20 give 0x33.
		int checksum = packet[1] ^ packet[2] ^ packet[3] ^ packet[4];
		// Frames are still assembled while receiving is off but are never handed on.
		if (packet[6] == END_BYTE && packet[5] == checksum && receiveState && listener != null) {
			listener.IncomingPacketReceive(packet);
		}
	}
}
