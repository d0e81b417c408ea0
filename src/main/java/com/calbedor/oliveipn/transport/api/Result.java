package com.calbedor.oliveipn.transport.api;

/**
 * The server's reply envelope: code ("00000" is success), result (the message shown to the user)
 * and data (the payload).
 */
public class Result<T> {
    private String code;
    private String result;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
