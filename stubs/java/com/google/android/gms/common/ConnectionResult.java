// Plain stand-in for Google Play services' ConnectionResult (not served): lets the code run without the Play services app.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
