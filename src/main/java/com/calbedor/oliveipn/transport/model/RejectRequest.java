/*
 * Plain holder for a pending request, device details and an action string, whose accessors also
 * step two static counters, phase and cursor, shared by every instance. Each step adds a constant
 * to the other counter through a bitwise identity and reduces mod 128. Branches in
 * getPendingRequest and setDevice depend on the parity of these counters.
 */
package com.calbedor.oliveipn.transport.model;

public class RejectRequest {

    // Counters stepped by every accessor; they hold no request data.
    private static int phase = 0;


    private static int cursor = 1;
    PendingRequest pendingRequest;
    DeviceDetails device;
    String action;

    public PendingRequest getPendingRequest() {
        int c = RejectRequest.cursor;
        // (c & 57) + (c | 57) equals c + 57, so with the initial cursor 1, i is 58, even, and the
        // else branch is taken.
        int i = (c & 57) + (c | 57);
        phase = i % 128;
        if ((i % 2 != 0 ? (char) 0 : (char) 3) != 3) {
            PendingRequest pendingRequest = this.pendingRequest;
            // Always throws ArithmeticException on this path.
            int i2 = 27 / 0;
            return pendingRequest;
        } else {
            PendingRequest pendingRequest2 = this.pendingRequest;
            int p = phase;
            int i3 = p & 3;
            // Equals phase + 3, so phase 58 leaves cursor at 61.
            int i4 = ((p ^ 3) | i3) + i3 + 0;
            cursor = i4 % 128;
            int i5 = i4 % 2;
            return pendingRequest2;
        }
    }

    public void setPendingRequest(PendingRequest pendingRequest) {
        int c = RejectRequest.cursor;
        c = (c ^ 13) + ((c & 13) << 1);
        phase = c % 128;
        int i = c % 2;
        this.pendingRequest = pendingRequest;
        int c2 = RejectRequest.cursor;
        // Equals cursor + 45 and overwrites the phase set above, since cursor is unchanged between
        // them.
        c2 = ((c2 | 45) << 1) - (c2 ^ 45);
        phase = c2 % 128;
        int i2 = c2 % 2;
    }

    public DeviceDetails getDevice() {
        int p = (phase ^ 13) + ((phase & 13) << 1);
        cursor = p % 128;
        int i = p % 2;
        DeviceDetails d = device;
        int i2 = ((phase | 97) << 1) - (phase ^ 97);
        cursor = i2 % 128;
        int i3 = i2 % 2;
        return d;
    }

    public void setDevice(DeviceDetails device) {
        int i = phase;
        int i2 = (i + 2) - 1;
        cursor = i2 % 128;
        // Zero, and so the first branch, exactly when phase is odd.
        char c = i2 % 2 == 0 ? (char) 0 : (char) 1;
        if (c != 1) {
            this.device = device;
            // Always throws NullPointerException on this path.
            int i3 = ((Object[]) null).length;
        } else {
            this.device = device;
        }
        int p = phase;
        int i4 = ((p | 77) << 1) - (p ^ 77);
        cursor = i4 % 128;
        int i5 = i4 % 2;
    }

    public String getAction() {
        int i = (phase | 39) << 1;
        int i2 = 39 ^ phase;
        int i3 = (i - i2) % 128;
        cursor = i3;
        int i4 = i3 % 2;
        String a = action;
        int i5 = ((phase ^ 121) + ((phase & 121) << 1)) % 128;
        cursor = i5;
        int i6 = i5 % 2;
        return a;
    }

    public void setAction(String action) {
        // The masked terms sum to phase + 44, so i is phase + 43.
        int i = ((phase & 44) + (phase | 44) + 0) - 1;
        cursor = i % 128;
        int i2 = i % 2;
        this.action = action;
        int p = cursor;
        int i3 = (p & 125) + (p | 125);
        phase = i3 % 128;
        int i4 = i3 % 2;
    }
}
