// Plain stand-in for Google App Indexing's Thing (not served): a described page, used by no-op indexing.
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Thing {
    public static class Builder {
        public Builder setName(String name) {
            return this;
        }

        public Builder setUrl(Uri url) {
            return this;
        }

        public Thing build() {
            return new Thing();
        }
    }
}
