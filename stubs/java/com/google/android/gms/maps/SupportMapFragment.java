// Plain stand-in for Google Maps' SupportMapFragment (not served): an empty view holding the GoogleMap state; getMapAsync answers on the main thread once the view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> mPending = new ArrayList<>();
    private GoogleMap mMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        mMap = new GoogleMap(view);
        // Every touch is consumed and only ACTION_UP counts as a tap, so the real map's pan, zoom
        // and long-press gestures are absent.
        view.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) mMap.onTap(event.getX(), event.getY());
            return true;
        });
        for (OnMapReadyCallback callback : mPending) getMapAsync(callback);
        mPending.clear();
        return view;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        if (mMap == null) {
            mPending.add(callback);
            return;
        }
        final GoogleMap map = mMap;
        mHandler.post(() -> callback.onMapReady(map));
    }
}
