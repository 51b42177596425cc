// Stand-in for DBFlow's SQLite query entry (not served): SELECT * and SELECT COUNT(*).
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {
    public static Select select() {
        return new Select("*");
    }

    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }
}
