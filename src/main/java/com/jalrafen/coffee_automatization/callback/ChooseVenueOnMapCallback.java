/*
 * Callback handed one Venue chosen on the map.
 */
package com.jalrafen.coffee_automatization.callback;

import com.jalrafen.coffee_automatization.model.Venue;

public interface ChooseVenueOnMapCallback {
    void chooseVenue(Venue venue);
}
