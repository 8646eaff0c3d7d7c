/*
 * Application subclass that sets up analytics and push services at startup. onCreate first
 * configures Firebase from keys read through AppConfigData, then activates YandexMetrica with a
 * flavor-specific key when the build flavor name contains a matching substring. The constructor
 * stores the instance in a static field, so getInstance returns the running application.
 * getTracker lazily builds one Google Analytics tracker and caches it in a map. initializeFirebase
 * is public and static, and the initialized flag stops FirebaseApp from being set up twice.
 */
package com.jalrafen.coffee_automatization;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.jalrafen.coffee_automatization.cache.AppConfigData;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import io.branch.referral.BranchApp;

import java.util.HashMap;

public class ApplicationClass extends BranchApp {

    /**
     * Set only after Firebase is initialized. It stays false while no API key is stored, so a
     * later call can still initialize once the key exists.
     */
    public static boolean initialized = false;
    /**
     * Enum used to identify the tracker that needs to be used for tracking.
     * <p/>
     * A single tracker is usually enough for most purposes. In case you do need multiple trackers,
     * storing them all in Application object helps ensure that they are created only once per
     * application instance.
     */
    public enum TrackerName {
        APP_TRACKER // Tracker used only in this app.
    }
    private static ApplicationClass instance;
    private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    public ApplicationClass() {
        instance = this;
    }

    public static ApplicationClass getInstance() {
        return instance;
    }

    /**
     * An empty or null API key skips initialization entirely; once the flag is set, later calls do
     * nothing.
     */
    public static void initializeFirebase(Context context) {
        String applicationId = AppConfigData.Keys.getFirebaseGoogleAppId(context);
        String gcmSenderId = AppConfigData.Keys.getFirebaseGcmSenderId(context);
        String apiKey = AppConfigData.Keys.getFirebaseApiKey(context);

        if (!TextUtils.isEmpty(apiKey)) {
            if (!initialized) {
                FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                                .setApiKey(apiKey)
                                .setApplicationId(applicationId)
                                .setGcmSenderId(gcmSenderId)
                                .build()
                );

                initialized = true;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Инициализация Firebase.
        initializeFirebase(this);

        // The two flavor checks are independent substring tests, so a flavor name containing both
        // substrings would activate both; with FLAVOR "viver" neither one applies.
        if (BuildConfig.FLAVOR.contains("panda")) {
            YandexMetrica.activate(getApplicationContext(),
                    YandexMetricaConfig.newConfigBuilder("YANDEX_METRICA_API_KEY_PANDA").build());
            YandexMetrica.enableActivityAutoTracking(this);
        }
        if (BuildConfig.FLAVOR.contains("orangexpress")) {
            YandexMetrica.activate(getApplicationContext(),
                    YandexMetricaConfig.newConfigBuilder("YANDEX_METRICA_API_KEY_ORANGEXPRESS").build());
            YandexMetrica.enableActivityAutoTracking(this);
        }
    }

    /**
     * Gets the default {@link Tracker} for this application.
     *
     * @return tracker
     */
    synchronized Tracker getTracker() {
        // With a non-empty key and no cached tracker, one is created and cached. With no key and
        // nothing cached, the method returns null, so callers must handle null. A cached tracker
        // is returned even if the key later becomes empty. The method is synchronized so two
        // threads cannot create two trackers.
        if (!mTrackers.containsKey(TrackerName.APP_TRACKER) && !TextUtils.isEmpty(AppConfigData.Keys.getGoogleAnalyticsKey(getBaseContext()))) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTrackers.put(TrackerName.APP_TRACKER, analytics.newTracker(AppConfigData.Keys.getGoogleAnalyticsKey(getBaseContext())));
        } else if (!mTrackers.containsKey(TrackerName.APP_TRACKER)) {
            return null;
        }

        return mTrackers.get(TrackerName.APP_TRACKER);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs right after the base context is attached and before onCreate, so classes in
        // secondary dex files can be loaded by the time onCreate runs.
        MultiDex.install(this);
    }
}
