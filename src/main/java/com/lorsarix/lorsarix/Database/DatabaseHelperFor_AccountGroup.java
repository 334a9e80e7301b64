/*
 * Keeps a local list of account group names in the addaccountgroup table, whose CREATE statement
 * DatabaseHelper.onCreate runs. Groups are added by name, listed in full, removed by id or
 * cleared, and each call opens and closes its own connection.
 */
package com.lorsarix.lorsarix.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentActivity;

import com.lorsarix.lorsarix.Model.AccountGroupModel;

import java.util.ArrayList;

public class DatabaseHelperFor_AccountGroup {

	public DatabaseHelperFor_AccountGroup() {
	}

	/**
	 * INTEGER PRIMARY KEY makes this column the rowid, so SQLite assigns the id itself when
	 * addgroup inserts without one.
	 */
	public static final String KEY_GROUPID = "id";
	private static final String KEY_GROUPNAME = "groupname";


	public static final String TABLE_GROUP_VIEW = "addaccountgroup";


	public static final String CREATE_TABLE_ACCOUNTGROUP =
			"CREATE TABLE " + TABLE_GROUP_VIEW + "("
					+ KEY_GROUPID + " INTEGER PRIMARY KEY,"
					+ KEY_GROUPNAME + " TEXT )";



	/**
	 * Returns true on a successful insert: insert returns the new rowid, which is at least 1 here,
	 * or -1 on failure.
	 */
	public static boolean addgroup(Context context, String groupname) {

		DatabaseHelper helper = new DatabaseHelper(context);
		long id = 0;
		SQLiteDatabase db = helper.getWritableDatabase();
		if (db != null) {

			ContentValues values = new ContentValues();

			values.put(KEY_GROUPNAME, groupname);


			id = db.insert(TABLE_GROUP_VIEW, null, values);
			db.close();
			return id > 0;
		}
		db.close();

		return false;
	}


	/**
	 * Returns every group in the table. No ORDER BY is applied, so callers should not rely on the
	 * order of the list.
	 */
	public static ArrayList<AccountGroupModel> getGroupOffline(Context context) {
		DatabaseHelper helper = new DatabaseHelper(context);
		ArrayList<AccountGroupModel> categoryList = new ArrayList<AccountGroupModel>();
		SQLiteDatabase db = helper.getWritableDatabase();
		if (db != null) {
			String selectQuery = "SELECT * FROM " + TABLE_GROUP_VIEW;

			Cursor cursor = db.rawQuery(selectQuery, null);

			AccountGroupModel model = null;
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						model = new AccountGroupModel(cursor.getInt(cursor
								.getColumnIndexOrThrow(KEY_GROUPID)),
								cursor.getString(cursor
										.getColumnIndexOrThrow(KEY_GROUPNAME))
						);
						categoryList.add(model);
					} while (cursor.moveToNext());

				}
				cursor.close();

			}
		}


		db.close();

		return categoryList;
	}

	public static void deleteTable(FragmentActivity fragmentActivity) {
		SQLiteDatabase db = new DatabaseHelper(fragmentActivity).getWritableDatabase();
		db.execSQL("delete from " + TABLE_GROUP_VIEW);
		db.close();
	}

	public static boolean deletetask(Context context, String id) {

		SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
		if (db != null) {
			ContentValues values = new ContentValues();
			values.put(KEY_GROUPID, id);
			// The id is bound as text, and the INTEGER key column converts numeric text for the
			// comparison, so "7" deletes row 7. The method returns true only when at least one row
			// was removed.
			int id1 = db.delete(TABLE_GROUP_VIEW, KEY_GROUPID + "=?", new String[]{String.valueOf(id)});
			db.close();

			if (id1 > 0) {
				return true;
			} else {
				return false;
			}
		} else {
			db.close();
			return false;
		}
	}

}
