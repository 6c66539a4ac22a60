// Stand-in for the three web services the forecast reads (weather, sun and moon, tides): one small
// HTTP server on 127.0.0.1 that works each answer out of the request, in the JSON shape that the
// app's models read. Weather follows a simple climate of latitude, season and hour; sun and moon
// come from commons-suncalc; tides from two harmonic constituents. A missing key or a bad
// parameter is answered with an error status.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.shredzone.commons.suncalc.MoonIllumination;
import org.shredzone.commons.suncalc.MoonPosition;
import org.shredzone.commons.suncalc.MoonTimes;
import org.shredzone.commons.suncalc.SunTimes;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes each path prefix to a handler through answer, which turns a BadRequest into its own
 * status and any other handler failure into 400. As a result, unlike the live services, this stub
 * has no server-side errors and no request limits.
 */
public class ForecastServer {

    static final List<String> DATUMS = Arrays.asList("LAT", "MLLW", "MLW", "MSL", "MTL", "MHW");
    private static final double M2 = 2 * Math.PI / (12.4206 * 3600);
    private static final double S2 = 2 * Math.PI / (12.0 * 3600);

    private final HttpServer server;

    public ForecastServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/forecast/", exchange -> answer(exchange, this::weather));
        server.createContext("/sunmoon/", exchange -> answer(exchange, this::sunMoon));
        server.createContext("/api", exchange -> answer(exchange, this::tides));
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base addresses the providers' settings take, by setting name. */
    public Map<String, String> addresses() {
        String base = "http://127.0.0.1:" + getPort();
        Map<String, String> addresses = new HashMap<>();
        addresses.put("weather.url", base + "/forecast/standin-key/");
        addresses.put("sunmoon.url", base + "/sunmoon/");
        addresses.put("tides.url", base + "/api");
        return addresses;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ForecastServer server = new ForecastServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        server.addresses().forEach((name, address) -> System.out.println("-D" + name + "=" + address));
    }

    interface Handler {
        JSONObject handle(String path, Map<String, String> query) throws Exception;
    }

    static class BadRequest extends Exception {
        final int status;

