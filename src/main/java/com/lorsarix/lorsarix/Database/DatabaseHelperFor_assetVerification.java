/*
 * Stores asset-verification records in a local SQLite table named add_asset and reads them back
 * one column at a time. addasset copies each getter of an AssetVerification_model into one row of
 * twenty text columns. Each get method runs a single-column SELECT over every row and returns the
 * values as a list. updatestatus and updatecommets rewrite one column for the rows whose assetuid
 * matches, and deleteentirerow empties the table. Every method is static, builds its own
 * DatabaseHelper from the Context, opens a writable database and closes it before returning
 * normally, so no connection or cursor outlives a call.
 */
package com.lorsarix.lorsarix.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorsarix.lorsarix.Model.AssetVerification_model;

import java.util.ArrayList;

/**
 * Has no instance state: all members are static, so the class acts only as a holder for the table
 * schema and its access methods.
 */
public class DatabaseHelperFor_assetVerification {
    // Table Names
    public static final String TABLE_GROUP_VIEW = "add_asset";

    // field names
    public static final String KEY_ASSETUID = "assetuid";
    /**
     * Column names used in the CREATE statement, in ContentValues keys and in cursor lookups;
     * renaming one here changes all three together, but rows already stored under the old name
     * will not be found.
     */
    public static final String KEY_ASSETID = "assetid";
    private static final String KEY_BARCODE = "barcode";
    public static final String KEY_COMPANY = "companyid";
    private static final String KEY_DIVISION = "divisionid";
    public static final String KEY_LOCATION = "locationid";
    private static final String KEY_SUBLOC = "sublocid";
    public static final String KEY_DEVICETYPE = "devicetype";
    private static final String KEY_USERID = "userid";
    public static final String KEY_VERDATE = "ver_date";
    private static final String KEY_STATUS = "status";
    public static final String KEY_WORKDEPT = "workdept";
    private static final String KEY_DEPT = "dept";
    public static final String KEY_CUSTODIAN = "custodian";
    private static final String KEY_USEDBY = "usedby";
    private static final String KEY_RFC = "rfc";
    private static final String KEY_ID = "id";
    public static final String KEY_ENTRYDATE = "entrydate";
    private static final String KEY_QTY = "quantity";
    private static final String KEY_COMMENTS = "comments";

