/*
 * Keeps task groups, each with a name and a type, in the taskgroup table, with add, list,
 * delete-by-id and clear operations. Each call opens its own writable database through a new
 * DatabaseHelper and closes it before returning, so nothing is shared between calls. The schema
 * string is used by whatever creates the tables.
 */
package com.lorsarix.lorsarix.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentActivity;

import com.lorsarix.lorsarix.Model.GroupModel;

import java.util.ArrayList;

public class DatabaseHelperFor_AddGroup {

    public static final String TABLE_GROUP_VIEW = "taskgroup";
    public static final String KEY_GROUPID = "id";
    private static final String KEY_GROUPNAME = "groupname";
    private static final String KEY_TYPE = "type";

    public static final String CREATE_TABLE_GROUP = "CREATE TABLE "
            + TABLE_GROUP_VIEW + "("
            + KEY_GROUPID + " INTEGER PRIMARY KEY,"
            + KEY_GROUPNAME + " TEXT, "
            + KEY_TYPE + " TEXT )";
    /**
     * The id is left to SQLite, so adding the same name twice creates two groups with different
     * ids. Returns true only when insert returns a positive row id.
     */
    public static boolean addgroup(Context context,String groupname,String type) {
        DatabaseHelper getDbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = getDbHelper.getWritableDatabase();
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put(KEY_GROUPNAME,groupname);
            values.put(KEY_TYPE,type);
            long cnt = db.insert(DatabaseHelperFor_AddGroup.TABLE_GROUP_VIEW, null, values);
            db.close();
            return (cnt > 0);
        } else {
            db.close();
            return false;
        }
    }

    /**
     * Builds models from id and name only; the type column is stored but not read back here. Rows
     * come in table order, and an empty table yields an empty list.
     */
    public static ArrayList<GroupModel> getgroupOffline(Context context) {
        DatabaseHelper getDbHelper = new DatabaseHelper(context);
        ArrayList<GroupModel> groupModels = new ArrayList<>();
        SQLiteDatabase db = getDbHelper.getWritableDatabase();
        if (db != null) {
            Cursor c = db.rawQuery("SELECT * FROM " + DatabaseHelperFor_AddGroup.TABLE_GROUP_VIEW, null);
            if (c != null && c.moveToFirst()) {
                do {
                    GroupModel groupModel = new GroupModel(c.getInt(c.getColumnIndexOrThrow(DatabaseHelperFor_AddGroup.KEY_GROUPID)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddGroup.KEY_GROUPNAME))
                            );
                    groupModels.add(groupModel);
                } while (c.moveToNext());
            }
            if (c != null) {
                c.close();
            }
        }
        db.close();
        return groupModels;
    }


///Delete a group by id
public static boolean deletetask(Context context,String taskid) {
    DatabaseHelper getDbHelper = new DatabaseHelper(context);
    SQLiteDatabase db = getDbHelper.getWritableDatabase();
    if (db != null) {
        ContentValues values = new ContentValues();
        values.put(KEY_GROUPID,taskid);

        // Removes the row whose id equals taskid. True means at least one row was deleted; false
        // covers an unknown id.
        long cnt = db.delete(DatabaseHelperFor_AddGroup.TABLE_GROUP_VIEW,KEY_GROUPID + "=?", new String[]{String.valueOf(taskid)});
        db.close();
        return (cnt > 0);
    } else {
        db.close();
        return false;
    }
}
    public static void deleteTable(FragmentActivity fragmentActivity){


        DatabaseHelper getDbHelper = new DatabaseHelper(fragmentActivity);
        SQLiteDatabase db = getDbHelper.getWritableDatabase();
        // Clears all groups but leaves the table in place. Task rows in tasktable hold their own
        // copies of group id and name, and this statement does not touch them.
        String query = "delete from "+DatabaseHelperFor_AddGroup.TABLE_GROUP_VIEW;
        db.execSQL(query);
        db.close();

    }
}
