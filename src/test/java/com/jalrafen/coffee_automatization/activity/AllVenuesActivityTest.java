/*
 * Robolectric tests of the venue map screen, run against the stubbed Maps classes. start builds
 * the activity with the SHOW_CHOOSE_BUTTON extra, asks its MapFragment for the map and idles the
 * main looper, so every posted map callback has run before the assertions. The tests cover one
 * marker per venue, the first venue framed by the camera, module 23 swapping in the card venues,
 * the details panel and chosen result, the my-location button and the exit transition.
 */
package com.jalrafen.coffee_automatization.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.jalrafen.coffee_automatization.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AllVenuesActivityTest {

    /**
     * Two complete venues; the camera is expected to open on the first one's coordinates at zoom
     * 12.
     */
    private static final String VENUES = "[{\"title\":\"First\",\"address\":\"1 Main St\",\"schedule\":\"8-20\","
            + "\"lat\":55.75,\"lon\":37.61},{\"title\":\"Second\",\"address\":\"2 Side St\","
            + "\"schedule\":\"9-21\",\"lat\":59.93,\"lon\":30.31}]";

    private final Application app = RuntimeEnvironment.getApplication();
    private AllVenuesActivity activity;
    private GoogleMap map;

    private void cache(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, value).commit();
    }

    private void start(boolean showChooseButton) {
        Intent intent = new Intent(app, AllVenuesActivity.class)
                .putExtra(AllVenuesActivity.SHOW_CHOOSE_BUTTON, showChooseButton);
        // setup() takes the activity through create, start and resume, so the preferences must be
        // cached before start is called.
        activity = Robolectric.buildActivity(AllVenuesActivity.class, intent).setup().get();
        ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.mapview))
                .getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        map = googleMap;
                    }
                });
        // The stub MapFragment posts onMapReady to the main looper; without idling, map would
        // still be null here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertCamera(double lat, double lon, float zoom) {
        // getCamera stays null until the activity moves the camera, so this helper needs a camera
        // move first.
        CameraUpdate camera = map.getCamera();
        assertEquals(lat, camera.target.latitude, 0);
        assertEquals(lon, camera.target.longitude, 0);
        assertEquals(zoom, camera.zoom, 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void addsAMarkerPerVenueAndShowsTheFirst() {
        cache("venues", VENUES);
        start(false);

        assertTrue(activity.getSupportActionBar().isShowing());
        List<Marker> markers = map.getMarkers();
        assertEquals(2, markers.size());
        // Each snippet is the venue's index in the cached list, written as text.
        assertEquals("0", markers.get(0).getSnippet());
        assertEquals("1", markers.get(1).getSnippet());
        assertEquals(59.93, markers.get(1).getPosition().latitude, 0);
        assertCamera(55.75, 37.61, 12);
        // No location permission was granted in this test, so the my-location layer stays off.
        assertFalse(map.isMyLocationEnabled());
    }

    @Test
    public void module23ShowsTheIikoCardVenuesUnlessTheyAreBroken() {
        cache("venues", VENUES);
        // Module 23 in the cached list makes the map use the iiko_card_venues list, here one venue
        // with only the required fields.
        cache("modules", "[5,23]");
        cache("iiko_card_venues", "[{\"title\":\"Card\",\"lat\":1.5,\"lon\":2.5}]");
        start(false);
        assertEquals(1, map.getMarkers().size());
        assertCamera(1.5, 2.5, 12);

        // A card list that fails to parse falls back to the two ordinary venues rather than
        // leaving the map empty.
        cache("iiko_card_venues", "not a list");
        start(false);
        assertEquals(2, map.getMarkers().size());
    }

    @Test
    public void tappedVenueShowsItsDetailsAndIsChosen() {
        cache("venues", VENUES);
        start(true);
        View info = activity.findViewById(R.id.info_view);
        assertEquals(View.GONE, info.getVisibility());

        map.clickMarker(map.getMarkers().get(1));
        assertEquals(View.VISIBLE, info.getVisibility());
        // distanceTextView carries the title, venueTitle the address and clockTitle the schedule.
        assertEquals("Second", text(R.id.distanceTextView));
        assertEquals("2 Side St", text(R.id.venueTitle));
        assertEquals("9-21", text(R.id.clockTitle));

        activity.findViewById(R.id.closeImage).performClick();
        assertEquals(View.GONE, info.getVisibility());

        map.clickMarker(map.getMarkers().get(1));
        activity.findViewById(R.id.chooseVenue).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the tapped venue's index, here 1 for Second; the -1 default would
        // mean no extra was set.
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra(AllVenuesActivity.SELECTED_VENUE, -1));
    }

    @Test
    public void chooseButtonIsGoneWithoutTheExtra() {
        cache("venues", VENUES);
        start(false);
        map.clickMarker(map.getMarkers().get(0));
        assertEquals(View.GONE, activity.findViewById(R.id.chooseVenue).getVisibility());
    }

    @Test
    public void myLocationButtonMovesTheCameraToTheDevice() {
        // Permission and a GPS last known location are set before start, so the activity turns the
        // layer on and the stub's getMyLocation can return that location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(48.85);
        location.setLongitude(2.35);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        cache("venues", VENUES);
        start(false);

        assertTrue(map.isMyLocationEnabled());
        map.clickMyLocationButton();
        // The button centres on the device at zoom 17, closer than the 12 used for venues.
        assertCamera(48.85, 2.35, 17);
    }

    @Test
    public void backFinishesWithTheTransition() {
        start(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.right, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }
}
