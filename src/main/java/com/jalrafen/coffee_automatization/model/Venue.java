/*
 * Immutable venue read from one object of a cached JSON venue list. title, lat and lon are
 * required and throw JSONException when absent, while address and schedule are optional.
 */
package com.jalrafen.coffee_automatization.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A venue of the chain.
 */
public class Venue {
    private final String title;
    private final String address;
    private final String schedule;
    private final double lat;
    private final double lon;

    public Venue(JSONObject json) throws JSONException {
        title = json.getString("title");
        // optString gives an empty string for a missing key, so
        // {"title":"Card","lat":1.5,"lon":2.5} still loads.
        address = json.optString("address");
        schedule = json.optString("schedule");
        lat = json.getDouble("lat");
        lon = json.getDouble("lon");
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getSchedule() {
        return schedule;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
