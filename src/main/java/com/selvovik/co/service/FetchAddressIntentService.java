/*
 * Runs each request on IntentService's worker thread. It reads the receiver and LatLng from the
 * intent, asks the Geocoder for one address in the default locale and joins its lines. The text
 * goes back in a Bundle under RESULT_DATA_KEY.
 */
package com.selvovik.co.service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.android.gms.maps.model.LatLng;
import com.selvovik.co.utils.Logger;

import java.util.List;
import java.util.Locale;

/**
 * Looks up the street address of the LatLng that LocationMapActivity sends and answers through
 * its ResultReceiver: code 0 with the address lines joined by ", ", or 1 with an empty text.
 */
public class FetchAddressIntentService extends IntentService {
    private static final String TAG = "FetchAddressIntentService";
    /**
     * These keys must equal the extra keys the sender puts on its intent.
     */
    private static final String RECEIVER = "com.example.mylocationdemo.RECEIVER";
    private static final String LATLNG_DATA_EXTRA = "com.example.mylocationdemo.LATLNG_DATA_EXTRA";
    private static final String RESULT_DATA_KEY = "com.example.mylocationdemo.RESULT_DATA_KEY";
    private static final int SUCCESS_RESULT = 0;
    private static final int FAILURE_RESULT = 1;

    public FetchAddressIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        ResultReceiver receiver = intent.getParcelableExtra(RECEIVER);
        LatLng latLng = intent.getParcelableExtra(LATLNG_DATA_EXTRA);
        // Without a receiver there is nowhere to send a result, so the lookup is skipped and the
        // caller gets no answer at all.
        if (receiver == null) {
            return;
        }
        String address = "";
        // A missing LatLng leaves the address empty, which is reported as failure.
        if (latLng != null) {
            try {
                List<Address> addresses = new Geocoder(this, Locale.getDefault())
                        .getFromLocation(latLng.latitude, latLng.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address found = addresses.get(0);
                    StringBuilder sb = new StringBuilder();
                    // Lines run from 0 to getMaxAddressLineIndex inclusive, so lines "A" and "B"
                    // give "A, B". An index of -1 (no lines) leaves the text empty, which means
                    // failure.
                    for (int i = 0; i <= found.getMaxAddressLineIndex(); i++) {
                        if (sb.length() > 0) {
                            sb.append(", ");
                        }
                        sb.append(found.getAddressLine(i));
                    }
                    address = sb.toString();
                }
            } catch (Exception e) {
                // Any exception, such as an IOException when the geocoding service cannot be
                // reached, is logged and ends as failure.
                Logger.e(TAG, "geocoder failed: " + e.getMessage());
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_DATA_KEY, address);
        // The bundle carries the text in both cases; on failure it is the empty string.
        receiver.send(address.isEmpty() ? FAILURE_RESULT : SUCCESS_RESULT, bundle);
    }
}
