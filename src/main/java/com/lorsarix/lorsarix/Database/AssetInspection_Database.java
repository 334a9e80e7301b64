/*
 * Stores and reads the asset inspection rows kept on the device in the asset_inspection table of
 * the database that DatabaseHelper opens. addproflie flattens one schedule and its asset list into
 * one row per asset. It takes schedule fields from the model and location, custodian and
 * inspection details from each asset, and marks each row Done or Pending. The query methods read
 * those rows back by status, by sublocation id or by a search text, and turn each row into an
 * InspectionData or a plain string. Every method opens its own helper and closes the database
 * before returning, so calls share no connection.
 */
package com.lorsarix.lorsarix.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorsarix.lorsarix.Model.AssetSchedulerData;
import com.lorsarix.lorsarix.Model.InspectionData;
import com.lorsarix.lorsarix.Model.SchedulerAssetlist;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The column constants are shared by the CREATE statement, the insert and the queries, so renaming
 * one changes all three together. A table already on a device keeps its old columns, because
 * DatabaseHelper only rebuilds tables on a version bump.
 */
public class AssetInspection_Database {

    /**
     * DatabaseHelper.onUpgrade drops this table by spelling out the same string rather than using
     * this constant.
     */
    public static final String TABLE_ASSETINSPECTION = "asset_inspection";

    /**
     * Holds the asset id taken from each list entry, not a local key; nothing in the table stops
     * the same id appearing in several rows.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_RFC = "rfc";
    public static final String KEY_ASSETNAME = "assetname";
    public static final String KEY_BARCODE = "barcode";
    public static final String KEY_COMPANYNAME = "companyname";
    public static final String KEY_DIVISIONNAME = "divisionname";
    public static final String KEY_LOCNAME = "locname";
    public static final String KEY_SUBLOCNAME = "sublocname";
    public static final String KEY_BLOCKNAME = "blockname";
    public static final String KEY_LOCID = "locid";
    public static final String KEY_SUBLOCID = "sublocid";
    public static final String KEY_SECTIONID = "sectionid";
    public static final String KEY_SECTIONNAME = "sectionname";
    public static final String KEY_BLOCKID = "blockid";
    public static final String KEY_DIVISIONID = "divisionid";
    public static final String KEY_COMPANYID = "companyid";
    public static final String KEY_SERIALNO = "serialno";
    public static final String KEY_SCHEDULEID = "scheduleid";
    public static final String KEY_SCHEDULECODE = "schedulecode";
    public static final String KEY_SCHEDULENAME = "schedulename";
    public static final String KEY_SCHEDULETYPE = "scheduletype";
    public static final String KEY_SCHEDULETYPE_ID = "scheduletypeid";
    public static final String KEY_INSPECTIONDATE = "inspection_date";
    /**
     * addproflie writes only "Done" or "Pending" here, and the status filters in the query methods
     * match those exact strings.
     */
    public static final String KEY_STATUS = "status";
    /**
     * Holds the asset's checklist as produced by String.valueOf, while KEY_CHECKLIST holds the
     * comma-joined pm_cali_problem entries from the inspection object.
     */
    public static final String KEY_LIST = "list";
    public static final String KEY_REMARKS = "remarks";
    public static final String KEY_CONDITION = "condition";
    public static final String KEY_CHECKLIST = "checklist";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_WORKDEPARTMENTID = "workdepartmentid";
    public static final String KEY_USEDBYID = "usedbyid";
    public static final String KEY_USEDBYNAME = "usedbyname";
    public static final String KEY_CUSTODIANID = "custodianid";
    public static final String KEY_CUSTODIANNAME = "custodianname";
    /**
     * Filled from the schedule model's code, which is the same value written to KEY_SCHEDULECODE.
     */
    public static final String KEY_INSPECTEDID = "inspectedid";


