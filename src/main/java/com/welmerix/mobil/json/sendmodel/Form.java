/*
 * Holds four String values, including a phone number and two utm fields; each setter returns this,
 * so one chained expression can fill the whole object.
 */
package com.welmerix.mobil.json.sendmodel;

public class Form implements PostMarker {

    private String markaid;
    private String phone;
    private String utmsource;
    private String utmcontent;

    public String getMarkaid() {
        return markaid;
    }

    public Form setMarkaid(String markaid) {
        this.markaid = markaid;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Keeping the phone as a String preserves leading zeros and plus signs that a numeric type
     * would drop.
     */
    public Form setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getUtmsource() {
        return utmsource;
    }

    /**
     * Stored verbatim, and independent of the other utm field, so either one may be left null.
     */
    public Form setUtmsource(String utmsource) {
        this.utmsource = utmsource;
        return this;
    }

    public String getUtmcontent() {
        return utmcontent;
    }

    public Form setUtmcontent(String utmcontent) {
        this.utmcontent = utmcontent;
        return this;
    }
}
