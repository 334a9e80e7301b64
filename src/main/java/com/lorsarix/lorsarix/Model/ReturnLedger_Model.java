/*
 * Plain value object for one ledger entry, holding account names and ids, an amount, a note and
 * two name fields. The constructor sets every field, and each setter returns this so updates can
 * be chained, e.g. m.setAmount(500).setNote("paid"). toString gives a one-line log dump of most
 * fields.
 */
package com.lorsarix.lorsarix.Model;

public class ReturnLedger_Model {
    int ledgerid ,refno;
   String date ,depoaccountname,depoaccountid,recivedaccname ,depokey,recivedaccid,note,firstgnmae,secondgname;
    /**
     * amount is an int, so it holds whole units only, up to 2147483647, and adding past that wraps
     * to a negative value. datesort is a separate int that nothing here derives from date, so keep
     * both in step when changing either.
     */
    int amount,datesort;

    @Override
    public String toString() {
        // Ints print bare except amount, which is wrapped in quotes like a String; firstgnmae and
        // secondgname are not printed.
        return "ReturnLedger_Model{" +
                "ledgerid=" + ledgerid +
                ", refno=" + refno +
                ", date='" + date + '\'' +
                ", datesort=" + datesort +
                ", depoaccountname='" + depoaccountname + '\'' +
                ", depoaccountid='" + depoaccountid + '\'' +
                ", recivedaccname='" + recivedaccname + '\'' +
                ", depokey='" + depokey + '\'' +
                ", recivedaccid='" + recivedaccid + '\'' +
                ", amount='" + amount + '\'' +
                ", note='" + note + '\'' +
                '}';
    }

    /**
     * Argument order differs from the field declarations: datesort comes right after date, and
     * amount sits between recivedaccid and note. With nine String arguments, a swap compiles
     * silently.
     */
    public ReturnLedger_Model(int ledgerid, int refno, String date, int datesort,  String depoaccountname, String depoaccountid,
                              String recivedaccname, String depokey, String recivedaccid, int amount, String note, String firstgnmae, String secondgname) {
        this.ledgerid = ledgerid;
        this.refno = refno;
        this.date = date;
        this.datesort = datesort;
        this.depoaccountname = depoaccountname;
        this.depoaccountid = depoaccountid;
        this.recivedaccname = recivedaccname;
        this.depokey = depokey;
        this.recivedaccid = recivedaccid;
        this.amount = amount;
        this.note = note;
        this.firstgnmae = firstgnmae;
        this.secondgname = secondgname;
    }

    public int getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public int getDatesort() {
        return datesort;
    }

    public String getDepoaccountid() {
        return depoaccountid;
    }

    public String getDepoaccountname() {
        return depoaccountname;
    }

    public String getDepokey() {
        return depokey;
    }

    public String getFirstgnmae() {
        return firstgnmae;
    }

    public int getLedgerid() {
        return ledgerid;
    }

    public String getNote() {
        return note;
    }

    public String getRecivedaccid() {
        return recivedaccid;
    }

    public String getRecivedaccname() {
        return recivedaccname;
    }

    public int getRefno() {
        return refno;
    }

    public String getSecondgname() {
        return secondgname;
    }

    /**
     * Each setter writes one field and returns this to allow chaining. Values are not checked, so
     * a negative amount or a null String is stored as given.
     */
    public ReturnLedger_Model setAmount(int amount) {
        this.amount = amount;
        return this;


    }

    public ReturnLedger_Model setDate(String date) {
        this.date = date;
        return this;

    }

    /**
     * Changing datesort does not update date, and setting date does not update datesort.
     */
    public ReturnLedger_Model setDatesort(int datesort) {
        this.datesort = datesort;
        return this;

    }

    public ReturnLedger_Model setDepoaccountid(String depoaccountid) {
        this.depoaccountid = depoaccountid;
        return this;

    }

    public ReturnLedger_Model setDepoaccountname(String depoaccountname) {
        this.depoaccountname = depoaccountname;
        return this;

    }

    public ReturnLedger_Model setDepokey(String depokey) {
        this.depokey = depokey;
        return this;

    }

    public ReturnLedger_Model setFirstgnmae(String firstgnmae) {
        this.firstgnmae = firstgnmae;
        return this;

    }

    public ReturnLedger_Model setLedgerid(int ledgerid) {
        this.ledgerid = ledgerid;
        return this;

    }

    public ReturnLedger_Model setNote(String note) {
        this.note = note;
        return this;

    }

    public ReturnLedger_Model setRecivedaccid(String recivedaccid) {
        this.recivedaccid = recivedaccid;
        return this;

    }

    public ReturnLedger_Model setRecivedaccname(String recivedaccname) {
        this.recivedaccname = recivedaccname;
        return this;

    }

    public ReturnLedger_Model setRefno(int refno) {
        this.refno = refno;
        return this;

    }

    public ReturnLedger_Model setSecondgname(String secondgname) {
        this.secondgname = secondgname;
        return this;

    }
}
