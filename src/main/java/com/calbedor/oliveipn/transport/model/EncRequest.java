package com.calbedor.oliveipn.transport.model;

/**
 * Body of the mobile binding: the random text the app sent by SMS.
 */
public class EncRequest {
    private String randomNum;

    public String getRandomNum() {
        return randomNum;
    }

    public void setRandomNum(String randomNum) {
        this.randomNum = randomNum;
    }
}
