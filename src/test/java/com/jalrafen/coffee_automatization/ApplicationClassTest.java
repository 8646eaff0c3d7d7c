/*
 * Robolectric tests of the application object: Firebase must be set up once from the cached keys,
 * and the analytics tracker must exist only once a key is cached and then be reused. Keys are
 * committed to the default shared preferences before the calls that read them.
 */
package com.jalrafen.coffee_automatization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationClassTest {

    private final ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();

    private void cache(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, value).commit();
    }

    @After
    public void tearDown() {
        // FirebaseApp keeps its default instance between tests, so it is cleared along with the
        // static flag for a fresh start.
        FirebaseApp.clearInstancesForTest();
        ApplicationClass.initialized = false;
    }

    @Test
    public void firebaseIsInitializedOnceWithTheCachedKeys() {
        assertSame(app, ApplicationClass.getInstance());
        assertFalse(ApplicationClass.initialized);

        cache("firebase_api_key", "api-key");
        cache("firebase_google_app_id", "1:123:android:abc");
        cache("firebase_gcm_sender_id", "123");
        app.onCreate();
        // Called twice on purpose: setting up the default FirebaseApp a second time throws
        // IllegalStateException, so passing shows the initialized flag guards it.
        app.onCreate();

        assertTrue(ApplicationClass.initialized);
        FirebaseOptions options = FirebaseApp.getInstance().getOptions();
        assertEquals("api-key", options.getApiKey());
        assertEquals("1:123:android:abc", options.getApplicationId());
        assertEquals("123", options.getGcmSenderId());
    }

    @Test
    public void trackerExistsOnlyWithAnAnalyticsKey() {
        assertNull(app.getTracker());
        // Must return quietly while no key is cached.
        AnalyticsTracker.sendScreen(app, R.string.allVenuesScreen);

        cache("google_analytics_key", "UA-1-1");
        Tracker tracker = app.getTracker();
        assertNotNull(tracker);
        assertSame(tracker, app.getTracker());
        // "&tid" and "&cd" are the tracking id and screen name fields of Google Analytics hits.
        assertEquals("UA-1-1", tracker.get("&tid"));

        AnalyticsTracker.sendScreen(app, R.string.allVenuesScreen);
        assertEquals("All venues", tracker.get("&cd"));
    }
}
