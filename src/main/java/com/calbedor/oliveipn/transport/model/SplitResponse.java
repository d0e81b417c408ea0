/*
 * Holds a list of split statuses, null until set; the setter stores the caller's list by reference
 * rather than a copy.
 */
package com.calbedor.oliveipn.transport.model;

import java.util.ArrayList;

public class SplitResponse {
    ArrayList<SplitStatus> splitStatus;

    public ArrayList<SplitStatus> getSplitStatus() {
        return this.splitStatus;
    }

    public void setSplitStatus(ArrayList<SplitStatus> splitStatus) {
        this.splitStatus = splitStatus;
    }
}
