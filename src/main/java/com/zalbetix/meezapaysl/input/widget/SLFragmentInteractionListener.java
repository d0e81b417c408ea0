/*
 * Callbacks that report either a success code with a Bundle or a failure message.
 */
package com.zalbetix.meezapaysl.input.widget;

import android.os.Bundle;

public interface SLFragmentInteractionListener {
    void onSLSuccess(int code, Bundle object);
    void onSLFailure(String errMessage);
}