    /**
     * Schema for the table, with all twenty columns declared TEXT and no primary key or unique
     * constraint, so duplicate rows are allowed and SQLite's TEXT affinity stores numeric values
     * as text. Column order here does not matter to the other methods, because inserts use named
     * ContentValues and reads look columns up by name.
     */
    public static final String CREATE_TABLE_ASSET = "CREATE TABLE "
            + TABLE_GROUP_VIEW+"("+KEY_ASSETID+" TEXT,"+KEY_BARCODE+" TEXT,"+ KEY_COMPANY+" TEXT,"+
            KEY_DIVISION+" TEXT,"+KEY_LOCATION+" TEXT,"+KEY_SUBLOC+" TEXT,"+KEY_DEVICETYPE+" TEXT,"+
            KEY_ASSETUID +" TEXT,"+KEY_USERID+" TEXT,"+ KEY_VERDATE+" TEXT,"+
            KEY_STATUS+" TEXT,"+KEY_WORKDEPT +" TEXT,"+
            KEY_DEPT+" TEXT,"+KEY_CUSTODIAN+" TEXT,"+KEY_USEDBY+" TEXT,"+KEY_RFC+" TEXT,"+
            KEY_ID+" TEXT,"+KEY_ENTRYDATE+" TEXT,"+KEY_COMMENTS+" TEXT,"+KEY_QTY+" TEXT )";
    /**
     * Inserts one row built from the model and reports success. Returns true only when
     * SQLiteDatabase.insert yields a row ID above zero; insert returns -1 on failure, which gives
     * false. Example: inserting into an empty table usually returns row ID 1, so the method
     * returns true.
     */
    public static boolean addasset(Context context, AssetVerification_model assetVerification_model) {
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        if(db !=null)
        {
            // Each put is keyed by column name, so the order of these lines is free; a null from a
            // getter is stored as SQL NULL, which some get methods later turn into an empty
            // string.
            ContentValues values=new ContentValues();
            values.put(KEY_ID,assetVerification_model.getId());
            values.put(KEY_ASSETUID,assetVerification_model.getAssetuid());
            values.put(KEY_ASSETID,assetVerification_model.getAssetid());
            values.put(KEY_BARCODE,assetVerification_model.getBarcode());
            values.put(KEY_COMPANY,assetVerification_model.getCompanyid());
            values.put(KEY_DEVICETYPE,assetVerification_model.getDevicetype());
            values.put(KEY_ENTRYDATE,assetVerification_model.getEntrydate());
            values.put(KEY_LOCATION,assetVerification_model.getLocationid());
            values.put(KEY_QTY,assetVerification_model.getQuantity());
            values.put(KEY_STATUS,assetVerification_model.getStatus());
            values.put(KEY_SUBLOC,assetVerification_model.getSublocid());
            values.put(KEY_USERID,assetVerification_model.getUserid());
            values.put(KEY_VERDATE,assetVerification_model.getVer_date());
            values.put(KEY_DIVISION,assetVerification_model.getDivisionid());
            values.put(KEY_DEPT,assetVerification_model.getDept());
            values.put(KEY_WORKDEPT,assetVerification_model.getWorkdept());
            values.put(KEY_USEDBY,assetVerification_model.getUsedby());
            values.put(KEY_RFC,assetVerification_model.getRfc());
            values.put(KEY_CUSTODIAN,assetVerification_model.getCustodian());
            values.put(KEY_COMMENTS,assetVerification_model.getComments());
            // The database is closed before the result is checked, so the connection is released
            // on both the success and failure paths.
            long i=db.insert(TABLE_GROUP_VIEW,null,values);
            db.close();
            if(i>0)
            {
                return true;
            }

        }
        else {
            db.close();
        }
        // Reached when the insert failed or no database was obtained.
        return false;
    }
    /**
     * Returns the ver_date value of every row, one list entry per row, with NULL values kept as
     * null entries. An empty table gives an empty list, not null.
     */
    public static ArrayList<String> getVerificationDate(Context context) {
        ArrayList<String> verification_dates=new ArrayList<>();
        // Declared outside the if so the cursor can be closed after the block whether or not the
        // query ran.
        Cursor cursor = null;
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        if (db != null) {
            // Selects a single column with no WHERE or ORDER BY, so the list length equals the
            // table's row count and the order is whatever SQLite returns for a plain scan.
            String countQuery = "SELECT " + KEY_VERDATE + " FROM " + TABLE_GROUP_VIEW;
            cursor = db.rawQuery(countQuery, null);
            // moveToFirst returns false on an empty result, which skips the do-while; without this
            // guard the loop would read from a cursor with no current row.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String verification_date = cursor.getString(cursor.getColumnIndexOrThrow(KEY_VERDATE));
                    verification_dates.add(verification_date);
                } while (cursor.moveToNext());
            }
        }
        // Closing the cursor before the database releases the query's resources in dependency
        // order.
        if (cursor != null) cursor.close();
        db.close();
        return verification_dates;
    }

    /**
     * Sets the status column on every row whose assetuid equals the second argument and returns
     * how many rows changed. Example: if two rows share that assetuid, both are updated and 2 is
     * returned; if none match, nothing changes and 0 is returned.
     */
    public static int updatestatus(Context context,String verificationdate,String status) {
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_STATUS, status);
        // The value is bound through the ? placeholder rather than concatenated into SQL, so
        // quotes in the argument are matched literally.
        int rows = db.update(
                TABLE_GROUP_VIEW, values, KEY_ASSETUID
                        + " = ?",
                new String[]{verificationdate});
        db.close();
        return rows;

    }

    /**
     * Works like updatestatus but writes its third argument into the comments column, again
     * matching rows by assetuid and returning the number of rows updated.
     */
    public static int updatecommets(Context context,String verificationdate,String status) {
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_COMMENTS, status);
        int rows = db.update(
                TABLE_GROUP_VIEW, values, KEY_ASSETUID
                        + " = ?",
                new String[]{verificationdate});
        db.close();
        return rows;

    }

    /**
     * Returns the rfc value of every row. Unlike getVerificationDate, NULL values are turned into
     * empty strings, so the list never holds null. Example: three rows whose rfc values are A,
     * NULL and C give the list A, empty string, C.
     */
    public static ArrayList<String> getRfc(Context context) {
        ArrayList<String> rfc=new ArrayList<>();
        Cursor cursor = null;
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        if (db != null) {
            String countQuery = "SELECT " + KEY_RFC+ " FROM " + TABLE_GROUP_VIEW;
            cursor = db.rawQuery(countQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String rfc1 = cursor.getString(cursor.getColumnIndexOrThrow(KEY_RFC));
                    // Check for null before adding to the ArrayList
                    if (rfc1 != null) {
                        rfc.add(rfc1);
                    } else {
                        // Missing values are stored as empty strings
                        rfc.add("");
                    }

                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        db.close();
        return rfc;
    }

    /**
     * Returns the id column of every row, keeping NULL values as null entries.
     */
    public static ArrayList<String> getid(Context context) {
        ArrayList<String> id=new ArrayList<>();
        Cursor cursor = null;
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        if (db != null) {
            String countQuery = "SELECT " + KEY_ID+ " FROM " + TABLE_GROUP_VIEW;
            cursor = db.rawQuery(countQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String id1 = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID));
                    id.add(id1);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        db.close();
        return id;
    }
    /**
     * Returns the comments column of every row with NULL replaced by an empty string, matching the
     * handling in getRfc.
     */
    public static ArrayList<String> getComments(Context context) {
        ArrayList<String> comments=new ArrayList<>();
        Cursor cursor = null;
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        if (db != null) {
            String countQuery = "SELECT " + KEY_COMMENTS+ " FROM " + TABLE_GROUP_VIEW;
            cursor = db.rawQuery(countQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String comments_db = cursor.getString(cursor.getColumnIndexOrThrow(KEY_COMMENTS));
                    // Check for null before adding to the ArrayList
                    if (comments_db != null) {
                        comments.add(comments_db);
                    } else {
                        // Missing values are stored as empty strings
                        comments.add("");
                    }

                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        db.close();
        return comments;
    }
    /**
     * Returns the usedby column of every row, with NULL mapped to an empty string so the list
     * holds no null entries.
     */
    public static ArrayList<String> getusedby(Context context) {
        ArrayList<String> usedby=new ArrayList<>();
        Cursor cursor = null;
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        if (db != null) {
            String countQuery = "SELECT " + KEY_USEDBY+ " FROM " + TABLE_GROUP_VIEW;
            cursor = db.rawQuery(countQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String usedby_db = cursor.getString(cursor.getColumnIndexOrThrow(KEY_USEDBY));
                    if (usedby_db != null) {
                        usedby.add(usedby_db);
                    } else {
                        // Missing values are stored as empty strings
                        usedby.add("");
                    }
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        db.close();
        return usedby;
    }
    /**
     * Returns the custodian column of every row, with NULL mapped to an empty string.
     */
    public static ArrayList<String> getcustodian(Context context) {
        ArrayList<String> custodian=new ArrayList<>();
        Cursor cursor = null;
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        if (db != null) {
            String countQuery = "SELECT " + KEY_CUSTODIAN+ " FROM " + TABLE_GROUP_VIEW;
            cursor = db.rawQuery(countQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String custodian_db = cursor.getString(cursor.getColumnIndexOrThrow(KEY_CUSTODIAN));
                    if (custodian_db!=null){
                        custodian.add(custodian_db);
                    }else {
                        custodian.add("");
                    }
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        db.close();
        return custodian;
    }
    /**
     * Returns the dept column of every row, leaving NULL values as null entries.
     */
    public static ArrayList<String> getDept(Context context) {
        ArrayList<String> dept=new ArrayList<>();
        Cursor cursor = null;
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        if (db != null) {
            String countQuery = "SELECT " + KEY_DEPT+ " FROM " + TABLE_GROUP_VIEW;
            cursor = db.rawQuery(countQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String dept_db = cursor.getString(cursor.getColumnIndexOrThrow(KEY_DEPT));
                    dept.add(dept_db);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        db.close();
        return dept;
    }
    /**
     * Returns the workdept column of every row, leaving NULL values as null entries.
     */
    public static ArrayList<String> getWorkdept(Context context) {
        ArrayList<String> workdept=new ArrayList<>();
        Cursor cursor = null;
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        if (db != null) {
            String countQuery = "SELECT " + KEY_WORKDEPT+ " FROM " + TABLE_GROUP_VIEW;
            cursor = db.rawQuery(countQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String workdept_db = cursor.getString(cursor.getColumnIndexOrThrow(KEY_WORKDEPT));
                    workdept.add(workdept_db);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        db.close();
        return workdept;
    }
    /**
     * Despite the method name, reads the assetuid column rather than the assetid column; the same
     * column is the match key in updatestatus and updatecommets.
     */
    public static ArrayList<String> getAssetid(Context context) {
        ArrayList<String> assetid=new ArrayList<>();
        Cursor cursor = null;
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        if (db != null) {
            String countQuery = "SELECT " + KEY_ASSETUID+ " FROM " + TABLE_GROUP_VIEW;
            cursor = db.rawQuery(countQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String assetid_db = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ASSETUID));
                    assetid.add(assetid_db);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        db.close();
        return assetid;
    }
    /**
     * Returns the companyid column of every row, keeping NULL values as null entries.
     */
    public static ArrayList<String> getCompany(Context context) {
        ArrayList<String> company=new ArrayList<>();
        Cursor cursor = null;
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        if (db != null) {
            String countQuery = "SELECT " + KEY_COMPANY+ " FROM " + TABLE_GROUP_VIEW;
            cursor = db.rawQuery(countQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String company_db = cursor.getString(cursor.getColumnIndexOrThrow(KEY_COMPANY));
                    company.add(company_db);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        db.close();
        return company;
    }
    /**
     * Returns the divisionid column of every row, keeping NULL values as null entries.
     */
    public static ArrayList<String> getDivisionid(Context context) {
        ArrayList<String> division=new ArrayList<>();
        Cursor cursor = null;
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        if (db != null) {
            String countQuery = "SELECT " + KEY_DIVISION+ " FROM " + TABLE_GROUP_VIEW;
            cursor = db.rawQuery(countQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String division_db = cursor.getString(cursor.getColumnIndexOrThrow(KEY_DIVISION));
                    division.add(division_db);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        db.close();
        return division;
    }
    /**
     * Returns the locationid column of every row, keeping NULL values as null entries.
     */
    public static ArrayList<String> getLocationid(Context context) {
        ArrayList<String> location=new ArrayList<>();
        Cursor cursor = null;
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        if (db != null) {
            String countQuery = "SELECT " + KEY_LOCATION+ " FROM " + TABLE_GROUP_VIEW;
            cursor = db.rawQuery(countQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String location_db = cursor.getString(cursor.getColumnIndexOrThrow(KEY_LOCATION));
                    location.add(location_db);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        db.close();
        return location;
    }
    /**
     * Returns the sublocid column of every row, keeping NULL values as null entries.
     */
    public static ArrayList<String> getSublocid(Context context) {
        ArrayList<String> subloc=new ArrayList<>();
        Cursor cursor = null;
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        if (db != null) {
            String countQuery = "SELECT " + KEY_SUBLOC+ " FROM " + TABLE_GROUP_VIEW;
            cursor = db.rawQuery(countQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String subloc_db = cursor.getString(cursor.getColumnIndexOrThrow(KEY_SUBLOC));
                    subloc.add(subloc_db);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        db.close();
        return subloc;
    }

    /**
     * Returns the devicetype column of every row, keeping NULL values as null entries.
     */
    public static ArrayList<String> getDevicetype(Context context) {
        ArrayList<String> device=new ArrayList<>();
        Cursor cursor = null;
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        if (db != null) {
            String countQuery = "SELECT " + KEY_DEVICETYPE+ " FROM " + TABLE_GROUP_VIEW;
            cursor = db.rawQuery(countQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String device_db = cursor.getString(cursor.getColumnIndexOrThrow(KEY_DEVICETYPE));
                    device.add(device_db);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        db.close();
        return device;
    }
    /**
     * Returns the quantity column of every row as strings, because the column has TEXT affinity;
     * callers needing a number must parse each entry.
     */
    public static ArrayList<String> getQuantity(Context context) {
        ArrayList<String> quantity=new ArrayList<>();
        Cursor cursor = null;
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        if (db != null) {
            String countQuery = "SELECT " + KEY_QTY+ " FROM " + TABLE_GROUP_VIEW;
            cursor = db.rawQuery(countQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String qty = cursor.getString(cursor.getColumnIndexOrThrow(KEY_QTY));
                    quantity.add(qty);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        db.close();
        return quantity;
    }
    /**
     * Returns the entrydate column of every row, keeping NULL values as null entries.
     */
    public static ArrayList<String> getEntrydate(Context context) {
        ArrayList<String> entrydate=new ArrayList<>();
        Cursor cursor = null;
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        if (db != null) {
            String countQuery = "SELECT " + KEY_ENTRYDATE+ " FROM " + TABLE_GROUP_VIEW;
            cursor = db.rawQuery(countQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String entrydate_db = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ENTRYDATE));
                    entrydate.add(entrydate_db);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        db.close();
        return entrydate;
    }
    /**
     * Returns the userid column of every row, keeping NULL values as null entries.
     */
    public static ArrayList<String> getUserid(Context context) {
        ArrayList<String> userid=new ArrayList<>();
        Cursor cursor = null;
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        if (db != null) {
            String countQuery = "SELECT " + KEY_USERID+ " FROM " + TABLE_GROUP_VIEW;
            cursor = db.rawQuery(countQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String userid_db = cursor.getString(cursor.getColumnIndexOrThrow(KEY_USERID));
                    userid.add(userid_db);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        db.close();
        return userid;
    }
    /**
     * Returns the status column of every row, including values written by updatestatus, with NULL
     * kept as null entries.
     */
    public static ArrayList<String> getStatus(Context context) {
        ArrayList<String> status=new ArrayList<>();
        Cursor cursor = null;
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        if (db != null) {
            String countQuery = "SELECT " + KEY_STATUS+ " FROM " + TABLE_GROUP_VIEW;
            cursor = db.rawQuery(countQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String status_db = cursor.getString(cursor.getColumnIndexOrThrow(KEY_STATUS));
                    status.add(status_db);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        db.close();
        return status;
    }
    /**
     * Returns the barcode column of every row, with NULL mapped to an empty string.
     */
    public static ArrayList<String> getBarcode(Context context) {
        ArrayList<String> barcode=new ArrayList<>();
        Cursor cursor = null;
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        if (db != null) {
            String countQuery = "SELECT " + KEY_BARCODE+ " FROM " + TABLE_GROUP_VIEW;
            cursor = db.rawQuery(countQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String barcode_db = cursor.getString(cursor.getColumnIndexOrThrow(KEY_BARCODE));
                    if (barcode_db != null) {
                        barcode.add(barcode_db);
                    } else {
                        barcode.add("");
                    }
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        db.close();
        return barcode;
    }

    /**
     * Removes every row from the table while leaving the table and its columns in place, so
     * addasset can be called again right away.
     */
    public static void deleteentirerow(Context context) {
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        // Has no WHERE clause, so it clears all rows in one statement and returns no count.
        db.execSQL("delete from "+TABLE_GROUP_VIEW);
        db.close();
    }
}
