package com.obmenia.background_changer;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the app list from the web service and parses the JSON. status holds the response_status
 * of the last parsed response.
 */
public class WSGetApps {

    private boolean status;
    private String data;

    public boolean status() {
        return status;
    }

    /**
     * Webservice call
     *
     * @return list of apps, or null if none could be parsed
     */
    public ArrayList<AppModel> executeService() {
        WSUtil wsUtil = new WSUtil();
        // The id "14" is appended to the base URL as the app_id query value.
        String response = wsUtil.callServiceHttpGet(WSConstants.BASE_URL + "14");
        return parseResponse(response);
    }

    /**
     * This method is used to parse the response of the apps service and return
     * the list of apps
     *
     * @param response: Response to be parsed
     */
    private ArrayList<AppModel> parseResponse(String response) {
        ArrayList<AppModel> appModels = null;
        // Null, empty or blank responses return null with no parse attempt.
        if (response != null && response.trim().length() > 0) {
            try {
                JSONObject obj = new JSONObject(response);
                // optBoolean yields false when the key is missing, so such responses return null.
                status = obj.optBoolean(WSConstants.response_status);
                if (status) {

                    JSONObject dataObj = obj.optJSONObject(WSConstants.response_data);
                    // A missing response_data object makes dataObj null, and the result stays null.
                    if (dataObj != null && !TextUtils.isEmpty(dataObj.toString())) {

                        JSONArray jArry = dataObj.optJSONArray(WSConstants.ads);

                        // An absent or empty ads array returns null, not an empty list.
                        if (jArry != null && jArry.length() > 0) {
                            appModels = new ArrayList<AppModel>();
                            for (int i = 0; i < jArry.length(); i++) {
                                AppModel appModel = new AppModel();
                                appModel.setAppName(((JSONObject) jArry.get(i)).optString(WSConstants.name));
                                appModel.setAppImage(((JSONObject) jArry.get(i)).optString(WSConstants.image));
                                appModel.setAppUrl(((JSONObject) jArry.get(i)).optString(WSConstants.url));
                                // Only the string "1", in any case, marks an app as primary; a
                                // missing key gives an empty string and so false.
                                appModel.setPrimary(((JSONObject) jArry.get(i)).optString(WSConstants.is_primary).equalsIgnoreCase("1"));
                                appModels.add(appModel);
                            }
                        }
                        return appModels;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return appModels;
    }
}
