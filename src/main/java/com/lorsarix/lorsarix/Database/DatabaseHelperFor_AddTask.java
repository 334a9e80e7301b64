/*
 * Manages tasks in tasktable, where each row holds a name, a date and a time as text, an integer
 * sort key, a notification type, a note, a copy of its group's id and name, and an expire flag.
 * The flag splits tasks into active ("0") and archived ("1"). addtask and updatetask write whole
 * rows, and updatetask always resets the flag to "0", while endtask sets it to "1". gettaskOffline
 * and gettaskOfflinebygrp read active rows and gettaskarchive reads archived ones. Every call
 * opens and closes its own database through a new DatabaseHelper.
 */
package com.lorsarix.lorsarix.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentActivity;

import com.lorsarix.lorsarix.Model.TaskModel;
import com.lorsarix.lorsarix.Model.ViewTaskModel;

import java.util.ArrayList;

public class DatabaseHelperFor_AddTask {

    public static final String TABLE_ADDTASK_VIEW = "tasktable";
    public static final String KEY_TASKID = "id";
    private static final String KEY_TASKNAME = "taskname";
    private static final String KEY_TASKDATE = "taskdate";
    /**
     * Integer column that gettaskOffline orders by; the taskdate column is text.
     */
    private static final String KEY_TASKDATESORT = "taskdatesort";
    private static final String KEY_TASKNOTIFICATION = "tasknotification";
    private static final String KEY_TASKNOTE = "tasknote";
    private static final String KEY_GROUPID = "taskgroupid";
    private static final String KEY_GROUPNAME = "taskgroupnmae";
    private static final String KEY_EXPIREFLAG = "expireflag";
    private static final String KEY_TASKTIME = "tasktime";

    /**
     * expireflag is declared TEXT, yet WHERE clauses compare it with the numbers 0 and 1. This
     * still matches the stored "0" or "1", because SQLite gives the number the column's text
     * affinity before comparing.
     */
    public static final String CREATE_TABLE_TASK = "CREATE TABLE "
            + TABLE_ADDTASK_VIEW + "("
            + KEY_TASKID + " INTEGER PRIMARY KEY,"
            + KEY_TASKNAME + " TEXT,"
            + KEY_TASKDATE + " TEXT,"
            + KEY_TASKDATESORT + " INTEGER,"
            + KEY_TASKNOTIFICATION + " TEXT,"
            + KEY_TASKNOTE + " TEXT,"
            + KEY_GROUPID + " TEXT,"
            + KEY_GROUPNAME + " TEXT,"
            + KEY_EXPIREFLAG + " TEXT,"
            + KEY_TASKTIME + " TEXT )";

