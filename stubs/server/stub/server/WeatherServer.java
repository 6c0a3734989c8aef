/*
 * Stand-in for the weather service the app asks (query.yahooapis.com's place finder and
 * weather.yahooapis.com's forecast), which can't be had here. stubs/hosts points both names at
 * this machine; it listens on port 80. A plain stand-in: the place id follows from the
 * coordinates, and the weather from the place id and the date. See README.md (stubs/server).
 */
package stub.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WeatherServer {
    private static final String[] CONDITIONS = { "Sunny", "Partly Cloudy", "Cloudy", "Showers", "Fair" };
    private static final int[] CODES = { 32, 30, 26, 11, 34 };

    private WeatherServer() {
    }

    /**
     * Listens on port 80. A plain socket server, since the app's place-finder URL carries raw
     * quotes that a strict HTTP server refuses.
     */
    static void start() throws IOException {
        final ServerSocket server = new ServerSocket(80, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                    String[] request = in.readLine().split(" ");
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        // headers are not needed
                    }
                    String target = request.length > 1 ? request[1] : "/";
                    String body = answer(target);
                    byte[] data = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
                    OutputStream out = socket.getOutputStream();
                    out.write(((body == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK") + "\r\nContent-Type: text/xml; charset=utf-8"
                            + "\r\nContent-Length: " + data.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    out.write(data);
                    out.flush();
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, "weather-server");
        thread.setDaemon(true);
        thread.start();
    }

    /** The reply to a request for target, or null when there is no such page. */
    static String answer(String target) throws IOException {
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        String query = q < 0 ? "" : URLDecoder.decode(target.substring(q + 1).replace("+", "%2B"), "UTF-8");
        if (path.equals("/v1/public/yql")) {
            Matcher m = Pattern.compile("text=\"(-?[0-9.]+),(-?[0-9.]+)\"").matcher(query);
            String results = m.find() ? "<Result><woeid>" + woeid(Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)))
                    + "</woeid></Result>" : "";
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><query><results>" + results + "</results></query>";
        }
        // Only the w= place id is read. A u= unit choice, which Yahoo's forecast feed honoured, is
        // ignored here, so the figures never change with it.
        Matcher w = Pattern.compile("(?:^|&)w=([0-9]+)").matcher(query);
        return path.equals("/forecastrss") && w.find() ? forecast(Long.parseLong(w.group(1)), Calendar.getInstance()) : null;
    }

    /** A place id for the coordinates, the same for points within about a kilometre. */
    static long woeid(double latitude, double longitude) {
        return 2100000L + Math.abs((Math.round(latitude * 100) * 36001 + Math.round(longitude * 100)) % 900000L);
    }

    static String forecast(long woeid, Calendar day) {
        int seed = (int) ((woeid + day.get(Calendar.DAY_OF_YEAR)) % CONDITIONS.length);
        int low = (int) (woeid % 15) + seed;
        int temp = low + 5;
        String date = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(day.getTime());
        // One forecast element, for the given day only, where Yahoo's feed listed more than one
        // day.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss><channel>"
                + "<wind chill=\"" + temp + "\" direction=\"" + (seed * 72) + "\" speed=\"" + (seed + 3) + "\"/>"
                + "<atmosphere humidity=\"" + (40 + seed * 10) + "\" visibility=\"10\" pressure=\"1015\" rising=\"0\"/>"
                + "<item><condition text=\"" + CONDITIONS[seed] + "\" code=\"" + CODES[seed] + "\" temp=\"" + temp + "\"/>"
                + "<forecast day=\"" + date.substring(0, 2) + "\" date=\"" + date + "\" low=\"" + low + "\" high=\"" + (temp + 4)
                + "\" text=\"" + CONDITIONS[seed] + "\" code=\"" + CODES[seed] + "\"/></item></channel></rss>";
    }
}
