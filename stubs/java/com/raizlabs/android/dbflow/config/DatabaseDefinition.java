// Stand-in for DBFlow's DatabaseDefinition (not served): one SQLite database file; tables of the adapters made on it are created on first use.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseDefinition {
    private final SQLiteOpenHelper mHelper;
    private final List<ModelAdapter<?>> mPending = new ArrayList<>();
    private DatabaseWrapper mWrapper;

    public DatabaseDefinition(Context context, String name, int version) {
        mHelper = new SQLiteOpenHelper(context.getApplicationContext(), name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            // Upgrades run nothing in this stub, so a version change leaves existing tables as
            // they are, while DBFlow's DatabaseDefinition runs its migrations here.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public synchronized void addModelAdapter(ModelAdapter<?> adapter) {
        mPending.add(adapter);
        FlowManager.register(adapter);
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (mWrapper == null) mWrapper = new DatabaseWrapper(mHelper.getWritableDatabase());
        for (ModelAdapter<?> adapter : mPending) mWrapper.execSQL(adapter.getCreationQuery());
        mPending.clear();
        return mWrapper;
    }
}