    /**
     * The table has no primary key or unique column, so inserting the same schedule twice leaves
     * duplicate rows. Only sublocid has INTEGER affinity: SQLite stores numeric text put there as
     * an integer, which makes ORDER BY sublocid sort those ids numerically, for example 2 before
     * 10.
     */
    public static final String CREATE_TABLE_ASSETINSPECTION =
            "CREATE TABLE " + TABLE_ASSETINSPECTION + "(" + KEY_ID + " TEXT," + KEY_RFC + " TEXT,"
                    + KEY_ASSETNAME + " TEXT, "
                    + KEY_LOCID + " TEXT, "
                    + KEY_SUBLOCID + " INTEGER, "
                    + KEY_COMPANYID + " TEXT, "
                    + KEY_DIVISIONID + " TEXT, "
                    + KEY_BLOCKID + " TEXT, "
                    + KEY_SECTIONID + " TEXT, "
                    + KEY_BARCODE + " TEXT, "
                    + KEY_SCHEDULEID + " TEXT, "
                    + KEY_SCHEDULECODE + " TEXT, "
                    + KEY_SCHEDULENAME + " TEXT, "
                    + KEY_SCHEDULETYPE + " TEXT, "
                    + KEY_WORKDEPARTMENTID + " TEXT, "
                    + KEY_INSPECTIONDATE + " TEXT, "
                    + KEY_STATUS + " TEXT, "
                    + KEY_LOCNAME + " TEXT, "
                    + KEY_SUBLOCNAME + " TEXT, "
                    + KEY_COMPANYNAME + " TEXT, "
                    + KEY_DIVISIONNAME + " TEXT, "
                    + KEY_BLOCKNAME + " TEXT, "
                    + KEY_LIST + " TEXT, "
                    + KEY_USEDBYID + " TEXT, "
                    + KEY_USEDBYNAME + " TEXT, "
                    + KEY_CONDITION + " TEXT, "
                    + KEY_REMARKS + " TEXT, "
                    + KEY_SCHEDULETYPE_ID + " TEXT, "
                    + KEY_CUSTODIANID + " TEXT, "
                    + KEY_SERIALNO + " TEXT, "
                    + KEY_IMAGE + " TEXT, "
                    + KEY_CUSTODIANNAME + " TEXT, "
                    + KEY_INSPECTEDID + " TEXT, "
                    + KEY_CHECKLIST + " TEXT, "
                    + KEY_SECTIONNAME + " TEXT"
                    + " )";

    /**
     * All members are static and this constructor sets nothing, so callers use the class without
     * an instance.
     */
    public AssetInspection_Database() {
    }


