// Stand-in for DBFlow's From (not served).
package com.raizlabs.android.dbflow.sql.language;

public class From<T> {
    private final String mColumns;
    private final Class<T> mTable;

    From(String columns, Class<T> table) {
        mColumns = columns;
        mTable = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        OperatorGroup group = OperatorGroup.clause();
        for (SQLOperator c : conditions) group.and(c);
        return new Where<>(mColumns, mTable, group);
    }
}
