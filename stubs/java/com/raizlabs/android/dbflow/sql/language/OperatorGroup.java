// Stand-in for DBFlow's OperatorGroup (not served): conditions joined with AND.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> mConditions = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator condition) {
        mConditions.add(condition);
        return this;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append("(");
        for (int i = 0; i < mConditions.size(); i++) {
            if (i > 0) query.append(" AND ");
            mConditions.get(i).appendConditionToQuery(query, args);
        }
        if (mConditions.isEmpty()) query.append("1");
        query.append(")");
    }
}
