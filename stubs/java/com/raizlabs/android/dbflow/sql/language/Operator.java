// Stand-in for DBFlow's Operator (not served): column = value, the value passed as a parameter.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {
    private final String mColumn;
    private final T mValue;

    public Operator(String column, T value) {
        mColumn = column;
        mValue = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        if (mValue == null) {
            query.append(mColumn).append(" IS NULL");
            return;
        }
        query.append(mColumn).append("=?");
        args.add(mValue instanceof Boolean ? ((Boolean) mValue ? "1" : "0") : String.valueOf(mValue));
    }
}
