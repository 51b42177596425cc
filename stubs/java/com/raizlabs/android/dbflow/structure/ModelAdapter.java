// Stand-in for DBFlow's ModelAdapter (not served): the generated table class fills in the SQL and bindings; this saves, deletes and checks rows with them.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class ModelAdapter<T> {
    private final DatabaseDefinition mDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        mDefinition = databaseDefinition;
        // Making the adapter registers it with the database and queues its table for creation,
        // while in DBFlow the generated database class registers each adapter instead.
        databaseDefinition.addModelAdapter(this);
    }

    public DatabaseWrapper getDatabase() {
        return mDefinition.getWritableDatabase();
    }

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract T newInstance();

    public abstract Property getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    /** Updates the row with the model's primary key, or inserts it when there is none. */
    public boolean save(T model) {
        DatabaseWrapper db = getDatabase();
        if (exists(model, db)) {
            DatabaseStatement update = db.compileStatement(getUpdateStatementQuery());
            bindToUpdateStatement(update, model);
            return update.executeUpdateDelete() > 0;
        }
        DatabaseStatement insert = db.compileStatement(getCompiledStatementQuery());
        bindToInsertStatement(insert, model, 0);
        return insert.executeInsert() != -1;
    }

    public boolean delete(T model) {
        DatabaseStatement delete = getDatabase().compileStatement(getDeleteStatementQuery());
        bindToDeleteStatement(delete, model);
        return delete.executeUpdateDelete() > 0;
    }
}
