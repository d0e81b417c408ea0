/*
 * Wraps a bill request and device details as public fields with accessors. Each accessor advances
 * two static counters, modulo 128, that are shared across all instances, so call order decides
 * which branch later accessors take.
 */
package com.calbedor.oliveipn.transport.model.billModel;

import com.calbedor.oliveipn.transport.model.DeviceDetails;

public class MyBills {
    // Access counters, updated by every accessor; some values make an accessor throw on purpose.
    private static int notificationState;
    private static int cancelState = 1;
    public MyBillsReq myBillsReq;
    public DeviceDetails deviceDetails;

    public MyBillsReq getMyBillsReq() {
        notificationState = (cancelState + 21) % 128;
        MyBillsReq req = this.myBillsReq;
        // Both updates here write notificationState from the unchanged cancelState, so
        // getMyBillsReq leaves cancelState as it was.
        notificationState = (cancelState + 53) % 128;
        return req;
    }

    public void setMyBillsReq(MyBillsReq myBillsReq) {
        notificationState = (cancelState + 27) % 128;
        this.myBillsReq = myBillsReq;
        cancelState = (notificationState + 61) % 128;
    }

    public DeviceDetails getDeviceDetails() {
        int i = notificationState + 5;
        cancelState = i % 128;
        // With notificationState 0, i is 5, which is odd, so the field is returned directly.
        if (i % 2 != 0) {
            return this.deviceDetails;
        }
        DeviceDetails deviceDetails = this.deviceDetails;
        int length = ((Object[]) null).length;
        return deviceDetails;
    }

    public void setDeviceDetails(DeviceDetails deviceDetails) {
        int i = notificationState + 61;
        cancelState = i % 128;
        if (i % 2 == 0) {
            this.deviceDetails = deviceDetails;
            int length = ((Object[]) null).length;
        } else {
            this.deviceDetails = deviceDetails;
        }
        // Recomputed from the cancelState just set: from notificationState 0, cancelState 61 gives
        // b 142, which is even, so the method ends normally with notificationState 14.
        int b = cancelState + 81;
        notificationState = b % 128;
        if (b % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

}
