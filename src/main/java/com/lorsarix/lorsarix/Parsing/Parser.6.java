package com.lorsarix.lorsarix.Parsing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the results of every server reply in static fields. Each *Response method parses one JSON
 * reply, overwrites its own fields and returns a status string, where "1" means success. Values
 * are read back from these fields after the call, so each call replaces what the previous call of
 * the same kind stored. Any exception is caught and ignored, so the method then returns whatever
 * status the field already held, which is null if it was never set.
 */
public class Parser {

    //intial parsing
    static String infostatus,cliniclist,pharmacylist,lststatus,tipsstatus
            ,offersstatus,clinicstatus,hperror
            ,listerror,tipserror,offerserror,facebook,twitter,docaddress,docdepflag
            ,google,pwdstatus,passError,passMsg,promostatus,fixstatus,fixerror,offrstatus,suboffersstatus,offrerror,prmostatus,addupdatestatus,offerbookstatus
            ,prmoerror,tourstatus,tourerror,subofferserror,offerbookerror,adderror,prmodiscount,hpstatus;
    /**
     * Replaced only by a successful infoResponse. Until then it is an empty object, so optString
     * reads on it return "".
     */
    public static JSONObject listing = new JSONObject();

    //pharmacy and clinic list
    static String clinicname[],clinicid[],image;
    static int cliniclistlen;

    //hospital parsing
    static String hpid[] = new String[0],cusid[]= new String[0],uid[]= new String[0],clincflag[]= new String[0],clincname[]= new String[0],
            countryy[]= new String[0],state[]= new String[0],cityy[]= new String[0],area[]= new String[0],fid[]= new String[0]
            ,dep[]= new String[0],photo[]= new String[0],aboutclinic[]= new String[0],contact[]= new String[0],emergncyno[]= new String[0]
            ,emaill[]= new String[0],url[]= new String[0],latitude[]= {"0.000000"},longitude[]= {"0.000000"},udate[]= new String[0]
            ,distance[]= new String[0],address1[],address2[],facebooklink[],twitterlink[],googlelink[],hpimageshow[];
    /**
     * The hospital arrays start at length zero so that reads of length before the first parse give
     * 0. latitude and longitude instead start with one "0.000000" entry so index 0 can be read.
     * The arrays declared without an initializer stay null until hospitalResponse2 succeeds.
     */
    static int hplen;

    //hospital image parsing
    public static ArrayList<String> videos2 = new ArrayList<>(),tourimage2 = new ArrayList<>(),videoimage2=new ArrayList<>(),videoname2=new ArrayList<>();
    static String videos[],tourimage[],videoimage[],videoname[];
    static int tourlistlen;
    /**
     * Reset to 0 by TourResponse.
     */
    private static int videoNum = 0;


    //offerlist
    static String offrtitle[],offrdes[],offrImg[],ofbokfee[],ofconvientfee[];
    static int offrlstlen;

    //dept parsing
    static String alldepid[], alldepartname[];
    static int deplistlen;

    //tips parsing
    static String tipshead[],tipsdesc[],tipstype[],tipsimage[],tipssid[],tipscusid[];
    static int tipslen;

    //offer parsing
    static String oid[],ocusid[],countryo[],sellingprice1[],oimage[],otitile[],disc[]
            ,startd[],endd[], vendtele[], vendcell[],vendemail[],vendname[],vendprson[],odetail[],offrhsid[],offrid[],suboffer[];



    public static String getAbtDescription(){

        return abtdes;
    }

    static String abtdes;


    public static String[] getAboutclinic(){

        // Returns the field itself, so a later hospitalResponse2 replaces the array the caller
        // sees on its next call.
        return aboutclinic;
    }

