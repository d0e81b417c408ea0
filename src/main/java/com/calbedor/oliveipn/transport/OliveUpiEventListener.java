/*
 * Callback contract for request outcomes: success or failure of an OliveRequest with its Result,
 * plus a response carrying an int and an Object.
 */
package com.calbedor.oliveipn.transport;

import com.calbedor.oliveipn.transport.api.Result;

public interface OliveUpiEventListener {
    void onCommonLibResponse(int i, Object obj);

    void onFailureResponse(OliveRequest oliveRequest, Result result);

    void onSuccessResponse(OliveRequest oliveRequest, Result result);
}
