/*
 * Holds the service address and the JSON key names used to read its replies; callers append an app
 * id to BASE_URL, as WSGetApps does with 14.
 */
package com.obmenia.background_changer;

public class WSConstants {

    // The system property ws.base_url points the service at another address.
    public static final String BASE_URL = System.getProperty("ws.base_url",
            "https://203.0.113.10/cross_promotion/ws/apps.php?app_id=");

    /**
     * response_status
     */
    public static final String response_status = "response_status";
    /**
     * response_data
     */
    public static final String response_data = "response_data";
    /**
     * Key of the array inside response_data, with one object per app.
     */
    public static final String ads = "ads";

    /**
     * Keys read from each app object; is_primary counts as true only when its string equals 1,
     * ignoring case.
     */
    public static final String name = "name";
    public static final String image = "image";
    public static final String url = "url";
    public static final String is_primary = "is_primary";

    /**
     * Connection timeout
     */
    public static final int CONNECTION_TIMEOUT = 30;

}
