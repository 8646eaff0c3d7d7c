/*
 * Checks whether a module id appears in the cached JSON array of module ids, e.g. [5,23] holds 23;
 * a missing or unparsable list counts as having no modules.
 */
package com.jalrafen.coffee_automatization.cache;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The company's modules, as cached from the server.
 */
public class ModulesData {

    public static boolean hasModule(Context context, int id) {
        String json = AppConfigData.get(context, "modules");
        if (json == null)
            return false;
        try {
            JSONArray modules = new JSONArray(json);
            for (int i = 0; i < modules.length(); i++) {
                if (modules.getInt(i) == id)
                    return true;
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }
}
