/*
 * Fetches a URL with a GET and returns the whole body as UTF-8 text. Any failure becomes null
 * after its stack trace is printed.
 */
package com.obmenia.background_changer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP calls to the web service.
 */
public class WSUtil {

    /**
     * @return the response body, or null if the call fails
     */
    public String callServiceHttpGet(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The constant is in seconds; times 1000 gives the milliseconds these setters take,
            // for both connecting and reading.
            connection.setConnectTimeout(WSConstants.CONNECTION_TIMEOUT * 1000);
            connection.setReadTimeout(WSConstants.CONNECTION_TIMEOUT * 1000);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            // Decoding once at the end keeps a multi-byte character whole even when two reads
            // split its bytes.
            return body.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
