// Plain stand-in for Google App Indexing's AppIndex (not served): starting and ending an indexed view does nothing.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {
    public static final Api API = new Api("AppIndex.API");
    public static final Indexer AppIndexApi = new Indexer();

    public static final class Indexer {
        public void start(GoogleApiClient client, Action action) {
        }

        public void end(GoogleApiClient client, Action action) {
        }
    }
}
