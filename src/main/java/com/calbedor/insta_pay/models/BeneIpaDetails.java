/*
 * Plain holder with a get and a set for each of its four fields and no checks; every field starts
 * null.
 */
package com.calbedor.insta_pay.models;

import java.util.ArrayList;

/**
 * A beneficiary with its detail lines. Java, so its Kotlin callers can use both setName(...) and
 * .name.
 */
public class BeneIpaDetails {
    private String name;
    private String prefAmount;
    private String beneId;
    /**
     * getBeneList returns this same list, so lines added through it show up here too.
     */
    private ArrayList<BeneLists> beneList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrefAmount() {
        return prefAmount;
    }

    public void setPrefAmount(String prefAmount) {
        this.prefAmount = prefAmount;
    }

    public String getBeneId() {
        return beneId;
    }

    public void setBeneId(String beneId) {
        this.beneId = beneId;
    }

    public ArrayList<BeneLists> getBeneList() {
        return beneList;
    }

    public void setBeneList(ArrayList<BeneLists> beneList) {
        this.beneList = beneList;
    }
}
