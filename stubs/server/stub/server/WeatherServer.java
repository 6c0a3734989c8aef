/*
 * Stand-in for the weather service the app asks (query.yahooapis.com's place finder and
 * weather.yahooapis.com's forecast), which can't be had here. stubs/hosts points both names at
 * this machine; it listens on port 80. A plain stand-in: the place id follows from the
 * coordinates, and the weather from the place id and the date. See README.md (stubs/server).
 */
package stub.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WeatherServer {
    private static final String[] CONDITIONS = { "Sunny", "Partly Cloudy", "Cloudy", "Showers", "Fair" };
    private static final int[] CODES = { 32, 30, 26, 11, 34 };

    private WeatherServer() {
    }

    static void start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/v1/public/yql", exchange -> {
            Map<String, String> q = Http.query(exchange.getRequestURI().getRawQuery());
            Matcher m = Pattern.compile("text=\"(-?[0-9.]+),(-?[0-9.]+)\"").matcher(q.getOrDefault("q", ""));
            String results = m.find() ? "<Result><woeid>" + woeid(Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)))
                    + "</woeid></Result>" : "";
            Http.send(exchange, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><query><results>" + results + "</results></query>");
        });
        server.createContext("/forecastrss", exchange -> {
            String w = Http.query(exchange.getRequestURI().getRawQuery()).get("w");
            if (w == null || !w.matches("[0-9]+")) {
                Http.send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            Http.send(exchange, "text/xml; charset=utf-8", forecast(Long.parseLong(w), Calendar.getInstance()));
        });
        server.start();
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
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss><channel>"
                + "<wind chill=\"" + temp + "\" direction=\"" + (seed * 72) + "\" speed=\"" + (seed + 3) + "\"/>"
                + "<atmosphere humidity=\"" + (40 + seed * 10) + "\" visibility=\"10\" pressure=\"1015\" rising=\"0\"/>"
                + "<item><condition text=\"" + CONDITIONS[seed] + "\" code=\"" + CODES[seed] + "\" temp=\"" + temp + "\"/>"
                + "<forecast day=\"" + date.substring(0, 2) + "\" date=\"" + date + "\" low=\"" + low + "\" high=\"" + (temp + 4)
                + "\" text=\"" + CONDITIONS[seed] + "\" code=\"" + CODES[seed] + "\"/></item></channel></rss>";
    }
}
