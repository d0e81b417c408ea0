/*
 * Holds one request's state as a mutable bean: the constructors set its starting fields, setters
 * fill in the rest as the request moves along, and getters read them back, with no checks on any
 * value.
 */
package com.calbedor.oliveipn.transport;

/**
 * One server or secure-library job: the screen that started it (initiator), the request code
 * (IpnService.REQUEST_*, INITIATE_*, DISPLAY_*) and its body. The secure library adds its
 * transport and init data and the token exchange's transaction id on the way.
 */
public class OliveRequest {
    private int initiator;
    private int requestType;
    private boolean backgroundCall;
    private Object requestData;
    private Object clTransportData;
    private Object clInitData;
    private String txnId;
    private String tokenTxnId;

    /**
     * Leaves initiator at 0, backgroundCall false and every Object and String field null until a
     * setter fills them.
     */
    public OliveRequest(int requestType) {
        this.requestType = requestType;
    }

    /**
     * The body is kept as a plain Object, so callers must cast it back to whatever type the
     * request code implies.
     */
    public OliveRequest(int initiator, int requestType, Object requestData) {
        this.initiator = initiator;
        this.requestType = requestType;
        this.requestData = requestData;
    }

    public int getInitiator() {
        return initiator;
    }

    public int getRequestType() {
        return requestType;
    }

    /**
     * Only the request code can change after construction; initiator has no setter, so it stays as
     * the constructor gave it.
     */
    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public boolean isBackgroundCall() {
        return backgroundCall;
    }

    public void setBackgroundCall(boolean backgroundCall) {
        this.backgroundCall = backgroundCall;
    }

    public Object getRequestData() {
        return requestData;
    }

    public void setRequestData(Object requestData) {
        this.requestData = requestData;
    }

    public Object getClTransportData() {
        return clTransportData;
    }

    public void setClTransportData(Object clTransportData) {
        this.clTransportData = clTransportData;
    }

    public Object getClInitData() {
        return clInitData;
    }

    public void setClInitData(Object clInitData) {
        this.clInitData = clInitData;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getTokenTxnId() {
        return tokenTxnId;
    }

    /**
     * The token exchange id is stored separately from txnId; setting one never changes the other.
     */
    public void setTokenTxnId(String tokenTxnId) {
        this.tokenTxnId = tokenTxnId;
    }
}
