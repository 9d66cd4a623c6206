package BrasaTra;

import static BrasaTra.TestSupport.messages;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import sms.SmsGateway;

class SmsTest {

    /** Points the JVM's HTTP proxy, and so the code's fixed gateway address, at this machine's port. */
    private static void proxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @AfterEach
    void noProxy() {
        // Cleared after each test so a later test never routes through a stopped gateway or a
        // closed port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    void transactionalAndPromotionalMessagesReachTheGatewayAsSent() throws Throwable {
        HttpServer gateway = SmsGateway.start(0);
        try {
            proxy(gateway.getAddress().getPort());
            // SENT is static, so clearing it leaves only this test's messages for the final
            // comparison.
            SmsGateway.SENT.clear();
            assertEquals(List.of(), messages(() -> {
                BrasaTra_2.send_sms_Transactional("9000000001", "Bill #12: Rs. 150.00 paid, thank you!", "key1", "LOTUSM");
                BrasaTra_2.send_sms_Promotional("9000000002,9000000003", "Sale: 20% off & more", "key1", "LOTUSM");
            }));
        } finally {
            gateway.stop(0);
        }
        // Route "4" marks the transactional send and "1" the promotional one; the messages arrive
        // URL-decoded.
        assertEquals(List.of(
                Map.of("mobiles", "9000000001", "message", "Bill #12: Rs. 150.00 paid, thank you!", "route", "4", "sender", "LOTUSM"),
                Map.of("mobiles", "9000000002,9000000003", "message", "Sale: 20% off & more", "route", "1", "sender", "LOTUSM")),
                SmsGateway.SENT);
    }

    @Test
    void unreachableGatewayShowsTheConnectionError() throws Throwable {
        int closedPort;
        // Binding port 0 and closing the socket yields a free port where nothing listens, so
        // connecting is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        proxy(closedPort);
        List<String> shown = messages(() -> BrasaTra_2.send_sms_Transactional("9000000001", "Hello", "key1", "LOTUSM"));
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).contains("Connection refused"), shown.get(0));
    }
}
