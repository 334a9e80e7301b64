package com.lorsarix.lorsarix.Parsing;

import com.lorsarix.lorsarix.connection.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static state fields and response parsers that turn JSON replies from the
 * server into those fields.
 */
public class Parser {
    /**
     * All fields are shared static state. Each parser below overwrites only its own group, and
     * callers read the fields after the parser has returned.
     */
    static String abtdes;
    static String abterror;
    static int abtlen;
    static String abtphoto;
    static String abtusstatus;
    static String accesscode;
    static String[] address;
    static String advtamount;
    static String[] alter;
    static String[] city;
    static String cityerror;
    static int citylistlen;
    static String[] cityname;
    static String citystatus;
    static String cntryerror;
    static int cntrylistlen;
    static String[] cntryname;
    static String cntrystatus;
    static String[] country;
    static String[] departname;
    static String deperror;
    static String[] depid;
    static String depstatus;
    static String[] dob;
    static String[] draddress;
    static String[] drclinicid;
    static String[] drclinicname;
    static String[] drcode;
    static String[] drcontactnum;
    static String[] drdept;
    static String[] dreducation;
    static String[] dreducationflag;
    static String[] dreducationtext;
    static String[] dremail;
    static String[] drid;
    static String[] drimage;
    static String[] drinformation;
    static String drlisterror;
    static int drlistlen;
    static String drliststatus;
    static String[] drname;
    static String[] dronlineflag;
    static String[] email;
    static String[] facdescription;
    static String facerror;
    static String[] facfee;
    static String[] facid;
    static String[] facimage;
    static int faclistlen;
    static String[] facname;
    static String facstatus;
    static String[] gender;
    static String hperror;
    static int hplen;
    static String hpstatus;
    static String hspid;
    static String hspidd;
    static String hspno;
    static String imageshow;
    static String[] inscid;
    static String[] inscompany;
    static String[] inscontact;
    static String[] inscusid;
    static String inserror;
    static String[] insid;
    static int inslen;
    static String[] insremarks;
    static String insstatus;
    static String[] insuid;
    static int len;
    static String[] news;
    static String noerror;
    static String nostatus;
    static String[] nwcusid;
    static String[] nwsdate;
    static String nwserror;
    static String[] nwshead;
    static String[] nwsid;
    static String[] nwsimage;
    static int nwslen;
    static String nwsstatus;
    static String[] nwsupadaterdate;
    static String[] nwsupadaterid;
    static String[] nwuid;
    static String[] offrImg;
    static String[] offrdes;
    static String offrerror;
    static String[] offrhsid;
    static String[] offrid;
    static int offrlstlen;
    static String offrstatus;
    static String[] offrtitle;
    static String[] pat_dob;
    static String[] pat_id;
    static String[] phno;
    static String[] pin;
    static String[] pwd;
    static String regerror;
    static int reglen;
    static String regstatus;
    static String removeadv_promocode;
    static String[] specilization;
    static String stateerror;
    static int statelistlen;
    static String[] statename;
    static String statestatus;
    static String taskupgrade;
    static String upgrade;
    static String upgrademenu;
    static String upgradenew;
    static int userappversiion;
    static String[] userid;
    static String[] username;
    static int versioncode;
    /**
     * These arrays start empty, so code that reads them before the first pharmacyResponse call
     * sees length 0 rather than null.
     */
    static String[] hpid = new String[0];
    static String[] cusid = new String[0];
    static String[] uid = new String[0];
    static String[] clincflag = new String[0];
    static String[] clincname = new String[0];
    static String[] countryy = new String[0];
    static String[] state = new String[0];
    static String[] cityy = new String[0];
    static String[] area = new String[0];
    static String[] gmap = new String[0];
    static String[] fid = new String[0];
    static String[] dep = new String[0];
    static String[] photo = new String[0];
    static String[] aboutclinic = new String[0];
    static String[] contact = new String[0];
    static String[] emergncyno = new String[0];
    static String[] emaill = new String[0];
    static String[] url = new String[0];
    /**
     * Until pharmacyResponse succeeds, latitude and longitude hold one entry of "0.000000" while
     * the other hospital arrays hold none. Code that iterates them must not assume equal lengths
     * at that point.
     */
    static String[] latitude = {"0.000000"};
    static String[] longitude = {"0.000000"};
    static String[] udate = new String[0];

