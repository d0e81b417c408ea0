/*
 * Mutable holder for a banner's image data, click target and an integer default-image value,
 * accessed through plain getters and setters without checks.
 */
package com.calbedor.oliveipn.transport.model;

public class Banner {
    int defaultImg;
    String imgData;
    String clickUrl;

    public String getImgData() {
        return this.imgData;
    }

    public void setImgData(String imgData) {
        this.imgData = imgData;
    }

    public String getClickUrl() {
        return this.clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public int getDefaultImg() {
        return this.defaultImg;
    }

    public void setDefaultImg(int defaultImg) {
        this.defaultImg = defaultImg;
    }

    /**
     * Sets only the image data and click target; defaultImg keeps its int default of 0.
     */
    public Banner(String imgData, String clickUrl) {
        this.imgData = imgData;
        this.clickUrl = clickUrl;
    }

    public Banner() {
    }
}
