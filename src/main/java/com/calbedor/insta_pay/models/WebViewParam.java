package com.calbedor.insta_pay.models;

import java.util.Hashtable;

/**
 * What the web view screen opens: the page address, an optional screen title and, for a form post,
 * the form fields (the page is then posted instead of fetched).
 */
public class WebViewParam {
    private String url;
    private String title;
    private Hashtable<String, Object> params;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Hashtable<String, Object> getParams() {
        return params;
    }

    public void setParams(Hashtable<String, Object> params) {
        this.params = params;
    }
}
