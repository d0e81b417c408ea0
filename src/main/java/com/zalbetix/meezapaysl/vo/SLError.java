package com.zalbetix.meezapaysl.vo;

/**
 * An error of the secure library, sent back as JSON under the result key "error".
 */
public class SLError {
    private String errCode;
    private String errText;

    public SLError(String errCode, String errText) {
        this.errCode = errCode;
        this.errText = errText;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrText() {
        return errText;
    }
}
