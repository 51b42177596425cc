/*
 * Uses two stores. Fingerprint data goes through DBFlow's FingerCollectionData model, filled with
 * officer, target and member flag, while credit request drafts go into a plain SQLite table in
 * ClientRequestDraft.db keyed by officer and member. In both, the payload is a Gson JSON string.
 * The officer id is taken from the current user on each call, so data saved under one officer does
 * not appear after another logs in. The single instance is built lazily on the application
 * context.
 */
package com.selvovik.co.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.selvovik.co.common.CreditOfficerApplication;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.utils.Logger;

/**
 * What the app keeps on the device for the current officer: fingerprint collection drafts
 * (FingerCollectionData, through DBFlow) and one credit request draft per member (as JSON).
 */
public class DbAnalysis {
    private static final String TAG = "DbAnalysis";
    private static final String DRAFT_TABLE = "ClientRequestDraft";
    private static DbAnalysis mInstance;
    private final DraftHelper mDraftHelper;
    private final Gson mGson = new Gson();

    private DbAnalysis(Context context) {
        mDraftHelper = new DraftHelper(context);
    }

    public static synchronized DbAnalysis getInstance() {
        if (mInstance == null) {
            mInstance = new DbAnalysis(CreditOfficerApplication.getAppContext());
        }
        return mInstance;
    }

    /**
     * Read on every call, not cached, so it follows a change of user. For finger data it must
     * parse as an int, or a NumberFormatException follows.
     */
    private String officerId() {
        return GlobalModel.getInstance().getCurUser().getUid();
    }

    /**
     * The saved fingerprint images of a member (isMember) or guarantor, or null when none.
     */
    public FingerInfoWrapper getFingerCollectionImageInfo(int targetId, boolean isMember) {
        try {
            FingerCollectionData data = SQLite.select().from(FingerCollectionData.class)
                    .where(FingerCollectionData_Table.OFFICER_ID.eq(Integer.parseInt(officerId())),
                            FingerCollectionData_Table.TARGET_ID.eq(targetId),
                            FingerCollectionData_Table.IS_MEMBER.eq(isMember))
                    .querySingle();
            if (data == null || TextUtils.isEmpty(data.info)) {
                return null;
            }
            return mGson.fromJson(data.info, FingerInfoWrapper.class);
        } catch (Exception e) {
            Logger.e(TAG, "read finger collection failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Replaces the saved fingerprint images of a member (isMember) or guarantor.
     */
    public void saveFingerCollectionImageInfo(int targetId, boolean isMember, FingerInfoWrapper info) {
        // save writes a new model object built only from the key fields and the JSON, with no read
        // first.
        FlowManager.getModelAdapter(FingerCollectionData.class).save(fingerCollectionData(targetId, isMember, mGson.toJson(info)));
    }

    public void deleteFingerCollectionImageInfo(int targetId, boolean isMember) {
        // Only the key fields identify the row to delete, so info is passed as null.
        FlowManager.getModelAdapter(FingerCollectionData.class).delete(fingerCollectionData(targetId, isMember, null));
    }

    private FingerCollectionData fingerCollectionData(int targetId, boolean isMember, String info) {
        FingerCollectionData data = new FingerCollectionData();
        data.officerID = Integer.parseInt(officerId());
        data.targetID = targetId;
        data.isMember = isMember;
        data.info = info;
        return data;
    }

    public boolean hasClientRequestHistoryDraft(int memberId) {
        return getClientAddDraftData(memberId) != null;
    }

    /**
     * The member's draft, or null when there is none or it cannot be read.
     */
    public ClientRequestAddDraftWrapper getClientAddDraftData(int memberId) {
        // try-with-resources closes the cursor on every path; the database itself stays open in
        // the helper.
        try (Cursor cursor = mDraftHelper.getReadableDatabase().query(DRAFT_TABLE, new String[]{"DATA"},
                "OFFICER_ID=? AND MEMBER_ID=?", new String[]{officerId(), String.valueOf(memberId)},
                null, null, null)) {
            // The primary key allows at most one matching row, so only the first is read; when
            // there is none, the method falls through to return null.
            if (cursor.moveToFirst()) {
                return mGson.fromJson(cursor.getString(0), ClientRequestAddDraftWrapper.class);
            }
        } catch (Exception e) {
            Logger.e(TAG, "read draft failed: " + e.getMessage());
        }
        return null;
    }

    /**
     * Replaces the member's draft.
     */
    public void saveClientRequestDraft(ClientRequestAddDraftWrapper wrapper, int memberId) {
        ContentValues values = new ContentValues();
        // OFFICER_ID is stored as text, matching the string arguments the queries bind.
        values.put("OFFICER_ID", officerId());
        values.put("MEMBER_ID", memberId);
        values.put("DATA", mGson.toJson(wrapper));
        // CONFLICT_REPLACE deletes any row with the same OFFICER_ID and MEMBER_ID before
        // inserting. Saving twice for member 7 therefore leaves one row holding the second JSON.
        mDraftHelper.getWritableDatabase().insertWithOnConflict(DRAFT_TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteClientAddDraftData(int memberId) {
        mDraftHelper.getWritableDatabase().delete(DRAFT_TABLE, "OFFICER_ID=? AND MEMBER_ID=?",
                new String[]{officerId(), String.valueOf(memberId)});
    }

    private static class DraftHelper extends SQLiteOpenHelper {

        DraftHelper(Context context) {
            // Version 1 with an empty onUpgrade: raising the version without filling onUpgrade
            // leaves the old table as it is.
            super(context, "ClientRequestDraft.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The composite primary key keeps one draft per pair of officer and member.
            db.execSQL("CREATE TABLE " + DRAFT_TABLE + "(OFFICER_ID TEXT, MEMBER_ID INTEGER, DATA TEXT,"
                    + " PRIMARY KEY(OFFICER_ID, MEMBER_ID))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
