/*
 * Keeps trip expense entries in a local SQLite table named tripexpense with nine text columns.
 * addproflie inserts one row from its string arguments, getExpense reads every row back as
 * TripExpenseModel objects, and deleteTable removes all rows while keeping the table. Each method
 * opens its own writable database through a new DatabaseHelper and closes it before returning
 * normally.
 */
package com.lorsarix.lorsarix.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorsarix.lorsarix.Model.TripExpenseModel;

import java.util.ArrayList;
import java.util.List;

public class TripExpense_database {
    public static final String TABLE_TRIPEXPENSE = "tripexpense";
    // field names
    public static final String KEY_SUPPLIER = "supplier";
    public static final String KEY_ID = "id";
    public static final String KEY_QTY = "qty";
    public static final String KEY_ODOMETER = "odometer";
    public static final String KEY_TYPE = "type";
    public static final String KEY_INTENT = "intent";
    public static final String KEY_RATE = "rate";
    public static final String KEY_REFNO = "refno";
    public static final String KEY_REMARK = "remark";

    /**
     * All columns are TEXT and there is no key or unique constraint, so inserting the same recuid
     * twice produces two rows.
     */
    public static final String CREATE_TABLE_TRIPEXPENSE = "CREATE TABLE "
            + TABLE_TRIPEXPENSE + "(" + KEY_SUPPLIER + " TEXT," + KEY_ODOMETER + " TEXT," + KEY_TYPE + " TEXT,"
            + KEY_ID + " TEXT, " + KEY_QTY + " TEXT, " + KEY_INTENT + " TEXT, " + KEY_REFNO
            + " TEXT, " + KEY_RATE + " TEXT, " + KEY_REMARK + " TEXT )";
    /**
     * Inserts one row, storing recuid in the id column and each other argument in the column of
     * the same name. The row ID returned by insert is discarded, so a caller cannot tell whether
     * the insert succeeded.
     */
    public static void addproflie(Context context, String recuid,String supplier,String odometer,String type,String qty,String intent
                            ,String rate,String refno,String remark) {
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();

        if(db !=null)
        {
            ContentValues values=new ContentValues();
            values.put(KEY_SUPPLIER,supplier);
            values.put(KEY_ODOMETER,odometer);
            values.put(KEY_TYPE,type);
            values.put(KEY_QTY,qty);
            values.put(KEY_ID,recuid);
            values.put(KEY_RATE,rate);
            values.put(KEY_INTENT,intent);
            values.put(KEY_REFNO,refno);
            values.put(KEY_REMARK,remark);
            db.insert(TABLE_TRIPEXPENSE,null,values);

        }
        db.close();
    }
    /**
     * Reads every row of the table and returns one TripExpenseModel per row; an empty table yields
     * an empty list.
     */
    public static List<TripExpenseModel> getExpense(Context context) {
        List<TripExpenseModel> tripexpense = new ArrayList<>();
        String selectTableemployee = "SELECT * FROM " + TABLE_TRIPEXPENSE;

        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        if (db != null) {
            Cursor cursor = db.rawQuery(selectTableemployee, null);
            int cursorCount = cursor.getCount();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Columns are looked up by name, so the table's column order does not matter,
                    // but the values are passed in the order id, supplier, odometer, type, qty,
                    // intent, rate, refno, remark, which the constructor's parameters have to
                    // follow.
                    TripExpenseModel modal = new TripExpenseModel(
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_SUPPLIER)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_ODOMETER)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_TYPE)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_QTY)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_INTENT)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_RATE)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_REFNO)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_REMARK))
                    );
                    tripexpense.add(modal);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();
        return tripexpense;
    }

    /**
     * Deletes all rows with a single unconditional statement; the table itself remains for later
     * inserts.
     */
    public static void deleteTable(Context context)
    {
        DatabaseHelper databaseHelper=new DatabaseHelper(context);
        SQLiteDatabase db=databaseHelper.getWritableDatabase();
        db.execSQL("delete from "+TABLE_TRIPEXPENSE);
        db.close();
    }
}
