package com.lorsarix.lorsarix.Model;

/**
 * A country row of the local country table.
 */
public class CountryModel {
    private int id;
    private String countrycode;
    private String countryname;

    public CountryModel(int id, String countrycode, String countryname) {
        this.id = id;
        this.countrycode = countrycode;
        this.countryname = countryname;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public String getCountryname() {
        return countryname;
    }
}