    /**
     * Parses a tips reply into six parallel arrays, where index i in each array describes the same
     * tip.
     */
    public static String tipsResponse(String jsonString) {
        JSONObject tipsjObj = null;
        JSONArray tips = null;
        try {


            tipsjObj = new JSONObject(jsonString);

            // optString returns "" for a missing key, so absent fields become empty strings and
            // never null.
            tipsstatus = tipsjObj.optString("status").toString();
            tipserror = tipsjObj.optString("error");
            if (tipsstatus.equals("1")) {
                tips = tipsjObj.getJSONArray("hospital_tips");
                // An empty "hospital_tips" array gives zero-length arrays, and the method still
                // returns "1".
                tipslen = tips.length();
                tipssid = new String[tipslen];
                tipscusid = new String[tipslen];
                tipstype = new String[tipslen];
                tipsimage = new String[tipslen];
                tipshead = new String[tipslen];
                tipsdesc = new String[tipslen];


                for (int i = 0; i < tipslen; i++) {

                    tipssid[i] = tips.getJSONObject(i).optString("tips_id").toString();
                    tipscusid[i] = tips.getJSONObject(i).optString("cusid").toString();
                    tipstype[i] = tips.getJSONObject(i).optString("type").toString();
                    tipshead[i] = tips.getJSONObject(i).optString("title").toString();
                    // spaces in image paths are encoded for use in URLs
                    tipsimage[i] = tips.getJSONObject(i).optString("image").toString().replaceAll(" ", "%20");
                    tipsdesc[i] = tips.getJSONObject(i).optString("t_desc").toString();
                }
            } else {
                tipsstatus = "0";
                tipserror = tipsjObj.optString("error");
            }
        } catch (Exception e2) {
        }

        return tipsstatus;
    }

    /**
     * Parses an offer list into the parallel o*, vend*, disc, startd, endd, suboffer and fee
     * arrays.
     */
    public static String offersResponse(String jsonString) {
        JSONObject offerjObj = null;
        JSONArray offer = null;
        try {


            offerjObj = new JSONObject(jsonString);

            offersstatus = offerjObj.optString("status").toString();
            offerserror = offerjObj.optString("error");
            if (offersstatus.equals("1")) {
                offer = offerjObj.getJSONArray("offer_details");
                // tipslen is shared with tipsResponse and suboffersResponse. After this call it
                // holds the offer count, not the tips count.
                tipslen = offer.length();
                oid = new String[tipslen];
                ocusid = new String[tipslen];
                countryo = new String[tipslen];
                sellingprice1 = new String[tipslen];
                ofbokfee = new String[tipslen];
                ofconvientfee = new String[tipslen];
                disc = new String[tipslen];
                startd = new String[tipslen];
                suboffer = new String[tipslen];
                endd = new String[tipslen];
                vendtele = new String[tipslen];
                vendcell = new String[tipslen];
                vendemail = new String[tipslen];
                vendname = new String[tipslen];
                vendprson = new String[tipslen];
                otitile = new String[tipslen];
                odetail = new String[tipslen];
                oimage = new String[tipslen];

                for (int i = 0; i < tipslen; i++) {

                    oid[i] = offer.getJSONObject(i).optString("oid").toString();
                    ocusid[i] = offer.getJSONObject(i).optString("cusid").toString();
                    countryo[i] = offer.getJSONObject(i).optString("country").toString();
                    sellingprice1[i] = offer.getJSONObject(i).optString("sellingprice").toString();
                    disc[i] = offer.getJSONObject(i).optString("discountedprice").toString();
                    ofbokfee[i] = offer.getJSONObject(i).optString("bookingfee").toString();
                    ofconvientfee[i] = offer.getJSONObject(i).optString("conveniencefee").toString();


                    disc[i] = offer.getJSONObject(i).optString("discountedprice").toString();


                    startd[i] = offer.getJSONObject(i).optString("startdate").toString();
                    suboffer[i] = offer.getJSONObject(i).optString("suboffer").toString();
                    endd[i] = offer.getJSONObject(i).optString("enddate").toString();
                    vendtele[i] = offer.getJSONObject(i).optString("vendor_telephone").toString();
                    vendcell[i] = offer.getJSONObject(i).optString("vendor_cell").toString();
                    vendemail[i] = offer.getJSONObject(i).optString("vendor_email").toString();
                    vendname[i] = offer.getJSONObject(i).optString("vendorname").toString();
                    vendprson[i] = offer.getJSONObject(i).optString("vendorcontactperson").toString();
                    otitile[i] = offer.getJSONObject(i).optString("title").toString();
                    odetail[i] = offer.getJSONObject(i).optString("offer_details").toString();

                    // Spaces become %20, for example "my offer.jpg" becomes "my%20offer.jpg". No
                    // other characters are changed.
                    oimage[i] = offer.getJSONObject(i).optString("offer_image").toString().replaceAll(" ", "%20");


                }
            } else {
                offersstatus = "0";
                offerserror = offerjObj.optString("error");
            }
        } catch (Exception e2) {
        }

        return offersstatus;
    }

