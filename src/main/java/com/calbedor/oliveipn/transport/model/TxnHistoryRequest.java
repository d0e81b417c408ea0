/*
 * Carries the filters and page number of one transaction-history query as a plain mutable bean.
 * Each field has a getter and setter, and nothing is checked or converted. The amount and both
 * dates are kept as text, so their format is whatever the caller sets.
 */
package com.calbedor.oliveipn.transport.model;

/**
 * One page of the transaction history, with its filters.
 */
public class TxnHistoryRequest {
    /**
     * Held as text, not a number; no parsing or range check happens here.
     */
    private String amount;
    private String fromDate;
    private String toDate;
    private String name;
    private String referenceNo;
    private String subTxnType;
    private String txnType;
    private String uid;
    private String search;
    /**
     * The DeviceDetails sent with the request; null until setDevice is called.
     */
    private DeviceDetails device;
    /**
     * Defaults to false; nothing here derives it from the filter fields, so callers set it
     * alongside them.
     */
    private boolean filtersApplied;
    /**
     * Starts at 0 when unset; this class enforces no lower bound or starting page.
     */
    private int pageNo;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getSubTxnType() {
        return subTxnType;
    }

    public void setSubTxnType(String subTxnType) {
        this.subTxnType = subTxnType;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public DeviceDetails getDevice() {
        return device;
    }

    public void setDevice(DeviceDetails device) {
        this.device = device;
    }

    public boolean isFiltersApplied() {
        return filtersApplied;
    }

    public void setFiltersApplied(boolean filtersApplied) {
        this.filtersApplied = filtersApplied;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
