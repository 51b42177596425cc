// Plain stand-in for Google Maps' Projection (not served): Web Mercator around the camera centre, the map view's middle being the camera target.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final CameraPosition mCamera;
    private final int mWidth;
    private final int mHeight;
    private final double mWorld;

    Projection(CameraPosition camera, int width, int height, float density) {
        mCamera = camera;
        mWidth = width;
        mHeight = height;
        // Bearing and tilt are not modelled, unlike the real projection, which accounts for both.
        mWorld = 256 * density * Math.pow(2, camera.zoom);
    }

    private double x(LatLng p) {
        return (p.longitude + 180) / 360 * mWorld;
    }

    private double y(LatLng p) {
        double s = Math.sin(Math.toRadians(p.latitude));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * mWorld;
    }

    public LatLng fromScreenLocation(Point point) {
        double wx = x(mCamera.target) + point.x - mWidth / 2.0;
        double wy = y(mCamera.target) + point.y - mHeight / 2.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / mWorld))));
        return new LatLng(lat, wx / mWorld * 360 - 180);
    }

    Point toScreen(LatLng p) {
        return new Point((int) Math.round(x(p) - x(mCamera.target) + mWidth / 2.0), (int) Math.round(y(p) - y(mCamera.target) + mHeight / 2.0));
    }
}
