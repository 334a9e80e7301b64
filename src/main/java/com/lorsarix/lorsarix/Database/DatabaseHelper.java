/*
 * Opens the app's single SQLite file under the app's files directory and defines every table in
 * it. Each data class builds a new DatabaseHelper per call. The first open runs onCreate to make
 * all the tables, and a version bump runs onUpgrade, which drops them and calls onCreate again.
 */
package com.lorsarix.lorsarix.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static String DATABASE_NAME = "mda_a$$e#";
    /**
     * Raising this value makes onUpgrade discard the data in every table listed there.
     */
    private static int DATABASE_VERSION = 1;
    private final String dbPath;

    public DatabaseHelper(Context context) {
        // An absolute path is passed as the name, so SQLiteOpenHelper opens the file inside the
        // hidden folder instead of the default databases directory.
        super(context, getCustomDatabasePath(context), null, DATABASE_VERSION);
        this.dbPath = getCustomDatabasePath(context);
    }

    /**
     * Creates the folder on first use; later calls find it already there and return the same path.
     */
    private static String getCustomDatabasePath(Context context) {
        File hiddenDir = new File(context.getFilesDir(), "hidden");
        if (!hiddenDir.exists()) {
            hiddenDir.mkdirs();
        }
        return new File(hiddenDir, DATABASE_NAME).getAbsolutePath();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Runs only when the database file does not exist yet, so a table added here reaches
        // existing installs only through a version bump.
        db.execSQL("CREATE TABLE tripexpense(supplier TEXT,odometer TEXT,type TEXT,id TEXT, qty TEXT, intent TEXT, refno TEXT, rate TEXT, remark TEXT )");

        db.execSQL(DatabaseHelperFor_AccountGroup.CREATE_TABLE_ACCOUNTGROUP);

        db.execSQL("CREATE TABLE addcountry(id INTEGER PRIMARY KEY,countrycode TEXT,countryname TEXT, countrycurrency TEXT, countrydecimal TEXT )");

        db.execSQL("CREATE TABLE taskgroup(id INTEGER PRIMARY KEY,groupname TEXT, type TEXT )");

        db.execSQL("CREATE TABLE tasktable(id INTEGER PRIMARY KEY,taskname TEXT,taskdate TEXT,taskdatesort INTEGER,tasknotification TEXT,tasknote TEXT,taskgroupid TEXT,taskgroupnmae TEXT,expireflag TEXT,tasktime TEXT )");

        db.execSQL("CREATE TABLE localnotification(notification_title TEXT,user TEXT,image TEXT,date TEXT,time DATETIME,checktime DATETIME,client TEXT,notification_message TEXT )");

        db.execSQL("CREATE TABLE add_asset(assetid TEXT,barcode TEXT,companyid TEXT,divisionid TEXT,locationid TEXT,sublocid TEXT,devicetype TEXT,assetuid TEXT,userid TEXT,ver_date TEXT,status TEXT,workdept TEXT,dept TEXT,custodian TEXT,usedby TEXT,rfc TEXT,id TEXT,entrydate TEXT,comments TEXT,quantity TEXT )");

        db.execSQL(AssetInspection_Database.CREATE_TABLE_ASSETINSPECTION);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drops the same tables that onCreate builds, then rebuilds them empty.
        db.execSQL("DROP TABLE IF EXISTS tripexpense");
        db.execSQL("DROP TABLE IF EXISTS asset_inspection");

        db.execSQL("DROP TABLE IF EXISTS addaccountgroup");
        db.execSQL("DROP TABLE IF EXISTS addcountry");

        db.execSQL("DROP TABLE IF EXISTS taskgroup");
        db.execSQL("DROP TABLE IF EXISTS tasktable");
        db.execSQL("DROP TABLE IF EXISTS localnotification");
        db.execSQL("DROP TABLE IF EXISTS add_asset");
        onCreate(db);

    }
}
