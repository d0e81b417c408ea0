/*
 * Callback invoked once a requested permission has been granted.
 */
package com.calbedor.insta_pay.listener;

public interface IPermissionListener {
    void onPermissionGranted();
}
