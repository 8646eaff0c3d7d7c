// Stand-in for Google Play services' MapFragment, which these machines lack: it draws nothing and
// hands getMapAsync's callback a map that keeps what it is told.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty frame stands in for the map view Play services would draw.
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Hands the callback the map on the main thread, as Play services does once the map is ready.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (map == null)
                    map = new GoogleMap(getActivity());
                callback.onMapReady(map);
            }
        });
    }
}
