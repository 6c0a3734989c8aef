/*
 * Stand-in for the skin sensor on the phone's audio jack, a device that can't be had here.
 * Plugged in, it reports the wired headset, listens to the app's audio output through
 * Robolectric's AudioTrack shadow, and when it hears the app's request frame (BB AB CA 61 AA)
 * it answers, through Robolectric's AudioRecord source, with the reply frame
 * BB 01 CA hh oo cs AA for the humidity and oil it was given (cs = XOR of bytes 1 to 4).
 * Line code: 44100 Hz 16-bit mono, Manchester bits of 2 x 16 samples (0 = high
 * then low), start bit 0, eight data bits LSB first, stop bit 1, idle between bytes.
 * See README.md (stubs/sensor).
 */
package stub.sensor;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

public final class SkinSensor {
    private static final int HALF = 16;
    private static final int[] REQUEST = { 0xBB, 0xAB, 0xCA, 0x61, 0xAA };

    private final int humidity;
    private final int oil;
    private final List<Short> reply = new ArrayList<Short>();
    private final List<Integer> heard = new ArrayList<Integer>();
    private final List<Short> line = new ArrayList<Short>();
    private long answeredAt;
    private int requests;

    private SkinSensor(int humidity, int oil) {
        this.humidity = humidity;
        this.oil = oil;
    }

    /** Plugs a sensor that reads the given humidity and oil into the phone's audio jack. */
    public static SkinSensor plugIn(Context context, int humidity, int oil) {
        final SkinSensor sensor = new SkinSensor(humidity, oil);
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> sensor.hear(data));
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                return sensor.speak(buffer, offset, size);
            }
        });
        context.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        return sensor;
    }

    /** How many requests the sensor has heard. */
    public synchronized int requests() {
        return requests;
    }

    private synchronized void hear(byte[] pcm) {
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            line.add((short) ((pcm[i] & 0xFF) | (pcm[i + 1] << 8)));
        }
        // read the line byte by byte: skip idle, then ten bits sampled a quarter into each half
        int at = 0;
        while (true) {
            while (at < line.size() && Math.abs(line.get(at)) < 0x1000) {
                at++;
            }
            if (at + 20 * HALF > line.size()) {
                break;
            }
            int value = 0;
            boolean framed = true;
            for (int bit = 0; bit < 10; bit++) {
                int first = line.get(at + bit * 2 * HALF + HALF / 4);
                int second = line.get(at + bit * 2 * HALF + HALF + HALF / 4);
                int b = first < 0 && second > 0 ? 1 : 0;
                if ((bit == 0 && b != 0) || (bit == 9 && b != 1)) {
                    framed = false;
                }
                if (bit >= 1 && bit <= 8) {
                    value |= b << (bit - 1);
                }
            }
            at += 20 * HALF;
            if (framed) {
                heard.add(value);
                checkRequest();
            }
        }
        line.subList(0, at).clear();
    }

    private void checkRequest() {
        int n = heard.size();
        if (n < REQUEST.length) {
            return;
        }
        for (int i = 0; i < REQUEST.length; i++) {
            if (heard.get(n - REQUEST.length + i) != REQUEST[i]) {
                return;
            }
        }
        heard.clear();
        requests++;
        // one reading per burst of requests
        if (System.currentTimeMillis() - answeredAt > 800) {
            answeredAt = System.currentTimeMillis();
            int sum = 0x01 ^ 0xCA ^ humidity ^ oil;
            for (int b : new int[] { 0xBB, 0x01, 0xCA, humidity, oil, sum, 0xAA }) {
                send(b);
            }
        }
    }

    private void send(int b) {
        for (int i = 0; i < 2 * HALF; i++) {
            reply.add((short) 0);
        }
        int bits = (b << 1) | (1 << 9);
        for (int bit = 0; bit < 10; bit++) {
            short level = ((bits >> bit) & 1) == 1 ? (short) -0x5000 : (short) 0x5000;
            for (int i = 0; i < 2 * HALF; i++) {
                reply.add(i < HALF ? level : (short) -level);
            }
        }
    }

    private synchronized int speak(short[] buffer, int offset, int size) {
        int n = Math.min(size, reply.size());
        for (int i = 0; i < n; i++) {
            buffer[offset + i] = reply.get(i);
        }
        reply.subList(0, n).clear();
        return n;
    }
}
