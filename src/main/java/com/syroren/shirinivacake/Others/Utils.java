/*
 * Gathers static helpers. openAppRating and privacyPolicy build an address from string resources
 * and pass it to openUrl, which fires an ACTION_VIEW intent. loadJSONFromAsset reads an asset as
 * UTF-8 text, and getFontsList turns such text into Font objects. None of them keep state between
 * calls.
 */
package com.syroren.shirinivacake.Others;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.syroren.shirinivacake.Entities.Font;
import com.syroren.shirinivacake.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class Utils {
    private static String TAG = Utils.class.getSimpleName();

    /**
     * Opens this app's page in the store: url_download_app followed by the package name.
     */
    public static void openAppRating(Context context) {
        // The package name is appended directly to the url_download_app string, so that resource
        // must end exactly where an app id can follow.
        openUrl(context, context.getString(R.string.url_download_app) + context.getPackageName());
    }

    public static void privacyPolicy(Context context) {
        openUrl(context, context.getString(R.string.url_privacy_policy));
    }

    private static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity, such
        // as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns the asset's text, or null when it cannot be read.
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            // The bytes are decoded as UTF-8, so the asset must be UTF-8 encoded.
            // Try-with-resources closes the stream on both the success and the error path.
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // The "" prefix turns a null exception message into the text "null" instead of passing
            // null to Log.e.
            Log.e(TAG, "" + e.getMessage());
            return null;
        }
    }

    /**
     * Parses {"fonts": [{"name", "regularName", "boldName"}, ...]}; what cannot be parsed gives an
     * empty or shorter list.
     */
    public static ArrayList<Font> getFontsList(String json) {
        ArrayList<Font> fonts = new ArrayList<>();
        try {
            // Expects a top-level object whose "fonts" key holds an array. If the key is missing
            // or holds something else, the JSONException is caught and the empty list is returned.
            JSONArray array = new JSONObject(json).getJSONArray("fonts");
            for (int i = 0; i < array.length(); i++) {
                JSONObject font = array.getJSONObject(i);
                // getString throws on a missing key, so the loop stops at the first incomplete
                // entry and keeps the fonts already added. For example, if the second of four
                // entries lacks boldName, only the first font comes back.
                fonts.add(new Font(font.getString("name"), font.getString("regularName"), font.getString("boldName")));
            }
        } catch (JSONException e) {
            Log.e(TAG, "" + e.getMessage());
        }
        return fonts;
    }
}
