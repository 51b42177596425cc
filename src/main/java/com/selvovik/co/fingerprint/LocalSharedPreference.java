/*
 * Stores and reads IV strings in a private preferences file named "Fingerprint". Each key gets the
 * suffix "IV".
 */
package com.selvovik.co.fingerprint;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalSharedPreference {

    private SharedPreferences preferences;

    private final String IVKeyName = "IV";

    public LocalSharedPreference(Context context) {
        this.preferences = context.getSharedPreferences("Fingerprint", Context.MODE_PRIVATE);
    }

    public String getIVData(String key) {
        // Returns an empty string, not null, when nothing is stored for the key.
        return this.preferences.getString(key + IVKeyName, "");
    }

    public boolean storeIVData(String key, String data) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(key + IVKeyName, data);
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }
}
