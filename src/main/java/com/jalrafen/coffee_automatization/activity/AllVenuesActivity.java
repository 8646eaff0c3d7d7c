/*
 * Shows every venue as a marker on a Google map. Tapping a marker fills an info panel with that
 * venue's title, address and schedule. The venue list comes from LoadedData, or from the IikoCard
 * settings when module 23 is on. Each marker stores its list index in its snippet, so the click
 * handler can find the venue again. When the activity is started with SHOW_CHOOSE_BUTTON set to
 * true, the panel's choose button returns that index to the caller under SELECTED_VENUE with
 * RESULT_OK. The map loads asynchronously, so markers are added in onMapReady, after onCreate has
 * bound the panel views.
 */
package com.jalrafen.coffee_automatization.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalrafen.coffee_automatization.AnalyticsTracker;
import com.jalrafen.coffee_automatization.R;
import com.jalrafen.coffee_automatization.cache.AppConfigData;
import com.jalrafen.coffee_automatization.cache.CompanyData;
import com.jalrafen.coffee_automatization.cache.LoadedData;
import com.jalrafen.coffee_automatization.cache.ModulesData;
import com.jalrafen.coffee_automatization.callback.ChooseVenueOnMapCallback;
import com.jalrafen.coffee_automatization.model.Venue;
import com.jalrafen.coffee_automatization.util.Helper;

import java.io.IOException;
import java.util.List;