    /**
     * Fills the same arrays that offersResponse uses, so after this call they describe sub-offers
     * and the offer list is gone.
     */
    public static String suboffersResponse(String jsonString) {
        JSONObject suboffjObj = null;
        JSONArray suboffers = null;

        try {


            suboffjObj = new JSONObject(jsonString);

            suboffersstatus = suboffjObj.optString("status").toString();
            subofferserror = suboffjObj.optString("error");
            if (suboffersstatus.equals("1")) {
                suboffers = suboffjObj.getJSONArray("suboffer_details");
                // suboffer is not reallocated here. It keeps the length and contents left by the
                // last offersResponse, so its length can differ from tipslen.
                tipslen = suboffers.length();
                oid = new String[tipslen];
                ocusid = new String[tipslen];
                countryo = new String[tipslen];
                sellingprice1 = new String[tipslen];
                ofbokfee = new String[tipslen];
                ofconvientfee = new String[tipslen];
                disc = new String[tipslen];
                startd = new String[tipslen];

                endd = new String[tipslen];
                vendtele = new String[tipslen];
                vendcell = new String[tipslen];
                vendemail = new String[tipslen];
                vendname = new String[tipslen];
                vendprson = new String[tipslen];
                otitile = new String[tipslen];
                odetail = new String[tipslen];
                oimage = new String[tipslen];

                for (int i = 0; i < tipslen; i++) {

                    // In these arrays oid holds the sub-offer id and odetail holds
                    // "suboffer_details".
                    oid[i] = suboffers.getJSONObject(i).optString("subofferid").toString();
                    ocusid[i] = suboffers.getJSONObject(i).optString("cusid").toString();
                    countryo[i] = suboffers.getJSONObject(i).optString("country").toString();
                    sellingprice1[i] = suboffers.getJSONObject(i).optString("sellingprice").toString();
                    ofbokfee[i] = suboffers.getJSONObject(i).optString("bookingfee").toString();
                    ofconvientfee[i] = suboffers.getJSONObject(i).optString("conveniencefee").toString();

                    disc[i] = suboffers.getJSONObject(i).optString("discountedprice").toString();


                    startd[i] = suboffers.getJSONObject(i).optString("startdate").toString();

                    endd[i] = suboffers.getJSONObject(i).optString("enddate").toString();
                    vendtele[i] = suboffers.getJSONObject(i).optString("vendor_telephone").toString();
                    vendcell[i] = suboffers.getJSONObject(i).optString("vendor_cell").toString();
                    vendemail[i] = suboffers.getJSONObject(i).optString("vendor_email").toString();
                    vendname[i] = suboffers.getJSONObject(i).optString("vendorname").toString();
                    vendprson[i] = suboffers.getJSONObject(i).optString("vendorcontactperson").toString();
                    otitile[i] = suboffers.getJSONObject(i).optString("title").toString();
                    odetail[i] = suboffers.getJSONObject(i).optString("suboffer_details").toString();

                    oimage[i] = suboffers.getJSONObject(i).optString("suboffer_image").toString().replaceAll(" ", "%20");


                }
            } else {
                suboffersstatus = "0";
                subofferserror = suboffjObj.optString("error");
            }
        } catch (Exception e2) {
        }

        return suboffersstatus;
    }
    /**
     * Parses a tour reply into position-aligned arrays and into lists that only hold non-empty
     * entries.
     */
    public static String TourResponse(String jsonString) {
        JSONObject tourjObj = null;
        JSONArray tours = null;


        try {

            tourjObj = new JSONObject(jsonString);
            tourstatus = tourjObj.optString("status").toString();
            tourerror = tourjObj.optString("error");
            if (tourstatus.equals("1")) {

                tours = tourjObj.getJSONArray("hospital_detail");
                tourlistlen = tours.length();
                tourimage = new String[tourlistlen];
                videos = new String[tourlistlen];
                videoimage = new String[tourlistlen];
                videoname = new String[tourlistlen];

                // The lists are cleared before refilling. Without this they would keep growing
                // across calls.
                videoNum=0;
                videos2.clear();
                videoimage2.clear();
                videoname2.clear();
                tourimage2.clear();

                // the lists collect only entries with a non-empty video or image
                for (int i = 0; i < tourlistlen; i++) {
                    // An entry counts as a video only when "video" is non-empty. Its image and
                    // title are then added too, even if they are empty, so the three video lists
                    // always have the same size.
                    if(!tours.getJSONObject(i).optString("video").toString().equals("")){
                        videos2.add(tours.getJSONObject(i).optString("video").toString());
                        videoimage2.add(tours.getJSONObject(i).optString("video_image").toString());
                        videoname2.add(tours.getJSONObject(i).optString("video_title").toString());

                    }if(!tours.getJSONObject(i).optString("images").toString().replaceAll(" ", "%20").equals("")){
                    tourimage2.add(tours.getJSONObject(i).optString("images").toString().replaceAll(" ", "%20"));
                    }
                    // The arrays keep one slot per entry, including entries with no video or
                    // image, while the lists skip such entries. For three entries where only the
                    // first and third have a video, videoname has length 3 and videoname2 has size
                    // 2, so index 1 in videoname2 is entry 2 of the reply.
                    tourimage[i] = tours.getJSONObject(i).optString("images").toString().replaceAll(" ","%20");
                    videoimage[i] = tours.getJSONObject(i).optString("video_image").toString();
                    videoname[i] = tours.getJSONObject(i).optString("video_title").toString();


                }

            } else {
                tourstatus = "0";
                tourerror = tourjObj.optString("error");

            }
        } catch (Exception e2) {
        }

        return tourstatus;
    }