    /**
     * Writes one row per asset in model.getSchedulerAssets() and copies the schedule-level fields
     * from model into every row. Returns true when the loop reached the last index: for three
     * assets id ends at 2, and 2 == 3 - 1 is true, while an empty list leaves id at 0, and 0 == -1
     * is false. The return values of the individual inserts do not enter the result.
     */
    public static boolean addproflie(Context context, AssetSchedulerData model) {

        DatabaseHelper helper = new DatabaseHelper(context);
        long id = 0;
        SQLiteDatabase db = helper.getWritableDatabase();
        if (db != null) {

            // The asset list is read once and then indexed by position inside the loop.
            List<SchedulerAssetlist> aa = model.getSchedulerAssets();
            int sise = model.getSchedulerAssets().size();

            for (int i = 0; i < sise; i++) {

                ContentValues values = new ContentValues();

                if (model != null) {

                    values.put(KEY_INSPECTEDID, model.getCode());

                    // These defaults make rows with no checklist array or no image hold empty text
                    // instead of NULL; the inspection block below overwrites them when the data is
                    // present.
                    values.put(KEY_CHECKLIST, "");
                    values.put(KEY_IMAGE, "");
                    if (aa.get(i).getInspection() != null) {
                        // A non-null inspection that is not a JSON object, such as an array, skips
                        // this block and also the else branch below, so condition and remarks stay
                        // unset and read back as null.
                        if (aa.get(i).getInspection().isJsonObject()) {

                            JsonObject objInspect = aa.get(i).getInspection().getAsJsonObject();
                            // The inspection object must contain condition, remarks,
                            // inspection_date and image. Gson's get returns null for a missing
                            // key, so the chained call throws and ends the run, and rows inserted
                            // before that point stay in the table.
                            String condition = objInspect.get("condition").getAsString();
                            String remarks = objInspect.get("remarks").getAsString();
                            values.put(KEY_INSPECTIONDATE, objInspect.get("inspection_date").getAsString());

                            // Only the url of the first image object is stored; an empty array
                            // keeps the "" default.
                            JsonArray jsonArrayImage = objInspect.get("image").getAsJsonArray();
                            if (jsonArrayImage.size() > 0)
                                values.put(KEY_IMAGE, jsonArrayImage.get(0).getAsJsonObject().get("url").getAsString());

                            // The checklist is optional: when the key is absent or is not an
                            // array, KEY_CHECKLIST keeps its "" default.
                            if (objInspect.has("pm_cali_problem") && objInspect.get("pm_cali_problem").isJsonArray()) {
                                JsonArray checklist = objInspect.get("pm_cali_problem").getAsJsonArray();
                                String check = "";
                                // Each entry is followed by a comma, so ["Leak","Noise"] is stored
                                // as "Leak,Noise,", and anything reading the column must allow for
                                // the trailing comma.
                                for (int h = 0; h < checklist.size(); h++) {
                                    check += checklist.get(h).getAsString() + ",";
                                }
                                values.put(KEY_CHECKLIST, check);
                            }
                            values.put(KEY_CONDITION, condition);
                            values.put(KEY_REMARKS, remarks);
                        }
                    } else {
                        // With no inspection at all, condition and remarks are stored as empty
                        // text, while the inspection date column is left NULL.
                        values.put(KEY_CONDITION, "");
                        values.put(KEY_REMARKS, "");
                    }
                    values.put(KEY_SCHEDULETYPE_ID, model.getInspectionTypeId());
                    // Barcode, rfc and name are trimmed before storing, which matters for the
                    // exact barcode match and the name prefix match in getdatabysearch.
                    values.put(KEY_BARCODE, String.valueOf(aa.get(i).getBar_code()).trim());
                    values.put(KEY_LIST, String.valueOf(aa.get(i).getChecklist()));
                    values.put(KEY_ID, String.valueOf(aa.get(i).getId()));
                    values.put(KEY_RFC, String.valueOf(aa.get(i).getRfc()).trim());
                    values.put(KEY_ASSETNAME, String.valueOf(aa.get(i).getName()).trim());
                    values.put(KEY_BLOCKID, String.valueOf(aa.get(i).getBlockId()));
                    values.put(KEY_SECTIONID, String.valueOf(aa.get(i).getSectionId()));
                    values.put(KEY_LOCID, String.valueOf(aa.get(i).getLocationId()));
                    values.put(KEY_SUBLOCID, String.valueOf(aa.get(i).getSublocationId()));
                    values.put(KEY_COMPANYID, String.valueOf(aa.get(i).getCompanyId()));
                    values.put(KEY_DIVISIONID, String.valueOf(aa.get(i).getDivisionId()));
                    values.put(KEY_SERIALNO, String.valueOf(aa.get(i).getSerial_no()));
                    values.put(KEY_SCHEDULEID, model.getApiId());
                    values.put(KEY_SCHEDULECODE, model.getCode());
                    values.put(KEY_SCHEDULENAME, model.getName());
                    values.put(KEY_SCHEDULETYPE, model.getInspectionType());
                    values.put(KEY_WORKDEPARTMENTID, model.getWorkdepartmentid());
                    // Status comes only from the asset's inspected flag, not from whether any
                    // inspection data was parsed above.
                    if (aa.get(i).getInspected())
                        values.put(KEY_STATUS, "Done");
                    else
                        values.put(KEY_STATUS, "Pending");

                    // Each name column is written only when its nested object exists; otherwise
                    // that column stays NULL rather than empty.
                    if (aa.get(i).getLocation() != null)
                        values.put(KEY_LOCNAME, String.valueOf(aa.get(i).getLocation().getName()));

                    if (aa.get(i).getSublocation() != null)
                        values.put(KEY_SUBLOCNAME, String.valueOf(aa.get(i).getSublocation().getName()));

                    if (aa.get(i).getBlock() != null)
                        values.put(KEY_BLOCKNAME, String.valueOf(aa.get(i).getBlock().getName()));

                    if (aa.get(i).getSection() != null)
                        values.put(KEY_SECTIONNAME, String.valueOf(aa.get(i).getSection().getName()));

                    // The used-by and custodian ids and names are written in pairs from the same
                    // object, so each pair is either fully set or fully NULL.
                    if (aa.get(i).getSusedby() != null) {
                        values.put(KEY_USEDBYID, String.valueOf(aa.get(i).getSusedby().getId()));
                        values.put(KEY_USEDBYNAME, String.valueOf(aa.get(i).getSusedby().getName()));
                    }
                    if (aa.get(i).getCustodian() != null) {
                        values.put(KEY_CUSTODIANID, String.valueOf(aa.get(i).getCustodian().getId()));
                        values.put(KEY_CUSTODIANNAME, String.valueOf(aa.get(i).getCustodian().getName()));
                    }

                    // With no key on the table there is nothing to conflict with, so each
                    // successful insert adds a new row.
                    db.insert(TABLE_ASSETINSPECTION, null, values);
                    // index of the last processed row, compared with the last index on return
                    id = i;
                }
            }
            // The database is closed only after the loop ends, so all the inserts share one open
            // connection.
            db.close();
            return id == sise - 1;
        } else {
            db.close();
            return false;
        }
    }

