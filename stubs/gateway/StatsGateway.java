/* Stand-in for the stats gateway (http://gateway.example/stats/www/wwwroot/gateway.php) and the two
 * country look-ups (http://ip-api.com/json, http://ipinfo.io/json): one small HTTP server on a
 * loopback port that the tracker's fixed hosts reach as an HTTP proxy (JVM settings http.proxyHost
 * and http.proxyPort). It reads the raw request line and URL-decodes the data, as a web server would.
 *   act=303  {"data": now in seconds}
 *   act=304, act=305  {"status":1} for data=[{"p":..., "i":[...]}], kept in reports; {"status":0} else
 *   the look-ups answer the country it was started with.
 * Runs alone too: mvn compile org.codehaus.mojo:exec-maven-plugin:3.6.4:java
 *   -Dexec.classpathScope=compile -Dexec.mainClass=gateway.StatsGateway -Dexec.args="8080 US" */
package gateway;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatsGateway implements Runnable {

    private static final Pattern ACT = Pattern.compile("[?&]act=(\\d+)");

    /** Every well-formed report: its data object with "act" added. */
    public final List<JSONObject> reports = Collections.synchronizedList(new ArrayList<JSONObject>());

    private final ServerSocket serverSocket;
    private final String country;

    public StatsGateway(int port, String country) throws IOException {
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.country = country;
    }

    /** Starts a gateway on a free port in the background and points this JVM's HTTP proxy at it. */
    public static StatsGateway start(String country) throws IOException {
        StatsGateway gateway = new StatsGateway(0, country);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(gateway.serverSocket.getLocalPort()));
        Thread thread = new Thread(gateway, "stats-gateway");
        thread.setDaemon(true);
        thread.start();
        return gateway;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StatsGateway gateway = new StatsGateway(port, args.length > 1 ? args[1] : "US");
        System.out.println("gateway on 127.0.0.1:" + port + " (JVM settings -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
        gateway.run();
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            try (Socket client = serverSocket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String requestLine = in.readLine();
                for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                }
                String url = requestLine.substring(requestLine.indexOf(' ') + 1, requestLine.lastIndexOf(" HTTP/"));
                byte[] body = answer(url).getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body);
                out.flush();
            } catch (Exception e) {
                System.out.println("gateway: " + e);
            }
        }
    }

    String answer(String url) throws Exception {
        if (url.startsWith("http://ip-api.com/json")) {
            // ip-api.com answers the caller's address with many more fields, such as status,
            // country and query, while this stub gives only countryCode.
            return new JSONObject().put("countryCode", country).toString();
        }
        if (url.startsWith("http://ipinfo.io/json")) {
            // ipinfo.io also answers with ip, city, region and other fields for the caller's
            // address, while this stub gives only country.
            return new JSONObject().put("country", country).toString();
        }
        Matcher act = ACT.matcher(url);
        String code = url.startsWith("http://gateway.example/") && act.find() ? act.group(1) : "";
        if (code.equals("303")) {
            return new JSONObject().put("data", System.currentTimeMillis() / 1000).toString();
        }
        if (code.equals("304") || code.equals("305")) {
            try {
                int end = url.lastIndexOf("&test=");
                JSONObject report = new JSONArray(URLDecoder.decode(url.substring(url.indexOf("&data=") + 6, end < 0 ? url.length() : end), StandardCharsets.UTF_8)).getJSONObject(0);
                report.getString("p");
                report.getJSONArray("i");
                report.put("act", Integer.parseInt(code));
                reports.add(report);
                System.out.println("gateway act=" + code + " " + report);
                return new JSONObject().put("status", 1).toString();
            } catch (Exception e) {
                System.out.println("gateway act=" + code + " refused: " + e.getMessage());
            }
        }
        return new JSONObject().put("status", 0).toString();
    }
}