    /**
     * Unlike the list parsers, this returns the server status unchanged and does not map failures
     * to "0".
     */
    public static String fixResponse(String jsonString) {

        JSONObject fixjObj = null;


        try {
            fixjObj = new JSONObject(jsonString);

            fixstatus = fixjObj.optString("status").toString();
            fixerror = fixjObj.optString("error");
        } catch (Exception e2) {
        }

        return fixstatus;

    }

    /**
     * Parses hospital details into 27 parallel arrays, all sized hplen.
     */
    public static String hospitalResponse2(String jsonString) {
        JSONObject hpjObj = null;
        JSONArray hp = null;


        try {


            hpjObj = new JSONObject(jsonString);

            hpstatus = hpjObj.optString("status").toString();
            hperror = hpjObj.optString("error");
            if (hpstatus.equals("1")) {
                hp = hpjObj.getJSONArray("hospital_detail");
                hplen = hp.length();
                hpid = new String[hplen];
                cusid = new String[hplen];
                uid = new String[hplen];
                clincflag = new String[hplen];
                clincname = new String[hplen];
                countryy = new String[hplen];
                state = new String[hplen];
                cityy = new String[hplen];
                area = new String[hplen];
                fid = new String[hplen];
                dep = new String[hplen];
                photo = new String[hplen];
                aboutclinic = new String[hplen];
                contact = new String[hplen];
                emergncyno = new String[hplen];
                emaill = new String[hplen];
                url = new String[hplen];
                // This replaces the default one-element coordinate arrays. An empty reply leaves
                // them with zero length, so reads at index 0 then throw.
                latitude = new String[hplen];
                longitude = new String[hplen];
                udate = new String[hplen];
                distance = new String[hplen];
                address1 = new String[hplen];
                address2 = new String[hplen];
                facebooklink = new String[hplen];
                twitterlink = new String[hplen];
                googlelink = new String[hplen];
                hpimageshow = new String[hplen];

                // Index i in every array refers to the same entry of "hospital_detail".
                // Coordinates are kept as strings, and a missing one becomes "".
                for (int i = 0; i < hplen; i++) {

                    hpid[i] = hp.getJSONObject(i).optString("cid").toString();
                    cusid[i] = hp.getJSONObject(i).optString("cusid").toString();
                    uid[i] = hp.getJSONObject(i).optString("uid").toString();
                    clincflag[i] = hp.getJSONObject(i).optString("clinic_flag").toString();
                    clincname[i] = hp.getJSONObject(i).optString("clinicname").toString();
                    countryy[i] = hp.getJSONObject(i).optString("country").toString();
                    state[i] = hp.getJSONObject(i).optString("state").toString();
                    cityy[i] = hp.getJSONObject(i).optString("city").toString();
                    area[i] = hp.getJSONObject(i).optString("area").toString();
                    fid[i] = hp.getJSONObject(i).optString("fid").toString();
                    dep[i] = hp.getJSONObject(i).optString("departments").toString();
                    photo[i] = hp.getJSONObject(i).optString("photo").toString();
                    aboutclinic[i] = hp.getJSONObject(i).optString("aboutclinic").toString();
                    contact[i] = hp.getJSONObject(i).optString("contact").toString();
                    emergncyno[i] = hp.getJSONObject(i).optString("emergency_number").toString();
                    emaill[i] = hp.getJSONObject(i).optString("email").toString();
                    url[i] = hp.getJSONObject(i).optString("url").toString();
                    latitude[i] = hp.getJSONObject(i).optString("latitude").toString();
                    longitude[i] = hp.getJSONObject(i).optString("longitude").toString();

                    udate[i] = hp.getJSONObject(i).optString("udate").toString();
                    distance[i] = hp.getJSONObject(i).optString("distance").toString();
                    address1[i] = hp.getJSONObject(i).optString("address1").toString();
                    address2[i] = hp.getJSONObject(i).optString("address2").toString();
                    facebooklink[i] = hp.getJSONObject(i).optString("fb").toString();
                    twitterlink[i] = hp.getJSONObject(i).optString("twitter").toString();
                    googlelink[i] = hp.getJSONObject(i).optString("google").toString();
                    hpimageshow[i] = hp.getJSONObject(i).optString("image_show").toString();

                }
            } else {
                hpstatus = "0";
                hperror = hpjObj.optString("error");

            }
        } catch (Exception e2) {
        }

        return hpstatus;

    }

