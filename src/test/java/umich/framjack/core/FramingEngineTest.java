package umich.framjack.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The frame rules ApplicationInterface rests on: whole frames out, bad ones dropped. */
public class FramingEngineTest {

	private final List<int[]> packets = new ArrayList<int[]>();
	private final FramingEngine framer = new FramingEngine();

	private void feed(int... bytes) {
		for (int b : bytes) {
			framer.receiveByte(b);
		}
	}

	@Test
	public void checksEachFrameAndHandsOnOnlyGoodOnesWhileReceiving() {
		framer.registerIncomingPacketListener(new FramingEngine.IncomingPacketListener() {
			@Override
			public void IncomingPacketReceive(int[] packet) {
				packets.add(packet);
			}
		});
		// The checksum is the XOR of the four bytes between the 0xBB start and the 0xAA end: 0x01
		// ^ 0xCA ^ 0x3C ^ 0x14 = 0xE3.
		int sum = 0x01 ^ 0xCA ^ 60 ^ 20;
		// not receiving yet: nothing is handed on
		feed(0xBB, 0x01, 0xCA, 60, 20, sum, 0xAA);
		assertEquals(0, packets.size());

		framer.setReceiveState(true);
		// noise before the start byte is skipped, then the whole frame is handed on
		feed(0x00, 0x13, 0xBB, 0x01, 0xCA, 60, 20, sum, 0xAA);
		assertEquals(1, packets.size());
		// The packet handed on keeps the start, checksum and end bytes.
		assertArrayEquals(new int[] { 0xBB, 0x01, 0xCA, 60, 20, sum, 0xAA }, packets.get(0));
		// a wrong checksum and a wrong end byte are dropped; the next good frame still comes
		feed(0xBB, 0x01, 0xCA, 60, 20, sum ^ 1, 0xAA);
		feed(0xBB, 0x01, 0xCA, 60, 20, sum, 0xAB);
		feed(0xBB, 0x01, 0xCA, 70, 20, 0x01 ^ 0xCA ^ 70 ^ 20, 0xAA);
		assertEquals(2, packets.size());
		// Byte 3 being 70 shows this is the third frame, not a repeat.
		assertEquals(70, packets.get(1)[3]);

		framer.setReceiveState(false);
		feed(0xBB, 0x01, 0xCA, 60, 20, sum, 0xAA);
		assertEquals(2, packets.size());
	}
}
