/*
 * Plain value object for an offer, built in one step by its constructor and read back through
 * getters. Prices, fees, dates and phone numbers are all Strings, so no arithmetic or date checks
 * happen here. toString gives a one-line dump for logging.
 */
package com.lorsarix.lorsarix.Model;

public class OfferModel {

    /**
     * Fields are package-private, so classes in the same package can read and write them directly
     * without going through the setters.
     */
    int offerid , cusid;
    /**
     * All of these are Strings: a price such as "19.99" must be parsed by the caller before any
     * arithmetic, and a null stays null.
     */
    String country,sellingprice ,disprice ,startdate , enddate , vendortel , vendorcel,bookingfee, convientfee ,otitle,odesc, oimage,subof;

    @Override
    public String toString() {
        // Builds a single line in fixed order. Ints print bare, Strings print in single quotes,
        // and a null String prints as 'null', e.g. offerid=3, country='null'. oimage is printed
        // before otitle, which differs from the constructor order.
        return "OfferModel{" +
                "offerid=" + offerid +
                ", cusid=" + cusid +
                ", country='" + country + '\'' +
                ", sellingprice='" + sellingprice + '\'' +
                ", disprice='" + disprice + '\'' +
                ", startdate='" + startdate + '\'' +
                ", enddate='" + enddate + '\'' +
                ", vendortel='" + vendortel + '\'' +
                ", vendorcel='" + vendorcel + '\'' +
                ", bookingfee='" + bookingfee + '\'' +
                ", convientfee='" + convientfee + '\'' +
                ", oimage='" + oimage + '\'' +
                ", otitle='" + otitle + '\'' +
                ", odesc='" + odesc + '\'' +
                ", subof='" + subof + '\'' +
                '}';
    }

    /**
     * Takes fifteen positional arguments, thirteen of them Strings. Swapping two String arguments,
     * such as otitle and odesc, still compiles and silently stores the wrong values, so match the
     * order exactly.
     */
    public OfferModel(int offerid, int cusid, String country, String sellingprice, String disprice, String startdate, String enddate, String vendortel, String vendorcel, String bookingfee, String convientfee, String otitle, String odesc,
                      String oimage, String subof) {
        this.offerid = offerid;
        this.cusid = cusid;
        this.country = country;
        this.sellingprice = sellingprice;
        this.disprice = disprice;
        this.startdate = startdate;
        this.enddate = enddate;
        this.vendortel = vendortel;
        this.vendorcel = vendorcel;
        this.bookingfee = bookingfee;
        this.convientfee = convientfee;
        this.oimage = oimage;
        this.otitle = otitle;
        this.odesc = odesc;
        this.subof = subof;
    }

    /**
     * Getters return the stored value as it is; nothing is trimmed or defaulted.
     */
    public String getBookingfee() {
        return bookingfee;
    }

    public String getConvientfee() {
        return convientfee;
    }

    public String getCountry() {
        return country;
    }

    public int getCusid() {
        return cusid;
    }

    public String getDisprice() {
        return disprice;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getOdesc() {
        return odesc;
    }
    public int getOfferid() {
        return offerid;
    }

    public String getOimage() {
        return oimage;
    }

    public String getOtitle() {
        return otitle;
    }

    public String getSellingprice() {
        return sellingprice;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getSubof() {
        return subof;
    }

    public String getVendorcel() {
        return vendorcel;
    }

    public String getVendortel() {
        return vendortel;
    }

    /**
     * Setters overwrite one field without validation and accept null.
     */
    public void setBookingfee(String bookingfee) {
        this.bookingfee = bookingfee;
    }

    public void setConvientfee(String convientfee) {
        this.convientfee = convientfee;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCusid(int cusid) {
        this.cusid = cusid;
    }

    public void setDisprice(String disprice) {
        this.disprice = disprice;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setOdesc(String odesc) {
        this.odesc = odesc;
    }
    public void setOfferid(int offerid) {
        this.offerid = offerid;
    }

    public void setOimage(String oimage) {
        this.oimage = oimage;
    }

    public void setOtitle(String otitle) {
        this.otitle = otitle;
    }

    public void setSellingprice(String sellingprice) {
        this.sellingprice = sellingprice;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setVendorcel(String vendorcel) {
        this.vendorcel = vendorcel;
    }

    public void setVendortel(String vendortel) {
        this.vendortel = vendortel;
    }
}