    /**
     * listerror is written only on failure, so after a success it still holds the previous error.
     */
    public static String AllDepResponse(String jsonString) {
        JSONObject allDepjObj = null;
        JSONArray department_list = null;


        try {
            allDepjObj = new JSONObject(jsonString);

            lststatus = allDepjObj.optString("status").toString();

            if (lststatus.equals("1")) {

                department_list = allDepjObj.getJSONArray("list_departments");
                deplistlen = department_list.length();
                alldepid = new String[deplistlen];
                alldepartname = new String[deplistlen];

                for (int i = 0; i < deplistlen; i++) {

                    alldepid[i] = department_list.getJSONObject(i).optString("depid").toString();
                    alldepartname[i] = department_list.getJSONObject(i).optString("department").toString();

                }

            } else {
                lststatus = "0";
                listerror = allDepjObj.optString("error");

            }
        } catch (Exception e2) {
        }

        return lststatus;

    }

    /**
     * Reads the app listing flags, logo and social links from the "listing" object.
     */
    public static String infoResponse(String jsonString) {
        JSONObject infojObj = null;

        try {

            infojObj = new JSONObject(jsonString);

            infostatus = infojObj.optString("status").toString();


            if (infostatus.equals("1")) {

                // If "listing" is missing or not an object, this throws after infostatus is
                // already "1". The old listing and fields then stay as they were.
                listing = infojObj.getJSONObject("listing");
                cliniclist = listing.optString("clinic_listing").toString();
                pharmacylist = listing.optString("pharmacy_listing").toString();
                image = listing.optString("logo").toString();

                facebook = listing.optString("fb").toString();
                twitter = listing.optString("twitter").toString();
                google = listing.optString("google").toString();
                docaddress = listing.optString("finddoctor_address").toString();

                docdepflag = listing.optString("department_flag").toString();



            } else {
                infostatus = "0";


            }
        } catch(Exception e2){
        }

        return  infostatus;
    }

        /**
         * Fills clinicid and clinicname as parallel arrays from "hospital_detail".
         */
        public static String clinicResponse(String jsonString) {
    JSONObject clinicjObj = null;
    JSONArray clinic = null;


        try {

            clinicjObj = new JSONObject(jsonString);

            clinicstatus = clinicjObj.optString("status").toString();


            if (clinicstatus.equals("1")) {
                clinic = clinicjObj.getJSONArray("hospital_detail");
                cliniclistlen = clinic.length();
                clinicid = new String[cliniclistlen];
                clinicname = new String[cliniclistlen];


                for (int i = 0; i < cliniclistlen; i++) {

                    clinicid[i] = clinic.getJSONObject(i).optString("cid").toString();
                    clinicname[i] = clinic.getJSONObject(i).optString("clinicname").toString();

                }



            } else {
                clinicstatus = "0";


            }
        } catch(Exception e2){
        }

        return  clinicstatus;

    }