    /**
     * Parses the "User_details" reply into the per-user arrays and returns the status. The return
     * is "1" on success and "0" when the server reports otherwise. If the text is not valid JSON,
     * regstatus is never assigned and the value from the previous call is returned, or null if
     * there was none.
     */
    public static String parsexxxResponse(String response) {
        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            // optString yields "" for a missing key, so a reply without "status" fails the "1"
            // test and is reported as "0".
            regstatus = cmdObj.optString("status").toString();
            regerror = cmdObj.optString("error");
            if (regstatus.equals("1")) {
                // If "User_details" is absent, getJSONArray throws. The method then returns the
                // "1" already stored, and the arrays still hold the previous parse.
                JSONArray jArray = cmdObj.getJSONArray("User_details");
                reglen = jArray.length();
                // All arrays here are parallel: index i in each refers to the same user, and each
                // is reallocated to the new length on every successful parse.
                userid = new String[reglen];
                username = new String[reglen];
                dob = new String[reglen];
                pin = new String[reglen];
                alter = new String[reglen];
                gender = new String[reglen];
                email = new String[reglen];
                phno = new String[reglen];
                pwd = new String[reglen];
                address = new String[reglen];
                city = new String[reglen];
                country = new String[reglen];
                pat_id=new String[reglen];
                pat_dob=new String[reglen];
                for (i = 0; i < reglen; i++) {
                    userid[i] = jArray.getJSONObject(i).optString("pid").toString();
                    username[i] = jArray.getJSONObject(i).optString("name").toString();
                    gender[i] = jArray.getJSONObject(i).optString("gender").toString();
                    email[i] = jArray.getJSONObject(i).optString("email").toString();
                    phno[i] = jArray.getJSONObject(i).optString("mobile").toString();
                    pwd[i] = jArray.getJSONObject(i).optString("password").toString();
                    // The "pin" value is stored in both pat_id and pin, and "dob" in both pat_dob
                    // and dob, so either name reads the same data.
                    pat_id[i] = jArray.getJSONObject(i).optString("pin").toString();
                    pat_dob[i] = jArray.getJSONObject(i).optString("dob").toString();
                    dob[i] = jArray.getJSONObject(i).optString("dob").toString();
                    pin[i] = jArray.getJSONObject(i).optString("pin").toString();
                }
            } else {
                // Any status other than "1" is normalised to "0", so callers only need to compare
                // against those two values.
                regstatus = "0";
                regerror = cmdObj.optString("error");
            }
        } catch (Exception e) {

        }
        return regstatus;
    }

    /**
     * Parses the "hospital_detail" list into the parallel hospital arrays and returns hpstatus.
     * versionResponse writes the same hpstatus and hperror fields, so whichever runs last decides
     * them.
     */
    public static String pharmacyResponse(String response) {
        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            hpstatus = cmdObj.optString("status").toString();
            hperror = cmdObj.optString("error");
            if (hpstatus.equals("1")) {
                JSONArray jArray = cmdObj.getJSONArray("hospital_detail");
                hplen = jArray.length();
                hpid = new String[hplen];
                cusid = new String[hplen];
                uid = new String[hplen];
                clincflag = new String[hplen];
                clincname = new String[hplen];
                countryy = new String[hplen];
                state = new String[hplen];
                cityy = new String[hplen];
                area = new String[hplen];
                gmap = new String[hplen];
                fid = new String[hplen];
                dep = new String[hplen];
                photo = new String[hplen];
                aboutclinic = new String[hplen];
                contact = new String[hplen];
                emergncyno = new String[hplen];
                emaill = new String[hplen];
                url = new String[hplen];
                // After a successful parse, latitude and longitude have hplen entries like the
                // other arrays, replacing their one-entry defaults.
                latitude = new String[hplen];
                longitude = new String[hplen];
                udate = new String[hplen];

                for (i = 0; i < hplen; i++) {
                    hpid[i] = jArray.getJSONObject(i).optString("cid").toString();
                    cusid[i] = jArray.getJSONObject(i).optString("cusid").toString();
                    uid[i] = jArray.getJSONObject(i).optString("uid").toString();
                    clincflag[i] = jArray.getJSONObject(i).optString("clinic_flag").toString();
                    clincname[i] = jArray.getJSONObject(i).optString("clinicname").toString();
                    countryy[i] = jArray.getJSONObject(i).optString("country").toString();
                    state[i] = jArray.getJSONObject(i).optString("state").toString();
                    cityy[i] = jArray.getJSONObject(i).optString("city").toString();
                    area[i] = jArray.getJSONObject(i).optString("area").toString();
                    gmap[i] = jArray.getJSONObject(i).optString("gmap").toString();
                    fid[i] = jArray.getJSONObject(i).optString("fid").toString();
                    dep[i] = jArray.getJSONObject(i).optString("departments").toString();
                    photo[i] = jArray.getJSONObject(i).optString("photo").toString();
                    aboutclinic[i] = jArray.getJSONObject(i).optString("aboutclinic").toString();
                    contact[i] = jArray.getJSONObject(i).optString("contact").toString();
                    emergncyno[i] = jArray.getJSONObject(i).optString("emergency_number").toString();
                    emaill[i] = jArray.getJSONObject(i).optString("email").toString();
                    url[i] = jArray.getJSONObject(i).optString("url").toString();
                    // Coordinates are kept as the strings the server sent. Numeric conversion is
                    // left to the code that reads them.
                    latitude[i] = jArray.getJSONObject(i).optString("latitude").toString();
                    longitude[i] = jArray.getJSONObject(i).optString("longitude").toString();
                    udate[i] = jArray.getJSONObject(i).optString("udate").toString();
                }
            } else {
                hpstatus = "0";
                hperror = cmdObj.optString("error");
            }
        } catch (Exception e) {

        }
        return hpstatus;
    }

    /**
     * Reads department ids and names from the "hospital_detail" key, the same key the hospital,
     * about-us, offer and number replies use. Only the surrounding request tells these replies
     * apart.
     */
    public static String depResponse(String response) {
        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            depstatus = cmdObj.optString("status").toString();
            deperror = cmdObj.optString("error");
            if (depstatus.equals("1")) {
                JSONArray jArray = cmdObj.getJSONArray("hospital_detail");
                len = jArray.length();
                depid = new String[len];
                departname = new String[len];

                for (i = 0; i < len; i++) {
                    depid[i] = jArray.getJSONObject(i).optString("depid").toString();
                    departname[i] = jArray.getJSONObject(i).optString("department").toString();
                }
            } else {
                depstatus = "0";
            }
        } catch (Exception e) {

        }
        return depstatus;
    }


    /**
     * Parses the "clinic_details" list into the parallel doctor arrays and returns drliststatus
     * ("1" or "0").
     */
    public static String parseDoctorList(String result) {

        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(result);

            drliststatus = cmdObj.optString("status").toString();
            drlisterror = cmdObj.optString("error");
            if (drliststatus.equals("1")) {
                JSONArray jArray = cmdObj.getJSONArray("clinic_details");
                drlistlen = jArray.length();
                drid = new String[drlistlen];
                dronlineflag = new String[drlistlen];
                drcode = new String[drlistlen];
                drname = new String[drlistlen];
                specilization = new String[drlistlen];
                draddress = new String[drlistlen];
                drimage = new String[drlistlen];
                drinformation = new String[drlistlen];
                dremail = new String[drlistlen];
                drcontactnum = new String[drlistlen];
                drdept = new String[drlistlen];
                dreducation = new String[drlistlen];
                drclinicid = new String[drlistlen];
                dreducationtext = new String[drlistlen];
                dreducationflag = new String[drlistlen];
                drclinicname = new String[drlistlen];

                for (i = 0; i < drlistlen; i++) {
                    drid[i] = jArray.getJSONObject(i).optString("did").toString();
                    dronlineflag[i] = jArray.getJSONObject(i).optString("request_flag").toString();
                    drcode[i] = jArray.getJSONObject(i).optString("dridhis").toString();
                    drname[i] = jArray.getJSONObject(i).optString("name").toString();
                    specilization[i] = jArray.getJSONObject(i).optString("specialisation").toString();
                    draddress[i] = jArray.getJSONObject(i).optString("address").toString();
                    // Only spaces are replaced with "%20". Other characters in the image path are
                    // kept as received, e.g. "dr a.jpg" becomes "dr%20a.jpg".
                    drimage[i] = jArray.getJSONObject(i).optString("image").toString().replaceAll(" ","%20");
                    // the information field arrives Base64-encoded
                    String encodedStatus = jArray.getJSONObject(i).optString("information").toString();
                    byte[] decode = Base64.decode(encodedStatus.getBytes("UTF-8"));
                    // The decoded bytes are read back as UTF-8, matching the encoding used to
                    // obtain them from the string.
                    String decodedStatus = new String(decode, "UTF8");
                    drinformation[i] = decodedStatus;
                    dremail[i] = jArray.getJSONObject(i).optString("email").toString();
                    drcontactnum[i] = jArray.getJSONObject(i).optString("contactno").toString();
                    drdept[i] = jArray.getJSONObject(i).optString("department").toString();
                    dreducation[i] = jArray.getJSONObject(i).optString("education").toString();
                    drclinicid[i] = jArray.getJSONObject(i).optString("cid").toString();
                    dreducationflag[i] = jArray.getJSONObject(i).optString("education_flag").toString();
                    dreducationtext[i] = jArray.getJSONObject(i).optString("education_text").toString();
                    drclinicname[i] = jArray.getJSONObject(i).optString("clinicname").toString();
                }

            } else {
                drliststatus = "0";
                drlisterror = cmdObj.optString("error");
            }

        } catch (Exception e) {

        }
        return drliststatus;
    }


    /**
     * Reads only the first element of "hospital_detail". abtlen records how many arrived, but
     * later elements are ignored.
     */
    public static String aboutusResponse(String response) {
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            abtusstatus = cmdObj.optString("status").toString();
            abterror = cmdObj.optString("error");
            if (abtusstatus.equals("1")) {
                JSONArray jArray = cmdObj.getJSONArray("hospital_detail");
                abtlen = jArray.length();
                // With an empty array, getJSONObject(0) throws JSONException. The method then
                // returns "1" with hspid, abtdes, abtphoto and imageshow still holding their
                // earlier values.
                hspid = jArray.getJSONObject(0).optString("cid").toString();
                abtdes = jArray.getJSONObject(0).optString("aboutclinic").toString();
                abtphoto = jArray.getJSONObject(0).optString("photo").toString().replaceAll(" ", "%20");
                imageshow = jArray.getJSONObject(0).optString("image_show").toString();
            } else {
                abtusstatus = "0";
                abterror = cmdObj.optString("error");
            }

        } catch (Exception e) {

        }
        return abtusstatus;
    }

    /**
     * Fills cntryname from the "country" array. Each element is an object whose "country" key
     * holds the name.
     */
    public static String countryResponse(String response) {
        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            cntrystatus = cmdObj.optString("status").toString();
            cntryerror = cmdObj.optString("error");
            if (cntrystatus.equals("1")) {
                JSONArray jArray = cmdObj.getJSONArray("country");
                cntrylistlen = jArray.length();
                cntryname = new String[cntrylistlen];


                for (i = 0; i < cntrylistlen; i++) {
                    cntryname[i] = jArray.getJSONObject(i).optString("country").toString();
                }
            } else {
                cntrystatus = "0";
                cntryerror = cmdObj.optString("error");
            }
        } catch (Exception e) {

        }
        return cntrystatus;
    }

    /**
     * Same shape as countryResponse, reading names from the "state" key of each "state" element.
     */
    public static String stateResponse(String response) {
        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            statestatus = cmdObj.optString("status").toString();
            stateerror = cmdObj.optString("error");
            if (statestatus.equals("1")) {
                JSONArray jArray = cmdObj.getJSONArray("state");
                statelistlen = jArray.length();
                statename = new String[statelistlen];


                for (i = 0; i < statelistlen; i++) {
                    statename[i] = jArray.getJSONObject(i).optString("state").toString();
                }
            } else {
                statestatus = "0";
                stateerror = cmdObj.optString("error");
            }
        } catch (Exception e) {

        }
        return statestatus;
    }

    /**
     * Same shape as countryResponse, reading names from the "city" key of each "city" element.
     */
    public static String cityResponse(String response) {
        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            citystatus = cmdObj.optString("status").toString();
            cityerror = cmdObj.optString("error");
            if (citystatus.equals("1")) {
                JSONArray jArray = cmdObj.getJSONArray("city");
                citylistlen = jArray.length();
                cityname = new String[citylistlen];


                for (i = 0; i < citylistlen; i++) {
                    cityname[i] = jArray.getJSONObject(i).optString("city").toString();
                }
            } else {
                citystatus = "0";
                cityerror = cmdObj.optString("error");
            }
        } catch (Exception e) {

        }
        return citystatus;
    }

    /**
     * Parses "hospital_facilities" into parallel facility arrays and returns facstatus ("1" or
     * "0").
     */
    public static String facilityResponse(String response) {
        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            facstatus = cmdObj.optString("status").toString();
            facerror = cmdObj.optString("error");
            if (facstatus.equals("1")) {
                JSONArray jArray = cmdObj.getJSONArray("hospital_facilities");
                faclistlen = jArray.length();
                facid = new String[faclistlen];
                facname = new String[faclistlen];
                facdescription = new String[faclistlen];
                facimage = new String[faclistlen];
                facfee = new String[faclistlen];

                for (i = 0; i < faclistlen; i++) {
                    facid[i] = jArray.getJSONObject(i).optString("fid").toString();
                    facname[i] = jArray.getJSONObject(i).optString("facilityname").toString();
                    // The key is read as "discription", spelled as the server sends it. Changing
                    // the spelling here would leave every description empty.
                    facdescription[i] = jArray.getJSONObject(i).optString("discription").toString();
                    facimage[i] = jArray.getJSONObject(i).optString("image").toString().replaceAll(" ","%20");
                    facfee[i] = jArray.getJSONObject(i).optString("fee").toString();
                }
            } else {
                facstatus = "0";
                facerror = cmdObj.optString("error");
            }
        } catch (Exception e) {

        }
        return facstatus;
    }


    /**
     * Parses offers from "hospital_detail" into parallel offer arrays and returns offrstatus ("1"
     * or "0").
     */
    public static String offerResponse(String response) {
        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            offrstatus = cmdObj.optString("status").toString();
            offrerror = cmdObj.optString("error");
            if (offrstatus.equals("1")) {
                JSONArray jArray = cmdObj.getJSONArray("hospital_detail");
                offrlstlen = jArray.length();
                offrid = new String[offrlstlen];
                offrhsid = new String[offrlstlen];
                offrtitle = new String[offrlstlen];
                offrdes = new String[offrlstlen];
                offrImg = new String[offrlstlen];

                for (i = 0; i < offrlstlen; i++) {
                    offrid[i] = jArray.getJSONObject(i).optString("oid").toString();
                    offrhsid[i] = jArray.getJSONObject(i).optString("cid").toString();
                    offrtitle[i] = jArray.getJSONObject(i).optString("title").toString();
                    offrdes[i] = jArray.getJSONObject(i).optString("offer_details").toString();
                    // The offer image path is stored as received, without the space-to-%20
                    // replacement applied to the doctor, facility, about-us and news images.
                    offrImg[i] = jArray.getJSONObject(i).optString("offer_image").toString();
                }
            } else {
                offrstatus = "0";
                offrerror = cmdObj.optString("error");
            }
        } catch (Exception e) {

        }
        return offrstatus;
    }

    /**
     * Reads the hospital id and emergency number from the first "hospital_detail" element only. An
     * empty array throws and returns "1" with the earlier values.
     */
    public static String numberResponse(String response) {

        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            nostatus = cmdObj.optString("status").toString();
            noerror = cmdObj.optString("error");
            if (nostatus.equals("1")) {
                JSONArray jArray = cmdObj.getJSONArray("hospital_detail");

                // The id goes into hspidd, not hspid, so this reply does not overwrite the id set
                // by aboutusResponse.
                hspidd = jArray.getJSONObject(0).optString("cid").toString();
                hspno = jArray.getJSONObject(0).optString("emergency_number").toString();
            } else {
                nostatus = "0";
                noerror = cmdObj.optString("error");
            }
        } catch (Exception e) {

        }
        return nostatus;
    }

    /**
     * Parses the "insurance" list into parallel insurance arrays and returns insstatus ("1" or
     * "0").
     */
    public static String insuranceResponse(String response) {
        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            insstatus = cmdObj.optString("status").toString();
            inserror = cmdObj.optString("error");
            if (insstatus.equals("1")) {
                JSONArray jArray = cmdObj.getJSONArray("insurance");
                inslen = jArray.length();
                insid = new String[inslen];
                insuid = new String[inslen];
                inscusid = new String[inslen];
                inscid = new String[inslen];
                inscompany = new String[inslen];
                inscontact = new String[inslen];
                insremarks = new String[inslen];

                for (i = 0; i < inslen; i++) {
                    insid[i] = jArray.getJSONObject(i).optString("insurance_id").toString();
                    insuid[i] = jArray.getJSONObject(i).optString("uid").toString();
                    inscusid[i] = jArray.getJSONObject(i).optString("cusid").toString();
                    inscid[i] = jArray.getJSONObject(i).optString("cid").toString();
                    inscompany[i] = jArray.getJSONObject(i).optString("in_company").toString();
                    inscontact[i] = jArray.getJSONObject(i).optString("contact").toString();
                    insremarks[i] = jArray.getJSONObject(i).optString("remarks").toString();
                }
            } else {
                insstatus = "0";
                inserror = cmdObj.optString("error");
            }

        } catch (Exception e) {

        }
        return insstatus;
    }

    /* HEALTH NEWS */
    public static String newsResponse(String response) {

        int i;
        JSONObject cmdObj;

        try {
            cmdObj = new JSONObject(response);

            nwsstatus = cmdObj.optString("status").toString();
            nwserror = cmdObj.optString("error");
            if (nwsstatus.equals("1")) {
                // The array key contains a space, "Latest news". It must match the server exactly,
                // or getJSONArray throws and the old news arrays remain.
                JSONArray jArray = cmdObj.getJSONArray("Latest news");
                nwslen = jArray.length();
                nwsid = new String[nwslen];
                nwcusid = new String[nwslen];
                nwuid = new String[nwslen];
                news = new String[nwslen];
                nwsimage = new String[nwslen];
                nwsdate = new String[nwslen];
                nwsupadaterid = new String[nwslen];
                nwsupadaterdate = new String[nwslen];
                nwshead = new String[nwslen];


                for (i = 0; i < nwslen; i++) {
                    nwsid[i] = jArray.getJSONObject(i).optString("news_id").toString();
                    nwcusid[i] = jArray.getJSONObject(i).optString("cusid").toString();
                    nwuid[i] = jArray.getJSONObject(i).optString("uid").toString();
                    news[i] = jArray.getJSONObject(i).optString("news").toString();
                    // Spaces in the news image path become "%20", as for the doctor and facility
                    // images.
                    nwsimage[i] = jArray.getJSONObject(i).optString("news_image").toString().replaceAll(" ","%20");
                    nwsdate[i] = jArray.getJSONObject(i).optString("date").toString();
                    nwsupadaterid[i] = jArray.getJSONObject(i).optString("updater_id").toString();
                    nwsupadaterdate[i] = jArray.getJSONObject(i).optString("update_date").toString();
                    nwshead[i] = jArray.getJSONObject(i).optString("newshead").toString();
                }
            } else {
                nwsstatus = "0";
                nwserror = cmdObj.optString("error");

            }
        } catch (Exception e) {

        }
        return nwsstatus;
    }

    /**
     * Reads app settings from the top level of the reply, not from an array. It shares hpstatus
     * and hperror with pharmacyResponse, so calling it replaces the hospital status.
     */
    public static String versionResponse(String response) {
        JSONObject cmdObj;
        try {
            cmdObj = new JSONObject(response);

            hpstatus = cmdObj.optString("status").toString();
            hperror = cmdObj.optString("error");
            if (hpstatus.equals("1")) {
                accesscode = cmdObj.optString("accesscode").toString();
                // optInt gives 0 when the key is missing or not numeric, so a 0 version means no
                // usable value was sent.
                versioncode = cmdObj.optInt("app_version");
                userappversiion= cmdObj.optInt("userappversion");
                // These two settings are taken as strings, with no numeric conversion of the
                // amount.
                removeadv_promocode=cmdObj.optString("removeadv_promocode");
                advtamount=cmdObj.optString("advtamount");
                // The upgrade flags are kept as strings. Callers compare them themselves.
                upgrade = cmdObj.optString("upgrade_check").toString();
                upgradenew = cmdObj.optString("offers_upgradechk").toString();
                upgrademenu = cmdObj.optString("show_upgrademenu").toString();
                taskupgrade = cmdObj.optString("task_upgradechk").toString();
            } else {
                hpstatus = "0";
                hperror = cmdObj.optString("error");
            }

        } catch (Exception e) {

        }
        return hpstatus;
    }
}
