// Plain stand-in for Google Maps' Marker (not served): kept as state on the map, nothing drawn.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> mOwner;
    private LatLng mPosition;
    private String mTitle;
    private BitmapDescriptor mIcon;
    private boolean mDraggable;
    private float mAlpha = 1f;

    public Marker(MarkerOptions options, List<Marker> owner) {
        mPosition = options.mPosition;
        mTitle = options.mTitle;
        mIcon = options.mIcon;
        mOwner = owner;
        owner.add(this);
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
    }

    /**
     * Stored only, since nothing here drags a marker, unlike the real map, where a long press
     * drags a draggable one.
     */
    public void setDraggable(boolean draggable) {
        mDraggable = draggable;
    }

    public void setAlpha(float alpha) {
        mAlpha = alpha;
    }

    public void remove() {
        mOwner.remove(this);
    }
}