    /**
     * Shares pwdstatus, passMsg and passError with versioncodeResponse, so the later of the two
     * calls determines what those fields hold.
     */
    public static String forgotResponse(String jsonString) {

        JSONObject forgotjObj = null;


        try {
            forgotjObj = new JSONObject(jsonString);

            pwdstatus = forgotjObj.optString("status").toString();
            passMsg = forgotjObj.optString("message");
            passError = forgotjObj.optString("error");
        } catch (Exception e2) {
        }

        return pwdstatus;

    }
    /**
     * Writes the same three fields as forgotResponse.
     */
    public static String versioncodeResponse(String jsonString) {

        JSONObject vercodejObj = null;


        try {
            vercodejObj = new JSONObject(jsonString);

            pwdstatus = vercodejObj.optString("status").toString();
            passMsg = vercodejObj.optString("message");
            passError = vercodejObj.optString("error");
        } catch (Exception e2) {
        }

        return pwdstatus;

    }

    public static String getdiscountResponse(String jsonString) {

        JSONObject offrjObj = null;
        JSONArray offrjson = null;


        try {


            offrjObj = new JSONObject(jsonString);

            promostatus = offrjObj.optString("status").toString();
            // passError is also written by forgotResponse and versioncodeResponse, so this
            // replaces their error text.
            passError = offrjObj.optString("error");


            if (offrstatus.equals("1")) {

                offrjson = offrjObj.getJSONArray("hospital_detail");
                offrlstlen = offrjson.length();

                offrid = new String[offrlstlen];
                offrhsid = new String[offrlstlen];
                offrtitle = new String[offrlstlen];
                offrdes = new String[offrlstlen];
                offrImg = new String[offrlstlen];


                // offrid, offrhsid, offrtitle, offrdes and offrImg are parallel. Unlike the other
                // image fields, offrImg keeps spaces unencoded.
                for (int i = 0; i < offrlstlen; i++) {

                    offrid[i] = offrjson.getJSONObject(i).optString("oid").toString();
                    offrhsid[i] = offrjson.getJSONObject(i).optString("cid").toString();
                    offrtitle[i] = offrjson.getJSONObject(i).optString("title").toString();
                    offrdes[i] = offrjson.getJSONObject(i).optString("offer_details").toString();
                    offrImg[i] = offrjson.getJSONObject(i).optString("offer_image").toString();
                }

            } else {
                offrstatus = "0";
                offrerror = offrjObj.optString("error");

            }
        } catch (Exception e2) {
        }

        return offrstatus;
    }   public static String validatepromoresponse(String jsonString) {

        JSONObject prmojObj = null;



        try {


            prmojObj = new JSONObject(jsonString);

            prmostatus = prmojObj.optString("status").toString();
            prmoerror = prmojObj.optString("error");


            if (prmostatus.equals("1")) {

                // The discount stays the string sent by the server. It is updated only when the
                // status is "1", so after a failed check it still holds the previous promo's
                // value.
                prmodiscount = prmojObj.optString("discountper").toString();

            } else {
                prmostatus = "0";
                prmoerror = prmojObj.optString("error");

            }
        } catch (Exception e2) {
        }

        return prmostatus;
    }
    public static String updatepaymentpromoresponse(String jsonString) {

        JSONObject upddjObj = null;



        try {


            upddjObj = new JSONObject(jsonString);

            addupdatestatus = upddjObj.optString("status").toString();
            adderror = upddjObj.optString("error");


            // Any status other than "1" is stored as "0", so callers only need to compare against
            // "1".
            if (!addupdatestatus.equals("1")) {
                addupdatestatus = "0";
                adderror = upddjObj.optString("error");

            }
        } catch (Exception e2) {
        }

        return addupdatestatus;
    }

    public static String offerbookingresponse(String jsonString) {

        JSONObject offbookjObj = null;



        try {


            offbookjObj = new JSONObject(jsonString);

            offerbookstatus = offbookjObj.optString("status").toString();
            offerbookerror = offbookjObj.optString("error");


            // Same rule as the payment update: every non-"1" status becomes "0".
            if (!offerbookstatus.equals("1")) {
                offerbookstatus = "0";
                offerbookerror = offbookjObj.optString("error");

            }
        } catch (Exception e2) {
        }

        return offerbookstatus;
    }




}