        BadRequest(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void answer(HttpExchange exchange, Handler handler) throws IOException {
        int status = 200;
        JSONObject body;
        try {
            body = handler.handle(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()));
        } catch (BadRequest e) {
            status = e.status;
            body = error(status, e.getMessage());
        } catch (Exception e) {
            status = 400;
            body = error(status, String.valueOf(e.getMessage()));
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject error(int status, String message) {
        try {
            return new JSONObject().put("status", status).put("error", message);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    static double number(String value, String name) throws BadRequest {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            throw new BadRequest(400, "Bad or missing " + name);
        }
    }

    static double[] latLon(String text) throws BadRequest {
        String[] parts = text.split(",");
        double lat = number(parts[0], "latitude");
        double lon = parts.length > 1 ? number(parts[1], "longitude") : Double.NaN;
        if (!(Math.abs(lat) <= 90 && Math.abs(lon) <= 180)) {
            throw new BadRequest(400, "Coordinates out of range");
        }
        return new double[]{lat, lon};
    }

    /**
     * In this stub any non-empty value passes, unlike the live services, which check the key or
     * credentials against an account and refuse ones they do not know.
     */
    static void requireKey(Map<String, String> query, String name) throws BadRequest {
        String key = query.get(name);
        if (key == null || key.isEmpty()) {
            throw new BadRequest(401, "Missing " + name);
        }
    }

    /** Whole hours east of Greenwich, as a place's solar time zone. */
    static int offsetHours(double lon) {
        // The live services report a place's civil time-zone offset, including daylight saving,
        // while this stub rounds longitude to whole hours: at longitude 82.5, 82.5 / 15 = 5.5
        // rounds up to an offset of 6.
        return (int) Math.round(lon / 15);
    }

    // region weather: /forecast/{key}/{lat},{lon}[,{time}]?exclude=daily[&units=si]

    private JSONObject weather(String path, Map<String, String> query) throws Exception {
        String[] parts = path.substring("/forecast/".length()).split("/");
        // Any non-empty key segment is accepted here, whereas the live weather service refuses a
        // key it does not know.
        if (parts.length < 2 || parts[0].isEmpty()) {
            throw new BadRequest(403, "Missing API key");
        }
        double[] latLon = latLon(parts[1]);
        String[] fields = parts[1].split(",");
        long time = fields.length > 2 ? (long) number(fields[2], "time") : System.currentTimeMillis() / 1000;
        // Of the query, only units is read: exclude is ignored and no daily block is ever built,
        // while the live weather service adds a daily block unless it is excluded.
        boolean si = "si".equals(query.get("units"));
        int offset = offsetHours(latLon[1]);
        long localMidnight = Math.floorDiv(time + offset * 3600L, 86400L) * 86400L - offset * 3600L;

        JSONArray hours = new JSONArray();
        for (int h = 0; h < 24; h++) {
            hours.put(weatherAt(localMidnight + h * 3600L, latLon, offset, si));
        }
        return new JSONObject()
                .put("latitude", latLon[0]).put("longitude", latLon[1])
                .put("offset", offset)
                .put("flags", new JSONObject().put("units", si ? "si" : "us"))
                .put("currently", weatherAt(time, latLon, offset, si))
                .put("hourly", new JSONObject().put("data", hours));
    }

    static JSONObject weatherAt(long time, double[] latLon, int offset, boolean si) throws Exception {
        double day = time / 86400.0;
        double localHour = ((time + offset * 3600L) % 86400 + 86400) % 86400 / 3600.0;
        int dayOfYear = Instant.ofEpochSecond(time).atZone(ZoneOffset.UTC).getDayOfYear();
        double season = Math.cos(2 * Math.PI * (dayOfYear - 200) / 365.0) * (latLon[0] >= 0 ? 1 : -1);
        double celsius = 30 - 0.4 * Math.abs(latLon[0]) + 0.15 * Math.abs(latLon[0]) * season
                + 4.5 * Math.cos(2 * Math.PI * (localHour - 15) / 24);
        double windMs = 5 + 3 * Math.sin(day / 1.7 + latLon[1]) + Math.cos(localHour / 3);
        double humidity = 0.65 + 0.2 * Math.cos(2 * Math.PI * (localHour - 4) / 24);
        double precip = Math.max(0, Math.min(1, 0.5 + 0.5 * Math.sin(day / 2.3 + latLon[0])));
        boolean daylight = localHour >= 6 && localHour < 19;
        String icon = precip > 0.7 ? "rain" : precip > 0.4 ? (daylight ? "partly-cloudy-day" : "partly-cloudy-night")
                : (daylight ? "clear-day" : "clear-night");
        double temperature = si ? celsius : celsius * 9 / 5 + 32;
        double apparent = temperature - (si ? 0.7 : 1.26) * Math.sqrt(windMs);
        double wind = si ? windMs : windMs / 0.44704;
        return new JSONObject()
                .put("time", time)
                .put("summary", icon)
                .put("icon", icon)
                .put("temperature", round(temperature))
                .put("apparentTemperature", round(apparent))
                .put("humidity", round(humidity))
                .put("pressure", round(1013 + 9 * Math.sin(day / 2.9 + latLon[0])))
                .put("windSpeed", round(wind))
                .put("windGust", round(wind * 1.6))
                .put("windBearing", (int) ((day * 37 + latLon[1] + 360 * 10) % 360))
                .put("precipProbability", round(precip))
                .put("precipIntensity", round(precip > 0.7 ? (precip - 0.7) * 10 : 0))
                .put("uvIndex", daylight ? (int) Math.max(0, 8 * Math.sin(Math.PI * (localHour - 6) / 13)) : 0);
    }

    // endregion

    // region sun and moon: /sunmoon/{lat},{lon}?from=MM/dd/yyyy&to=MM/dd/yyyy&client_id=..&client_secret=..

    private JSONObject sunMoon(String path, Map<String, String> query) throws Exception {
        requireKey(query, "client_id");
        requireKey(query, "client_secret");
        double[] latLon = latLon(path.substring("/sunmoon/".length()));
        DateTimeFormatter format = DateTimeFormatter.ofPattern("MM/dd/yyyy");
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(query.get("from"), format);
            to = LocalDate.parse(query.get("to"), format);
        } catch (Exception e) {
            throw new BadRequest(400, "Bad or missing from/to");
        }
        if (to.isBefore(from) || from.plusDays(62).isBefore(to)) {
            throw new BadRequest(400, "Bad date range");
        }
        ZoneOffset zone = ZoneOffset.ofHours(offsetHours(latLon[1]));
        JSONArray days = new JSONArray();
        for (LocalDate date = from; !date.isAfter(to); date = date.plusDays(1)) {
            days.put(sunMoonDay(date.atStartOfDay(zone), latLon));
        }
        return new JSONObject().put("success", true).put("error", JSONObject.NULL).put("response", days);
    }

    static JSONObject sunMoonDay(ZonedDateTime midnight, double[] latLon) throws Exception {
        SunTimes sun = SunTimes.compute().on(midnight).at(latLon[0], latLon[1]).oneDay().execute();
        SunTimes civil = SunTimes.compute().on(midnight).at(latLon[0], latLon[1]).oneDay().twilight(SunTimes.Twilight.CIVIL).execute();
        SunTimes nautical = SunTimes.compute().on(midnight).at(latLon[0], latLon[1]).oneDay().twilight(SunTimes.Twilight.NAUTICAL).execute();
        MoonTimes moon = MoonTimes.compute().on(midnight).at(latLon[0], latLon[1]).oneDay().execute();

        // The moon's highest and lowest points of the day, found every five minutes.
        ZonedDateTime transit = midnight;
        ZonedDateTime underfoot = midnight;
        double highest = -90;
        double lowest = 90;
        for (int minute = 0; minute < 24 * 60; minute += 5) {
            ZonedDateTime at = midnight.plusMinutes(minute);
            double altitude = MoonPosition.compute().on(at).at(latLon[0], latLon[1]).execute().getAltitude();
            if (altitude > highest) {
                highest = altitude;
                transit = at;
            }
            if (altitude < lowest) {
                lowest = altitude;
                underfoot = at;
            }
        }

        MoonIllumination illumination = MoonIllumination.compute().on(midnight.plusHours(12)).execute();
        // suncalc counts the phase from -180 (new) through 0 (full) to 180 (new again).
        double cycle = (illumination.getPhase() + 180) / 360;
        return new JSONObject()
                .put("timestamp", midnight.toEpochSecond())
                .put("dateTimeISO", midnight.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME).replace("Z", "+00:00"))
                .put("sun", new JSONObject()
                        .put("rise", epoch(sun.getRise()))
                        .put("set", epoch(sun.getSet()))
                        .put("transit", epoch(sun.getNoon()))
                        .put("midnightSun", sun.isAlwaysUp())
                        .put("twilight", new JSONObject()
                                .put("civilBegin", epoch(civil.getRise()))
                                .put("civilEnd", epoch(civil.getSet()))
                                .put("nauticalBegin", epoch(nautical.getRise()))
                                .put("nauticalEnd", epoch(nautical.getSet()))))
                .put("moon", new JSONObject()
                        .put("rise", epoch(moon.getRise()))
                        .put("set", epoch(moon.getSet()))
                        .put("transit", transit.toEpochSecond())
                        .put("underfoot", underfoot.toEpochSecond())
                        .put("phase", new JSONObject()
                                .put("phase", round(cycle))
                                .put("name", phaseName(cycle))
                                .put("illum", (int) Math.round(illumination.getFraction() * 100))
                                .put("age", round(cycle * 29.53))
                                .put("angle", round(illumination.getPhase()))));
    }

    static String phaseName(double cycle) {
        if (cycle < 0.03 || cycle >= 0.97) {
            return "new moon";
        } else if (cycle < 0.22) {
            return "waxing crescent";
        } else if (cycle < 0.28) {
            return "first quarter";
        } else if (cycle < 0.47) {
            return "waxing gibbous";
        } else if (cycle < 0.53) {
            return "full moon";
        } else if (cycle < 0.72) {
            return "waning gibbous";
        } else if (cycle < 0.78) {
            return "last quarter";
        }
        return "waning crescent";
    }

    private static Object epoch(ZonedDateTime time) {
        return time == null ? JSONObject.NULL : time.toEpochSecond();
    }

    // endregion

    // region tides: /api?heights&extremes&lat=..&lon=..&start=..&length=..&step=..&datum=..&key=..

    private JSONObject tides(String path, Map<String, String> query) throws Exception {
        requireKey(query, "key");
        double[] latLon = latLon(query.get("lat") + "," + query.get("lon"));
        long start = (long) number(query.get("start"), "start");
        long length = (long) number(query.get("length"), "length");
        long step = query.containsKey("step") ? (long) number(query.get("step"), "step") : 1800;
        String datum = query.getOrDefault("datum", "MSL");
        if (!DATUMS.contains(datum)) {
            throw new BadRequest(400, "Unknown datum " + datum);
        }
        if (length <= 0 || length > 7 * 86400 || step < 60) {
            throw new BadRequest(400, "Bad length or step");
        }
        Tide tide = new Tide(latLon);
        double level = tide.datumLevel(datum);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmxx").withZone(ZoneOffset.UTC);

        JSONArray heights = new JSONArray();
        JSONArray extremes = new JSONArray();
        if (query.containsKey("heights")) {
            for (long t = start; t <= start + length; t += step) {
                heights.put(new JSONObject().put("dt", t).put("date", format.format(Instant.ofEpochSecond(t)))
                        .put("height", round(tide.height(t) - level)));
            }
        }
        if (query.containsKey("extremes")) {
            // A turn of the tide is where its rate changes sign, looked for minute by minute.
            double previousRate = tide.rate(start);
            for (long t = start + 60; t <= start + length; t += 60) {
                double rate = tide.rate(t);
                if (Math.signum(rate) != Math.signum(previousRate) && previousRate != 0) {
                    extremes.put(new JSONObject().put("dt", t).put("date", format.format(Instant.ofEpochSecond(t)))
                            .put("height", round(tide.height(t) - level)).put("type", previousRate > 0 ? "High" : "Low"));
                }
                previousRate = rate;
            }
        }
        return new JSONObject().put("status", 200).put("requestLat", latLon[0]).put("requestLon", latLon[1])
                .put("datum", datum).put("heights", heights).put("extremes", extremes);
    }

    /** Heights in metres about mean sea level: a lunar and a solar semidiurnal wave. */
    static class Tide {
        final double lunar;
        final double solar;
        final double phase;

        Tide(double[] latLon) {
            lunar = 0.8 + 0.9 * Math.abs(Math.sin(Math.toRadians(latLon[0] * 3 + latLon[1])));
            solar = 0.3 * lunar;
            phase = Math.toRadians(latLon[1] * 2);
        }

        double height(long t) {
            return lunar * Math.cos(M2 * t + phase) + solar * Math.cos(S2 * t + phase);
        }

        double rate(long t) {
            return -lunar * M2 * Math.sin(M2 * t + phase) - solar * S2 * Math.sin(S2 * t + phase);
        }

        /** Where each datum lies about mean sea level. */
        double datumLevel(String datum) {
            switch (datum) {
                case "LAT":
                    return -(lunar + solar);
                case "MLLW":
                    return -(lunar + 0.8 * solar);
                case "MLW":
                    return -lunar;
                case "MHW":
                    return lunar;
                default:
                    return 0;
            }
        }
    }

    // endregion

    static double round(double value) {
        return Math.round(value * 1000) / 1000.0;
    }
}
