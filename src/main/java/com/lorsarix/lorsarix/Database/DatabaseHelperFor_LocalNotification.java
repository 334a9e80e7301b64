/*
 * Stores notifications locally, one row each, with title, message, user, image, date text, time,
 * check time and client, and reads them back per user and client. getDistinstdate lists the
 * distinct dates stored for a user and client. getNotificationOffline then fetches the
 * notifications for one of those dates, most recent check time first, so a caller can walk the
 * dates and load each day's list. addnotification writes rows and deleteTable clears them all.
 * Each call opens and closes its own database through a new DatabaseHelper.
 */
package com.lorsarix.lorsarix.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentActivity;

import com.lorsarix.lorsarix.Model.LocalNotificationModel;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelperFor_LocalNotification {

    public static final String TABLE_LOCAL_NOTIFICATION_VIEW = "localnotification";
    private static final String KEY_LOCAL_NOTIFICATION_TITLE = "notification_title";
    private static final String KEY_LOCAL_NOTIFICATION_MESSAGE = "notification_message";
    private static final String KEY_USER = "user";

    private static final String KEY_IMAGE = "image";
    private static final String KEY_DATE = "date";
    private static final String KEY_TIME = "time";
    private static final String KEY_CHECKTIME = "checktime";
    private static final String KEY_CLIENT = "client";

    /**
     * The table has no key column, so inserting the same notification twice stores two identical
     * rows. time and checktime are declared DATETIME, which SQLite maps to numeric affinity, so
     * text values that do not look like numbers are kept as given.
     */
    public static final String CREATE_TABLE_NOTIFIC_VIEW = "CREATE TABLE "   + DatabaseHelperFor_LocalNotification.TABLE_LOCAL_NOTIFICATION_VIEW  + "(" +  KEY_LOCAL_NOTIFICATION_TITLE + " TEXT," + KEY_USER + " TEXT," + KEY_IMAGE + " TEXT,"+KEY_DATE+" TEXT,"+KEY_TIME+" DATETIME,"+KEY_CHECKTIME+" DATETIME,"+KEY_CLIENT+" TEXT,"+KEY_LOCAL_NOTIFICATION_MESSAGE+" TEXT )";


    /**
     * Copies all eight model fields into their matching columns. Returns true when insert returns
     * a positive row id, which any successful insert does because row ids start at 1.
     */
    public static boolean addnotification(Context context,LocalNotificationModel model) {
        DatabaseHelper getDbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = getDbHelper.getWritableDatabase();
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put(KEY_LOCAL_NOTIFICATION_TITLE,model.getNotfic_title());
            values.put(KEY_LOCAL_NOTIFICATION_MESSAGE,model.getNotific_message());
            values.put(KEY_USER,model.getUser());
            values.put(KEY_IMAGE,model.getImgurl());
            values.put(KEY_DATE,model.getDate());
            values.put(KEY_TIME,model.getTime());
            values.put(KEY_CLIENT,model.getClientid());
            values.put(KEY_CHECKTIME,model.getChecktime());
            long cnt = db.insert(DatabaseHelperFor_LocalNotification.TABLE_LOCAL_NOTIFICATION_VIEW, null, values);
            db.close();
            return (cnt > 0);
        } else {
            db.close();
            return false;
        }
    }




    /**
     * All three filters are exact text matches, so date has to be written exactly as it was
     * stored, such as one of the strings from getDistinstdate. The descending checktime order puts
     * the latest first only as far as the stored values compare in that order. Null arguments
     * become the text "null".
     */
    public static List<LocalNotificationModel> getNotificationOffline(Context context,String user,String clientid,String date) {
        DatabaseHelper getDbHelper = new DatabaseHelper(context);
        List<LocalNotificationModel> localNotificationModels = new  ArrayList<>();
        SQLiteDatabase db = getDbHelper.getWritableDatabase();
        if (db != null) {
            Cursor c = db.rawQuery("SELECT * FROM " + DatabaseHelperFor_LocalNotification.TABLE_LOCAL_NOTIFICATION_VIEW + " WHERE "+KEY_USER+ "= ? and "
                    +KEY_CLIENT+ "= ? and "
                    +KEY_DATE+ "= ? order by "+KEY_CHECKTIME+" DESC",
                    new String[]{String.valueOf(user), String.valueOf(clientid), String.valueOf(date)});
            if (c != null && c.moveToFirst()) {
                do {
                    LocalNotificationModel model = new LocalNotificationModel(c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_LocalNotification.KEY_LOCAL_NOTIFICATION_TITLE)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_LocalNotification.KEY_LOCAL_NOTIFICATION_MESSAGE)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_LocalNotification.KEY_USER)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_LocalNotification.KEY_IMAGE)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_LocalNotification.KEY_DATE)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_LocalNotification.KEY_TIME)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_LocalNotification.KEY_CLIENT)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_LocalNotification.KEY_CHECKTIME))
                            );
                    localNotificationModels.add(model);
                } while (c.moveToNext());
            }
            if (c != null) c.close();
        }
        db.close();
        return localNotificationModels;
    }

    /**
     * Returns one array slot per distinct date, sized from the cursor count, so the loop fills it
     * exactly and no match gives an empty array. Dates compare as text, so descending order
     * follows the calendar only if the stored format sorts that way, such as year first with
     * fixed-width fields.
     */
    public static String[] getDistinstdate(Context context,String user,String clientid){
        DatabaseHelper getDbHelper = new DatabaseHelper(context);
        String local_Date[] = {};
        SQLiteDatabase db = getDbHelper.getWritableDatabase();
        if (db != null) {
            Cursor mCursor = db.rawQuery("SELECT distinct " + KEY_DATE + " FROM " + TABLE_LOCAL_NOTIFICATION_VIEW+ " where "
                    +KEY_USER+ "= ? and "
                    +KEY_CLIENT+ "= ? order by "+KEY_DATE+" desc" ,
                    new String[]{String.valueOf(user), String.valueOf(clientid)});
            local_Date= new String[mCursor.getCount()];
            int i=0;
            if (mCursor != null && mCursor.moveToFirst()) {
                do {
                    local_Date[i]=  mCursor.getString(mCursor.getColumnIndexOrThrow(DatabaseHelperFor_LocalNotification.KEY_DATE));

                    i++;
                }
                while (mCursor.moveToNext());
            }
            mCursor.close();


        }
        db.close();
        return local_Date;
    }



    public static void deleteTable(FragmentActivity fragmentActivity){


        DatabaseHelper getDbHelper = new DatabaseHelper(fragmentActivity);
        SQLiteDatabase db = getDbHelper.getWritableDatabase();
        // Clears the notifications of every user and client in one statement; the table itself
        // remains.
        String query = "delete from "+DatabaseHelperFor_LocalNotification.TABLE_LOCAL_NOTIFICATION_VIEW;
        db.execSQL(query);
        db.close();

    }
}
