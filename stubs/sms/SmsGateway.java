/*
 * Stand-in for the SMS gateway that BrasaTra_2.send_sms_Transactional and send_sms_Promotional
 * call, for the tests and by hand: the real gateway can't be reached from these machines. It is a
 * small HTTP server on loopback that takes /api/send_http.php, records each message it is asked
 * to send (mobiles, decoded message, route, sender), prints it and answers with a request id, as
 * a gateway does. The code's fixed gateway address is pointed at it by the JVM's standard proxy
 * settings: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
 *   SmsGateway [port]   (default 8025)
 */
package sms;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpServer;

public class SmsGateway {
    /** Each message asked for, in order: mobiles, message, route and sender. */
    public static final List<Map<String, String>> SENT = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8025);
        System.out.println("SMS gateway stand-in on 127.0.0.1:" + server.getAddress().getPort());
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/send_http.php", exchange -> {
            Map<String, String> sms = new LinkedHashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
                if (List.of("mobiles", "message", "route", "sender").contains(name)) sms.put(name, value);
            }
            SENT.add(sms);
            System.out.println("SMS " + sms);
            byte[] reply = UUID.randomUUID().toString().replace("-", "").getBytes(StandardCharsets.US_ASCII);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(reply);
            }
        });
        server.start();
        return server;
    }
}
