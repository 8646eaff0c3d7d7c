/*
 * Reads server-supplied configuration strings from the default shared preferences under fixed
 * keys, giving null for a key never stored. Keys names the third-party keys, and IikoCardSettings
 * reads its venue list through LoadedData.readVenues.
 */
package com.jalrafen.coffee_automatization.cache;

import android.content.Context;
import android.preference.PreferenceManager;

import com.jalrafen.coffee_automatization.model.Venue;

import org.json.JSONException;

import java.io.IOException;
import java.util.List;

/**
 * The application's configuration, as cached from the server.
 */
public class AppConfigData {

    /**
     * Package-private and shared by every cache class in this package, so all of them read the
     * same default preferences file.
     */
    static String get(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }

    public static class Keys {

        public static String getFirebaseGoogleAppId(Context context) {
            return get(context, "firebase_google_app_id");
        }

        public static String getFirebaseGcmSenderId(Context context) {
            return get(context, "firebase_gcm_sender_id");
        }

        public static String getFirebaseApiKey(Context context) {
            return get(context, "firebase_api_key");
        }

        public static String getGoogleAnalyticsKey(Context context) {
            return get(context, "google_analytics_key");
        }
    }

    public static class IikoCardSettings {

        /**
         * @throws IOException when the cached text is not a venue list
         */
        public static List<Venue> getVenues(Context context) throws IOException {
            try {
                return LoadedData.readVenues(context, "iiko_card_venues");
            } catch (JSONException e) {
                // A malformed list surfaces as an IOException wrapping the JSON error, while a
                // list that was never cached still gives an empty result.
                throw new IOException(e);
            }
        }
    }
}