    /**
     * Name, date and time come from the model; every other column comes from the arguments. The
     * task appears in the active lists only when expireflag is "0". Returns true when insert
     * yields a positive row id.
     */
    public static boolean addtask(Context context,TaskModel model,Integer mStart_date,String mNotificationtype,String mNote,String mGroupid,String mGroupname,String expireflag) {
        DatabaseHelper getDbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = getDbHelper.getWritableDatabase();
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put(KEY_TASKNAME,model.getTasknmae());
            values.put(KEY_TASKDATE,model.getTaskdate());
            values.put(KEY_TASKNOTIFICATION,mNotificationtype);
            values.put(KEY_TASKTIME,model.getTasktime());
            values.put(KEY_TASKDATESORT,mStart_date);
            values.put(KEY_TASKNOTE,mNote);
            values.put(KEY_GROUPID,mGroupid);
            values.put(KEY_GROUPNAME,mGroupname);
            values.put(KEY_EXPIREFLAG,expireflag);
            long cnt = db.insert(DatabaseHelperFor_AddTask.TABLE_ADDTASK_VIEW, null, values);
            db.close();
            return (cnt > 0);
        } else {
            db.close();
            return false;
        }
    }

    /**
     * Returns the largest id, or 0 when the table is empty. SQLite gives a new INTEGER PRIMARY KEY
     * row the current maximum plus one, so a call right after addtask returns that task's id; for
     * example, ids 1, 2 and 5 give 5. The long value is narrowed to int.
     */
    public static  int gettaskid(Context context ){
        int notificaid = 0;
        DatabaseHelper getDbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = getDbHelper.getWritableDatabase();
        if (db != null) {
            Cursor mCursor = db.rawQuery("SELECT " + KEY_TASKID + " FROM " + TABLE_ADDTASK_VIEW + " ORDER BY "+ KEY_TASKID + " DESC limit 1 ", null);
            if (mCursor != null && mCursor.moveToFirst()) {
                notificaid=  (int) mCursor.getLong(0);
            }
            if (mCursor != null) mCursor.close();
        }
        db.close();
        return notificaid;
    }


    /**
     * Returns active tasks with the largest sort key first; for example, keys 7, 12 and 3 come
     * back as 12, 7, 3. Each row becomes a ViewTaskModel from every column except the sort key,
     * passed in the order the constructor takes them.
     */
    public static ArrayList<ViewTaskModel> gettaskOffline(Context context) {
        DatabaseHelper getDbHelper = new DatabaseHelper(context);
        ArrayList<ViewTaskModel> groupModels = new ArrayList<>();
        SQLiteDatabase db = getDbHelper.getWritableDatabase();
        if (db != null) {
            Cursor c = db.rawQuery("SELECT * FROM " + DatabaseHelperFor_AddTask.TABLE_ADDTASK_VIEW+ " WHERE  " +KEY_EXPIREFLAG+ "=0 AND "+KEY_TASKDATESORT + " ORDER BY "+KEY_TASKDATESORT+" DESC ", null);
            if (c != null && c.moveToFirst()) {
                do {
                    ViewTaskModel groupModel = new ViewTaskModel(c.getInt(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_TASKID)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_TASKNAME)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_TASKDATE)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_TASKNOTIFICATION)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_TASKTIME)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_TASKNOTE)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_GROUPID)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_GROUPNAME)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_EXPIREFLAG))
                            );
                    groupModels.add(groupModel);
                } while (c.moveToNext());
            }
            if (c != null) c.close();
        }
        db.close();
        return groupModels;
    }


    /**
     * Uses the same row-to-model mapping as gettaskOffline, but for rows archived by endtask.
     * There is no ORDER BY, so rows come in whatever order SQLite returns them.
     */
    public static ArrayList<ViewTaskModel> gettaskarchive(Context context) {
        DatabaseHelper getDbHelper = new DatabaseHelper(context);
        ArrayList<ViewTaskModel> groupModels = new ArrayList<>();
        SQLiteDatabase db = getDbHelper.getWritableDatabase();
        if (db != null) {
            Cursor c = db.rawQuery("SELECT * FROM " + DatabaseHelperFor_AddTask.TABLE_ADDTASK_VIEW+ " WHERE  " +KEY_EXPIREFLAG+ "=1" , null);
            if (c != null && c.moveToFirst()) {
                do {
                    ViewTaskModel groupModel = new ViewTaskModel(c.getInt(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_TASKID)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_TASKNAME)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_TASKDATE)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_TASKNOTIFICATION)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_TASKTIME)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_TASKNOTE)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_GROUPID)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_GROUPNAME)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_EXPIREFLAG))
                    );
                    groupModels.add(groupModel);
                } while (c.moveToNext());
            }
            if (c != null) c.close();
        }
        db.close();
        return groupModels;
    }


    /**
     * Returns the active tasks of one group, matched against the group id copy stored in each task
     * row, with no ordering. A null groupid is bound as the text "null".
     */
    public static ArrayList<ViewTaskModel> gettaskOfflinebygrp(Context context,String groupid){
        DatabaseHelper getDbHelper = new DatabaseHelper(context);
        ArrayList<ViewTaskModel> groupModels = new ArrayList<>();
        SQLiteDatabase db = getDbHelper.getWritableDatabase();
        if (db != null) {
            Cursor c = db.rawQuery("SELECT * FROM " + DatabaseHelperFor_AddTask.TABLE_ADDTASK_VIEW+ " WHERE  "+KEY_GROUPID + "=? AND  " +KEY_EXPIREFLAG+ "=0" , new String[]{String.valueOf(groupid)});
            if (c != null && c.moveToFirst()) {
                do {
                    ViewTaskModel groupModel = new ViewTaskModel(c.getInt(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_TASKID)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_TASKNAME)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_TASKDATE)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_TASKNOTIFICATION)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_TASKTIME)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_TASKNOTE)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_GROUPID)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_GROUPNAME)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddTask.KEY_EXPIREFLAG))
                    );
                    groupModels.add(groupModel);
                } while (c.moveToNext());
            }
            if (c != null) c.close();
        }
        db.close();
        return groupModels;
    }





    /**
     * Deletes every task row, active or archived; the table itself remains.
     */
    public static void deleteTable(FragmentActivity fragmentActivity){


        DatabaseHelper getDbHelper = new DatabaseHelper(fragmentActivity);
        SQLiteDatabase db = getDbHelper.getWritableDatabase();
        String query = "delete from "+DatabaseHelperFor_AddTask.TABLE_ADDTASK_VIEW;
        db.execSQL(query);
        db.close();

    }




    /**
     * Overwrites every column of the row whose id is mtaskid and sets expireflag back to "0", so
     * updating an archived task returns it to the active lists. The int id is concatenated into
     * the WHERE clause instead of bound. True means a row with that id existed.
     */
    public static boolean updatetask(Context context,TaskModel model,Integer mStart_date, String mNotificationtype,int mtaskid, String mGroupid, String mGroupname, String mNote) {
        DatabaseHelper getDbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = getDbHelper.getWritableDatabase();
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put(KEY_TASKID,mtaskid);
            values.put(KEY_TASKNAME,model.getTasknmae());
            values.put(KEY_TASKDATE,model.getTaskdate());
            values.put(KEY_TASKTIME,model.getTasktime());
            values.put(KEY_TASKDATESORT,mStart_date);
            values.put(KEY_TASKNOTIFICATION,mNotificationtype);
            values.put(KEY_TASKNOTE,mNote);
            values.put(KEY_GROUPID,mGroupid);
            values.put(KEY_GROUPNAME,mGroupname);
            values.put(KEY_EXPIREFLAG,"0");
            long cnt = db.update(DatabaseHelperFor_AddTask.TABLE_ADDTASK_VIEW,values,KEY_TASKID + "=" + mtaskid, null);
            db.close();
            return (cnt > 0);
        } else {
            db.close();
            return false;
        }
    }

    /**
     * Archives a task by setting only its flag to "1" and leaving the other columns as they are.
     * The task then drops out of gettaskOffline and gettaskOfflinebygrp and shows up in
     * gettaskarchive. Returns false when no row has that id.
     */
    public static boolean endtask(Context context,String taskid) {
        DatabaseHelper getDbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = getDbHelper.getWritableDatabase();
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put(KEY_EXPIREFLAG,"1");

            long cnt = db.update(DatabaseHelperFor_AddTask.TABLE_ADDTASK_VIEW, values,KEY_TASKID + "=?", new String[]{String.valueOf(taskid)});
            db.close();
            return (cnt > 0);
        } else {
            db.close();
            return false;
        }
    }



    ///Delete Tasks
    public static boolean deletetask(Context context,String taskid) {
        DatabaseHelper getDbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = getDbHelper.getWritableDatabase();
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put(KEY_TASKID,taskid);

            // Removes the row permanently, unlike endtask, which keeps it for the archive list.
            // Returns true only when a row was deleted.
            long cnt = db.delete(DatabaseHelperFor_AddTask.TABLE_ADDTASK_VIEW,KEY_TASKID + "=?", new String[]{String.valueOf(taskid)});
            db.close();
            return (cnt > 0);
        } else {
            db.close();
            return false;
        }
    }

}