    /**
     * Returns the schedule code of every row whose sublocid equals the given id, one entry per
     * row, so five assets under one schedule yield that code five times. Returns an empty array
     * when no row matches.
     */
    public static String[] getSchedulecode(Context context, String sublocId) {
        DatabaseHelper helper = new DatabaseHelper(context);
        String[] data = new String[0];
        SQLiteDatabase db = helper.getWritableDatabase();
        if (db != null) {
            // The id is bound as text; against the INTEGER-affinity column, SQLite converts
            // numeric text before comparing, so "12" matches a stored 12.
            Cursor cursor = db.rawQuery("SELECT  " + KEY_SCHEDULECODE + " FROM " + TABLE_ASSETINSPECTION + " where " + KEY_SUBLOCID + "= ?", new String[]{String.valueOf(sublocId)});

            // The array is sized from the row count before iterating, so each row fills exactly
            // one slot.
            data = new String[cursor.getCount()];
            int i = 0;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        data[i] = (cursor.getString(cursor.getColumnIndexOrThrow(KEY_SCHEDULECODE)));
                        i++;

                    } while (cursor.moveToNext());

                }
                cursor.close();

            }
        }
        db.close();
        return data;
    }

    /**
     * Returns each distinct sublocation name among rows whose sublocid is not NULL: the IN
     * subquery lists every sublocid in the table, and a NULL sublocid never satisfies IN. Two
     * sublocations that share a name collapse into one entry, and rows with no name can add a
     * single null entry.
     */
    public static String[] getDistinstLocidlocname(Context context) {
        DatabaseHelper helper = new DatabaseHelper(context);
        String[] data = new String[0];
        SQLiteDatabase db = helper.getWritableDatabase();
        if (db != null) {
            Cursor cursor = db.rawQuery("SELECT distinct " + KEY_SUBLOCNAME + " FROM " + TABLE_ASSETINSPECTION + " where " + KEY_SUBLOCID + " in ( SELECT distinct " + KEY_SUBLOCID + " FROM " + TABLE_ASSETINSPECTION + ")", null);

            data = new String[cursor.getCount()];
            int i = 0;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        data[i] = (cursor.getString(cursor.getColumnIndexOrThrow(KEY_SUBLOCNAME)));
                        i++;

                    } while (cursor.moveToNext());

                }
                cursor.close();

            }
        }
        db.close();
        return data;
    }

    /**
     * Takes no sublocation id and returns rows filtered by status and ordered by sublocid:
     * pendingflag 0 gives Pending rows, 1 gives Done rows and 2 gives both. Any other flag leaves
     * the query as an empty string.
     */
    public static List<InspectionData> getdatabysublocid(Context context, int pendingflag) {
        List<InspectionData> statusData = new ArrayList<>();
        DatabaseHelper helper = new DatabaseHelper(context);
        String selectQuery = null;

        SQLiteDatabase db = helper.getWritableDatabase();
        if (db != null) {

            selectQuery = "";
            if (pendingflag == 2) {
                // The two-value OR leaves out any row whose status is neither Pending nor Done.
                selectQuery = "SELECT * FROM " + TABLE_ASSETINSPECTION + "  where " + KEY_STATUS + "= 'Pending'  OR " + KEY_STATUS + "= 'Done' ORDER BY " + KEY_SUBLOCID;
            } else if (pendingflag == 0) {
                selectQuery = "SELECT * FROM " + TABLE_ASSETINSPECTION + "  where " + KEY_STATUS + "= 'Pending' ORDER BY " + KEY_SUBLOCID;
            } else if (pendingflag == 1) {
                selectQuery = "SELECT * FROM " + TABLE_ASSETINSPECTION + "  where " + KEY_STATUS + "= 'Done' ORDER BY " + KEY_SUBLOCID;
            }
            Cursor cursor = db.rawQuery(selectQuery, null);
            cursor.getCount();
            InspectionData model = null;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // Column values are passed by position, so this order is the order in
                        // which InspectionData's constructor receives them, and moving a line
                        // swaps fields without any error. getString on the sublocid column returns
                        // the stored integer as text.
                        model = new InspectionData(cursor.getString(cursor
                                .getColumnIndexOrThrow(KEY_ID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_RFC)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_BARCODE)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_ASSETNAME)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_LOCID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_LOCNAME)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_SUBLOCID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_SUBLOCNAME)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_BLOCKNAME)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_SECTIONNAME)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_COMPANYID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_DIVISIONID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_BLOCKID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_SECTIONID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_SCHEDULEID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_SCHEDULECODE)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_SCHEDULENAME)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_SCHEDULETYPE)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_WORKDEPARTMENTID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_INSPECTIONDATE)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_STATUS)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_LIST)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_USEDBYID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_USEDBYNAME)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_CUSTODIANID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_CUSTODIANNAME)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_INSPECTEDID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_CHECKLIST)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_CONDITION)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_REMARKS)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_SCHEDULETYPE_ID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_SERIALNO)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_IMAGE)));
                        // Rows are appended in cursor order, so the list keeps the ORDER BY
                        // sublocid ordering.
                        statusData.add(model);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        db.close();

        return statusData;
    }

    /**
     * Uses the same pendingflag meanings as getdatabysublocid and also requires a match on search:
     * barcode equal to it, asset name starting with it, or rfc containing it. For the search "PU",
     * barcode "PU", name "Pump 3" and rfc "XPU-1" all match, while barcode "PU1" on its own does
     * not.
     */
    public static List<InspectionData> getdatabysearch(Context context, int pendingflag, String search) {
        List<InspectionData> statusData = new ArrayList<>();
        DatabaseHelper helper = new DatabaseHelper(context);
        String selectQuery = null;

        SQLiteDatabase db = helper.getWritableDatabase();
        if (db != null) {

            // ?1 is the search text, bound once and reused in every condition
            selectQuery = "";
            if (pendingflag == 0) {
                // SQLite's LIKE ignores ASCII case and treats % and _ in the search text as
                // wildcards, so "p" matches "Pump", and a search containing % widens the match.
                selectQuery = "SELECT * FROM " + TABLE_ASSETINSPECTION + "  where " + KEY_STATUS + "= 'Pending' AND (" + KEY_BARCODE + " = ?1 OR " + KEY_ASSETNAME + " LIKE ?1 || '%' OR " + KEY_RFC + " LIKE '%' || ?1 || '%') ORDER BY " + KEY_SUBLOCID;
            } else if (pendingflag == 1) {
                selectQuery = "SELECT * FROM " + TABLE_ASSETINSPECTION + "  where " + KEY_STATUS + "= 'Done' AND (" + KEY_BARCODE + " = ?1 OR " + KEY_ASSETNAME + " LIKE ?1 || '%' OR " + KEY_RFC + " LIKE '%' || ?1 || '%') ORDER BY " + KEY_SUBLOCID;
            }
            if (pendingflag == 2) {
                selectQuery = "SELECT * FROM " + TABLE_ASSETINSPECTION + "  where (" + KEY_STATUS + "= 'Pending'  OR " + KEY_STATUS + "= 'Done')  AND ( " + KEY_BARCODE + " = ?1 OR " + KEY_ASSETNAME + " LIKE ?1 || '%' OR " + KEY_RFC + " LIKE '%' || ?1 || '%') ORDER BY " + KEY_SUBLOCID;
            }
            // For a flag outside 0 to 2 the query stays empty, and no argument array is passed.
            Cursor cursor = db.rawQuery(selectQuery, selectQuery.isEmpty() ? null : new String[]{String.valueOf(search)});
            cursor.getCount();
            InspectionData model = null;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        model = new InspectionData(cursor.getString(cursor
                                .getColumnIndexOrThrow(KEY_ID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_RFC)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_BARCODE)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_ASSETNAME)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_LOCID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_LOCNAME)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_SUBLOCID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_SUBLOCNAME)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_BLOCKNAME)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_SECTIONNAME)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_COMPANYID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_DIVISIONID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_BLOCKID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_SECTIONID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_SCHEDULEID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_SCHEDULECODE)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_SCHEDULENAME)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_SCHEDULETYPE)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_WORKDEPARTMENTID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_INSPECTIONDATE)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_STATUS)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_LIST)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_USEDBYID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_USEDBYNAME)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_CUSTODIANID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_CUSTODIANNAME)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_INSPECTEDID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_CHECKLIST)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_CONDITION)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_REMARKS)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_SCHEDULETYPE_ID)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_SERIALNO)),
                                cursor.getString(cursor
                                        .getColumnIndexOrThrow(KEY_IMAGE)));
                        statusData.add(model);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        db.close();

        return statusData;
    }

    /**
     * Removes every row but keeps the table, so later addproflie calls need no schema step first.
     */
    public static void deleteTable(Context context) {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        db.execSQL("delete from " + TABLE_ASSETINSPECTION);
        db.close();
    }


}
