/*
 * Turns cached JSON venue lists into Venue objects. readVenues parses the list under any
 * preference key and is shared with AppConfigData's card settings, while getVenues reads the main
 * list and hides parse failures.
 */
package com.jalrafen.coffee_automatization.cache;

import android.content.Context;

import com.jalrafen.coffee_automatization.model.Venue;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Data loaded from the server and cached.
 */
public class LoadedData {

    /**
     * @return the cached venues; empty when none are cached or the text is not a venue list
     */
    public static List<Venue> getVenues(Context context) {
        try {
            return readVenues(context, "venues");
        } catch (JSONException e) {
            // A single bad entry, such as one without lat, discards the whole list rather than
            // just that venue.
            return new ArrayList<>();
        }
    }

    static List<Venue> readVenues(Context context, String key) throws JSONException {
        List<Venue> venues = new ArrayList<>();
        String json = AppConfigData.get(context, key);
        if (json == null)
            return venues;
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            venues.add(new Venue(array.getJSONObject(i)));
        }
        return venues;
    }
}
