/*
 * Reads the company's cached details through AppConfigData.get, each under its own preference key.
 * Only the emails need parsing, from a JSON array of strings; every other getter returns the
 * stored text as is.
 */
package com.jalrafen.coffee_automatization.cache;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The company's information, as cached from the server. Each value is null when none is cached.
 */
public class CompanyData {

    public static String getAppName(Context context) {
        return AppConfigData.get(context, "company_app_name");
    }

    public static String getDescription(Context context) {
        return AppConfigData.get(context, "company_description");
    }

    public static String getSite(Context context) {
        return AppConfigData.get(context, "company_site");
    }

    public static String getPhone(Context context) {
        return AppConfigData.get(context, "company_phone");
    }

    /**
     * @return the cached emails; empty when none are cached or the text is not a list
     */
    public static List<String> getEmails(Context context) {
        List<String> emails = new ArrayList<>();
        String json = AppConfigData.get(context, "company_emails");
        // Nothing cached gives an empty list, never null.
        if (json == null)
            return emails;
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                emails.add(array.getString(i));
            }
        } catch (JSONException e) {
            // Entries read before the parse error are dropped too, so the result holds all the
            // emails or none.
            emails.clear();
        }
        return emails;
    }

    /**
     * @return the action colour as "#RRGGBB"
     */
    public static String getActionColor(Context context) {
        // The text is returned exactly as cached, with no check of that form, and is null when
        // nothing is stored.
        return AppConfigData.get(context, "company_action_color");
    }
}
