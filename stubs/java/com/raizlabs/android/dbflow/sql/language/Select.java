// Stand-in for DBFlow's Select (not served).
package com.raizlabs.android.dbflow.sql.language;

public class Select {
    private final String mColumns;

    Select(String columns) {
        mColumns = columns;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(mColumns, table);
    }
}
