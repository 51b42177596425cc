/*
 * Maps FingerCollectionData objects to and from rows of one SQLite table through DBFlow's
 * ModelAdapter. The column properties, the insert, update and delete SQL, and the bind methods all
 * use the same column order (officer id, target id, member flag, info), so each placeholder gets
 * the matching field. Rows are identified by a composite key of officer id, target id and the
 * member flag. INFO is never part of the key. The key clause built at the end is used both to
 * check whether a row exists and by DBFlow to target updates and deletes.
 */
package com.selvovik.co.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class FingerCollectionData_Table extends ModelAdapter<FingerCollectionData> {

  /**
   * Primary Key Columns
   */
  public static final Property<Integer> OFFICER_ID = new Property<Integer>(FingerCollectionData.class, "OFFICER_ID");

  public static final Property<Integer> TARGET_ID = new Property<Integer>(FingerCollectionData.class, "TARGET_ID");

  public static final Property<Boolean> IS_MEMBER = new Property<Boolean>(FingerCollectionData.class, "IS_MEMBER");

  public static final Property<String> INFO = new Property<String>(FingerCollectionData.class, "INFO");

  /**
   * Order matches the column list in the creation and insert queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{OFFICER_ID,TARGET_ID,IS_MEMBER,INFO};

  public FingerCollectionData_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<FingerCollectionData> getModelClass() {
    return FingerCollectionData.class;
  }

  @Override
  public final String getTableName() {
    return "`FingerCollectionData`";
  }

  @Override
  public final FingerCollectionData newInstance() {
    return new FingerCollectionData();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalizes the name to the backtick-quoted form the case labels use; any name other than the
    // four columns throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`OFFICER_ID`": {
        return OFFICER_ID;
      }
      case "`TARGET_ID`": {
        return TARGET_ID;
      }
      case "`IS_MEMBER`": {
        return IS_MEMBER;
      }
      case "`INFO`": {
        return INFO;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, FingerCollectionData model) {
    // The keys are quoted to match the column names used in the SQL strings.
    values.put("`OFFICER_ID`", model.officerID);
    values.put("`TARGET_ID`", model.targetID);
    // IS_MEMBER is declared INTEGER, so the boolean is stored as 1 or 0.
    values.put("`IS_MEMBER`", model.isMember ? 1 : 0);
    values.put("`INFO`", model.info);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      FingerCollectionData model, int start) {
    // start is an offset into the statement, so positions start+1 to start+4 follow the VALUES
    // order of getCompiledStatementQuery; a null info is bound as SQL NULL.
    statement.bindLong(start + 1, model.officerID);
    statement.bindLong(start + 2, model.targetID);
    statement.bindLong(start + 3, model.isMember ? 1 : 0);
    statement.bindStringOrNull(start + 4, model.info);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      FingerCollectionData model) {
    // Positions 1-4 fill the SET list and 5-7 repeat the key for the WHERE clause. For example,
    // officer 7, target 3, member true binds 7, 3, 1, info, 7, 3, 1.
    statement.bindLong(1, model.officerID);
    statement.bindLong(2, model.targetID);
    statement.bindLong(3, model.isMember ? 1 : 0);
    statement.bindStringOrNull(4, model.info);
    statement.bindLong(5, model.officerID);
    statement.bindLong(6, model.targetID);
    statement.bindLong(7, model.isMember ? 1L : 0L);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      FingerCollectionData model) {
    // The three key values bind in the WHERE order of getDeleteStatementQuery.
    statement.bindLong(1, model.officerID);
    statement.bindLong(2, model.targetID);
    statement.bindLong(3, model.isMember ? 1L : 0L);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `FingerCollectionData`(`OFFICER_ID`,`TARGET_ID`,`IS_MEMBER`,`INFO`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `FingerCollectionData` SET `OFFICER_ID`=?,`TARGET_ID`=?,`IS_MEMBER`=?,`INFO`=? WHERE `OFFICER_ID`=? AND `TARGET_ID`=? AND `IS_MEMBER`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FingerCollectionData` WHERE `OFFICER_ID`=? AND `TARGET_ID`=? AND `IS_MEMBER`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Because the member flag is in the key, the same officer and target pair can have two rows,
    // one for each flag value.
    return "CREATE TABLE IF NOT EXISTS `FingerCollectionData`(`OFFICER_ID` INTEGER, `TARGET_ID` INTEGER, `IS_MEMBER` INTEGER, `INFO` TEXT, PRIMARY KEY(`OFFICER_ID`, `TARGET_ID`, `IS_MEMBER`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FingerCollectionData model) {
    // A missing or NULL column gives the cursor's default value instead of throwing.
    model.officerID = cursor.getIntOrDefault("OFFICER_ID");
    model.targetID = cursor.getIntOrDefault("TARGET_ID");
    // getColumnIndex returns -1 when the column is absent, so both an absent column and an SQL
    // NULL read as false.
    int index_IS_MEMBER = cursor.getColumnIndex("IS_MEMBER");
    if (index_IS_MEMBER != -1 && !cursor.isNull(index_IS_MEMBER)) {
      model.isMember = cursor.getBoolean(index_IS_MEMBER);
    } else {
      model.isMember = false;
    }
    model.info = cursor.getStringOrDefault("INFO");
  }

  @Override
  public final boolean exists(FingerCollectionData model, DatabaseWrapper wrapper) {
    // Looks for a stored row with the same three key values, using the clause built below.
    return SQLite.selectCountOf()
    .from(FingerCollectionData.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FingerCollectionData model) {
    // This builds an AND of the three key equalities and leaves INFO out, so a row matches even
    // when its info text differs.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(OFFICER_ID.eq(model.officerID));
    clause.and(TARGET_ID.eq(model.targetID));
    clause.and(IS_MEMBER.eq(model.isMember));
    return clause;
  }
}
