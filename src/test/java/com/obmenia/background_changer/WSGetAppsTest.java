/*
 * Checks WSGetApps against a local HTTP server that answers the apps path with whatever JSON the
 * current test put in body. Two ads parse into AppModel fields, with is_primary "1" as true and
 * "0" as false. A false response_status, an empty ads list or a missing response_data each make
 * executeService return null.
 */
package com.obmenia.background_changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WSGetAppsTest {
    /**
     * The handler reads this at request time, so each test sets it just before calling the
     * service.
     */
    private static String body;

    static {
        try {
            // Port 0 lets the system pick a free port; the static block runs once, so one server
            // answers every test in the class.
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/cross_promotion/ws/apps.php", exchange -> {
                byte[] bytes = body.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
            // WSGetApps is expected to read ws.base_url; this points it at the local server's apps
            // path.
            System.setProperty("ws.base_url", "http://localhost:" + server.getAddress().getPort()
                    + "/cross_promotion/ws/apps.php?app_id=");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void fetchesTheApps() {
        body = "{\"response_status\":true,\"response_data\":{\"ads\":["
                + "{\"name\":\"Frames\",\"image\":\"http://x/f.png\",\"url\":\"http://x/f\",\"is_primary\":\"1\"},"
                + "{\"name\":\"Stickers\",\"image\":\"http://x/s.png\",\"url\":\"http://x/s\",\"is_primary\":\"0\"}]}}";
        WSGetApps service = new WSGetApps();
        ArrayList<AppModel> apps = service.executeService();

        assertTrue(service.status());
        assertEquals(2, apps.size());
        assertEquals("Frames", apps.get(0).getAppName());
        assertEquals("http://x/f.png", apps.get(0).getAppImage());
        assertEquals("http://x/f", apps.get(0).getAppUrl());
        assertTrue(apps.get(0).isPrimary());
        assertEquals("Stickers", apps.get(1).getAppName());
        assertFalse(apps.get(1).isPrimary());
    }

    @Test
    public void failedOrEmptyResponsesGiveNull() {
        body = "{\"response_status\":false,\"response_data\":{\"ads\":[{\"name\":\"Frames\"}]}}";
        // The ads entry is ignored here because response_status is false.
        assertNull(new WSGetApps().executeService());
        body = "{\"response_status\":true,\"response_data\":{\"ads\":[]}}";
        assertNull(new WSGetApps().executeService());
        body = "{\"response_status\":true}";
        assertNull(new WSGetApps().executeService());
    }
}
