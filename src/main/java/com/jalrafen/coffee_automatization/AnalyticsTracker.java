/*
 * Sends Google Analytics screen views and events through the tracker that ApplicationClass hands
 * out, resolving string resource ids into the screen name and the event category. When that
 * tracker is null, as with no key cached, each call returns without sending, so callers need no
 * check of their own.
 */
package com.jalrafen.coffee_automatization;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Sends screen views and events through the application's tracker. Nothing is sent while no
 * Analytics key is cached.
 */
public class AnalyticsTracker {

    public static void sendScreen(Context context, int screenName) {
        Tracker tracker = ApplicationClass.getInstance().getTracker();
        if (tracker == null)
            return;
        tracker.setScreenName(context.getString(screenName));
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void sendEvent(Context context, int category, String action, String label) {
        Tracker tracker = ApplicationClass.getInstance().getTracker();
        if (tracker == null)
            return;
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(context.getString(category))
                .setAction(action)
                .setLabel(label)
                .build());
    }
}
