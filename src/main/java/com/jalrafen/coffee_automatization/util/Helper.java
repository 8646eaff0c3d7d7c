/*
 * Loads the cached colour scheme into static fields and wraps Android logging and short toasts.
 * The colour fields hold 0 until hasColors returns true, and every caller shares them.
 */
package com.jalrafen.coffee_automatization.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

public class Helper {
    /**
     * The cached colour scheme, set by {@link #hasColors(Context)}.
     */
    public static int toolbarTextColor, toolbarColor, baseColor, errorColor, baseTextColor,
            additionalTextColor, statusBarColor, navigationBarColor;

    /**
     * Order matters: the key at index i becomes colors[i], which is copied into the field assigned
     * from that index below.
     */
    private static final String[] COLOR_KEYS = {"color_toolbar_text", "color_toolbar", "color_base",
            "color_error", "color_base_text", "color_additional_text", "color_status_bar",
            "color_navigation_bar"};

    /**
     * @return true when a whole colour scheme is cached; the colour fields then hold it
     */
    public static boolean hasColors(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Parsing into a scratch array first means a missing key leaves the fields as they were
        // instead of half updated.
        int[] colors = new int[COLOR_KEYS.length];
        for (int i = 0; i < COLOR_KEYS.length; i++) {
            String color = preferences.getString(COLOR_KEYS[i], null);
            if (color == null)
                return false;
            // parseColor takes forms such as "#RRGGBB" and throws IllegalArgumentException for
            // text it cannot read, which then leaves this method.
            colors[i] = Color.parseColor(color);
        }
        toolbarTextColor = colors[0];
        toolbarColor = colors[1];
        baseColor = colors[2];
        errorColor = colors[3];
        baseTextColor = colors[4];
        additionalTextColor = colors[5];
        statusBarColor = colors[6];
        navigationBarColor = colors[7];
        return true;
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
