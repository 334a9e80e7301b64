/*
 * Stores country rows (code, name, currency and a decimal value) in the addcountry table and reads
 * them back. Every method builds its own DatabaseHelper, opens a writable database, runs one
 * statement and closes the database before returning. No connection or cursor outlives a call, so
 * the methods can be called in any order. CREATE_TABLE_COUNTRY is only a schema string, and the
 * table has to exist through DatabaseHelper before the other methods run.
 */
package com.lorsarix.lorsarix.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentActivity;

import com.lorsarix.lorsarix.Model.CountryModel;

import java.util.ArrayList;

public class DatabaseHelperFor_AddCountry {

    public static final String TABLE_GROUP_VIEW = "addcountry";
    public static final String KEY_COUNTRYID = "id";
    private static final String KEY_COUNTRYCODE = "countrycode";
    private static final String KEY_COUNTRYNAME = "countryname";
    private static final String KEY_CURRENCY = "countrycurrency";
    private static final String KEY_DECIMAL = "countrydecimal";

    /**
     * The id column is an INTEGER PRIMARY KEY, so SQLite fills it with the next row id when an
     * insert leaves it out, as addcountry does.
     */
    public static final String CREATE_TABLE_COUNTRY = "CREATE TABLE "
            + TABLE_GROUP_VIEW + "("
            + KEY_COUNTRYID + " INTEGER PRIMARY KEY,"
            + KEY_COUNTRYCODE + " TEXT,"
            + KEY_COUNTRYNAME + " TEXT, "
            + KEY_CURRENCY + " TEXT, "
            + KEY_DECIMAL + " TEXT )";
    /**
     * Returns true only when SQLite hands back a positive row id. Insert reports failure as -1,
     * and row ids start at 1, so cnt > 0 separates success from failure.
     */
    public static boolean addcountry(Context context,String countryname,String countrycode,String currency,String decimal) {
        DatabaseHelper getDbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = getDbHelper.getWritableDatabase();
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put(KEY_COUNTRYNAME,countryname);
            values.put(KEY_COUNTRYCODE,countrycode);
            values.put(KEY_CURRENCY,currency);
            values.put(KEY_DECIMAL,decimal);
            long cnt = db.insert(DatabaseHelperFor_AddCountry.TABLE_GROUP_VIEW, null, values);
            db.close();
            return (cnt > 0);
        } else {
            db.close();
            return false;
        }
    }

    /**
     * Reads every row in table order and builds models from id, code and name only. Currency and
     * decimal are not loaded here; getcurrency reads the currency. An empty table gives an empty
     * list, never null.
     */
    public static ArrayList<CountryModel> getCountryOffline(Context context) {
        DatabaseHelper getDbHelper = new DatabaseHelper(context);
        ArrayList<CountryModel> groupModels = new ArrayList<>();
        SQLiteDatabase db = getDbHelper.getWritableDatabase();
        if (db != null) {
            Cursor c = db.rawQuery("SELECT * FROM " + DatabaseHelperFor_AddCountry.TABLE_GROUP_VIEW, null);
            if (c != null && c.moveToFirst()) {
                do {
                    CountryModel groupModel = new CountryModel(c.getInt(c.getColumnIndexOrThrow(DatabaseHelperFor_AddCountry.KEY_COUNTRYID)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddCountry.KEY_COUNTRYCODE)),
                            c.getString(c.getColumnIndexOrThrow(DatabaseHelperFor_AddCountry.KEY_COUNTRYNAME))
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
     * Looks up by country name, which the curency argument holds, and returns the currency of the
     * first matching row, or the empty string when none matches. A null argument becomes the text
     * "null" through String.valueOf, so it matches only a row with that literal name.
     */
    public static String getcurrency(Context context,String curency) {
        DatabaseHelper getDbHelper = new DatabaseHelper(context);
        String crncy = "";
        SQLiteDatabase db = getDbHelper.getWritableDatabase();
        if (db != null) {

            Cursor crnc;
            crnc = db.rawQuery(" SELECT " + KEY_CURRENCY + " FROM " + DatabaseHelperFor_AddCountry.TABLE_GROUP_VIEW + " where " + KEY_COUNTRYNAME + "=?", new String[]{String.valueOf(curency)});
            if(crnc.moveToFirst()) {
                crncy = crnc.getString(0);
            }
            crnc.close();
        }
        db.close();
        return crncy;
    }

///Delete a country by id
public static boolean deletetask(Context context,String taskid) {
    DatabaseHelper getDbHelper = new DatabaseHelper(context);
    SQLiteDatabase db = getDbHelper.getWritableDatabase();
    if (db != null) {
        ContentValues values = new ContentValues();
        values.put(KEY_COUNTRYID,taskid);

        // The id is bound as text, and the column's integer affinity converts a numeric string
        // such as "3" before comparing. delete returns the number of rows removed, so true means
        // the id existed.
        long cnt = db.delete(DatabaseHelperFor_AddCountry.TABLE_GROUP_VIEW,KEY_COUNTRYID + "=?", new String[]{String.valueOf(taskid)});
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
        // DELETE without a WHERE clause empties the table but keeps its schema, so later inserts
        // still work.
        String query = "delete from "+DatabaseHelperFor_AddCountry.TABLE_GROUP_VIEW;
        db.execSQL(query);
        db.close();

    }
}
