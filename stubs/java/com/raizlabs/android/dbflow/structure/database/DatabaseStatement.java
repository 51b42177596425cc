// Stand-in for DBFlow's DatabaseStatement (not served): a compiled SQLite statement and its bound values.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

public class DatabaseStatement {
    private final SQLiteStatement mStatement;

    public DatabaseStatement(SQLiteStatement statement) {
        mStatement = statement;
    }

    public void bindLong(int index, long value) {
        mStatement.bindLong(index, value);
    }

    public void bindStringOrNull(int index, String value) {
        if (value == null) {
            mStatement.bindNull(index);
        } else {
            mStatement.bindString(index, value);
        }
    }

    /**
     * Executing closes the statement, so each one runs only once, while DBFlow's statement stays
     * open until close() is called.
     */
    public long executeInsert() {
        try {
            return mStatement.executeInsert();
        } finally {
            mStatement.close();
        }
    }

    public long executeUpdateDelete() {
        try {
            return mStatement.executeUpdateDelete();
        } finally {
            mStatement.close();
        }
    }
}
