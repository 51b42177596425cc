/*
 * Holds the database name and version, plus a content URI built from the provider authority.
 */
package com.selvovik.co.db;

import android.net.Uri;

public class MyDatabase {

    public static final String NAME = "MyDatabase";

    public static final int VERSION = 2;

    public static final String AUTHORITY = "com.khbuy.operator.fileprovider";

    public static final String BASE_CONTENT_URI = "content://";

    /**
     * The URI starts with the content scheme and AUTHORITY, then appends each argument as a path
     * segment in order. For example, buildUri("User") adds one segment, "User".
     */
    private static Uri buildUri(String... paths){
        Uri.Builder builder = Uri.parse(BASE_CONTENT_URI + AUTHORITY).buildUpon();

        for( String path: paths ){
            builder.appendPath(path);
        }

        return builder.build();
    }

    public static class UserProviderModel{
        public static final String ENDPOINT = "User";

        public static final Uri CONTENT_URI = MyDatabase.buildUri(ENDPOINT);
    }
}