public class AllVenuesActivity extends BaseAppCompatActivity implements
        ChooseVenueOnMapCallback,
        OnMapReadyCallback {

    /**
     * Boolean intent extra that shows the choose button in the info panel when true. It defaults
     * to false.
     */
    public static final String SHOW_CHOOSE_BUTTON = "show_button";
    /**
     * Result extra holding the chosen venue's index in shopsList, not any venue identifier.
     */
    public static final String SELECTED_VENUE = "selected_venue";
    private Context mContext;
    private View mainHintView;
    private TextView titleTextView;
    private TextView venueTitleTextView;
    private TextView workingHoursTextView;
    private Button chooseButton;
    private boolean showChooseButton;
    private ImageView closeImage;

    /**
     * Filled in addMarkers. The marker click handler indexes into this list using each marker's
     * snippet, so the list must keep its order once the markers exist.
     */
    List<Venue> shopsList;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsTracker.sendEvent(mContext, R.string.allVenuesScreen,
                "back_pressed",  "");
        overridePendingTransition(R.anim.stay, R.anim.right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Routing the up arrow through onBackPressed means both exits send the back_pressed
            // analytics event and play the exit animation.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AnalyticsTracker.sendScreen(mContext, R.string.allVenuesScreen);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if ("brandalpha".equalsIgnoreCase("demo")) {
            int colorAction = Color.parseColor(CompanyData.getActionColor(mContext));

            ColorDrawable mColorDrawable = new ColorDrawable(colorAction);
            ColorDrawable mColorDrawableT = new ColorDrawable(getResources().getColor(android.R.color.transparent));
            LayerDrawable mLayerDrawable = new LayerDrawable(
                    new Drawable[]{
                            mColorDrawable,
                            mColorDrawableT
                    });
            getSupportActionBar().setBackgroundDrawable(mLayerDrawable);
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(colorAction);
            }
        }


        // setContentView must run before setUpMap and setUpHintView, because both look up the map
        // fragment and panel views in this layout.
        showChooseButton = getIntent().getBooleanExtra(SHOW_CHOOSE_BUTTON, false);
        setContentView(R.layout.activity_all_venues);
        setUpMap();
        setUpHintView();
    }

    private void setUpHintView() {
        mainHintView = findViewById(R.id.info_view);
        titleTextView = findViewById(R.id.distanceTextView);
        venueTitleTextView = findViewById(R.id.venueTitle);
        workingHoursTextView = findViewById(R.id.clockTitle);
        closeImage = findViewById(R.id.closeImage);
        chooseButton = findViewById(R.id.chooseVenue);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mContext = this;
    }

    /**
     * Setting up map
     */
    private void setUpMap() {
        // The map fragment comes from the layout. If it is missing, no markers or location
        // features are set up.
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.mapview);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (googleMap != null) {
            // Markers are added before the permission check, so they still appear when location
            // permission is denied. Only the my-location layer and button handler are skipped in
            // that case.
            addMarkers(googleMap);
            if (ActivityCompat.checkSelfPermission(
                    this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            googleMap.setMyLocationEnabled(true);
            // Replaces the default my-location behaviour with a zoom to level 17 on the current
            // fix. Returning true stops the map's own camera move. The catch absorbs failures such
            // as having no location fix yet.
            googleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                @Override
                public boolean onMyLocationButtonClick() {
                    AnalyticsTracker.sendEvent(mContext, R.string.allVenuesScreen,
                            "map_my_location_pressed",  "");
                    try {
                        Location loc = googleMap.getMyLocation();
                        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(
                                new LatLng(loc.getLatitude(), loc.getLongitude()), 17);
                        googleMap.animateCamera(cu);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return true;
                }
            });
        }
    }

    /**
     * Adding all markers to map
     *
     * @param map - google map to use
     */
    private void addMarkers(GoogleMap map) {
        // Starts from the LoadedData venues. When module 23 is enabled, the list is replaced by
        // the IikoCard venues. An IOException there keeps the LoadedData list.
        shopsList = LoadedData.getVenues(mContext);

        if (ModulesData.hasModule(this, 23)) {
            try {
                shopsList = AppConfigData.IikoCardSettings.getVenues(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        MarkerOptions markerOptions;

        // The first venue gets a marker and a camera move that centers on it at zoom 12. The other
        // venues only get markers. An empty list adds nothing and leaves the camera where it was.
        if (shopsList.size() > 0) {
            Venue venue = shopsList.get(0);
            LatLng position = new LatLng(venue.getLat(), venue.getLon());
            markerOptions = new MarkerOptions()
                    .position(position)
                    .snippet("" + 0);
            map.addMarker(markerOptions);
            CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(
                    position, 12);
            map.animateCamera(cu);
        }
        for (int i = 1; i < shopsList.size(); i++) {
            Venue venue = shopsList.get(i);
            LatLng position = new LatLng(venue.getLat(), venue.getLon());
            markerOptions = new MarkerOptions()
                    .position(position)
                    .snippet("" + i);
            map.addMarker(markerOptions);
        }

        //Setting onclick listener to marker
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Helper.logError("click", "chooseVenue: " + marker.getTitle());
                // Returning false keeps the map's default marker behaviour, which centers the
                // marker and shows any info window, in addition to opening the panel.
                showInfoDialog(shopsList.get(Integer.parseInt(marker.getSnippet())), Integer.parseInt(marker.getSnippet()));

                return false;
            }
        });
    }

    /**
     * Only logs the venue title. Choosing a venue actually happens through the panel's button.
     */
    @Override
    public void chooseVenue(Venue venue) {
        Helper.logError("click", "chooseVenue: " + venue.getTitle());
    }

    /**
     * Rebinds the choose and close listeners on every tap, so the choose button always returns the
     * index of the venue tapped last. The title goes into titleTextView and the address into
     * venueTitleTextView.
     */
    private void showInfoDialog(Venue venue, final int venueIndex) {
        titleTextView.setText(venue.getTitle());
        venueTitleTextView.setText(venue.getAddress());
        workingHoursTextView.setText(venue.getSchedule());
        chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller receives RESULT_OK with the venue's list index in SELECTED_VENUE, and
                // this screen closes.
                Intent intent = new Intent();
                intent.putExtra(SELECTED_VENUE, venueIndex);
                setResult(RESULT_OK, intent);
                AllVenuesActivity.this.finish();
            }
        });
        mainHintView.setVisibility(View.VISIBLE);
        // The choose button is visible only when the launching intent asked for it.
        if (showChooseButton)
            chooseButton.setVisibility(View.VISIBLE);
        else
            chooseButton.setVisibility(View.GONE);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only hides the panel. The map and its markers stay as they are.
                mainHintView.setVisibility(View.GONE);
            }
        });
    }
}
