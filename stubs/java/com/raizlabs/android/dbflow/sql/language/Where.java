// Stand-in for DBFlow's Where (not served): runs the query with its values as parameters and reads rows through the model adapter.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final String mColumns;
    private final Class<T> mTable;
    private final OperatorGroup mGroup;

    Where(String columns, Class<T> table, OperatorGroup group) {
        mColumns = columns;
        mTable = table;
        mGroup = group;
    }

    private Cursor query(DatabaseWrapper wrapper, ModelAdapter<T> adapter) {
        StringBuilder sql = new StringBuilder("SELECT ").append(mColumns).append(" FROM ").append(adapter.getTableName()).append(" WHERE ");
        List<String> args = new ArrayList<>();
        mGroup.appendConditionToQuery(sql, args);
        return wrapper.rawQuery(sql.toString(), args.toArray(new String[0]));
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        try (Cursor c = query(wrapper, FlowManager.getModelAdapter(mTable))) {
            return c.moveToFirst() && c.getLong(0) > 0;
        }
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(mTable);
        List<T> list = new ArrayList<>();
        try (FlowCursor c = new FlowCursor(query(adapter.getDatabase(), adapter))) {
            while (c.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(c, model);
                list.add(model);
            }
        }
        return list;
    }

    public T querySingle() {
        // This reads every matching row and returns the first, while DBFlow's Where.querySingle
        // adds LIMIT 1 so the database returns only one row.
        List<T> list = queryList();
        return list.isEmpty() ? null : list.get(0);
    }
}
