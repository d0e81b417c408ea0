/*
 * Holds one registration's data: date of birth, email, a string list, action, mobile number, name
 * and type, each read and written through a getter/setter pair. Every accessor also updates one or
 * both static counters modulo 128, and most then test the parity of a counter value. So the path
 * each call takes depends on the sequence of all earlier accessor calls on any instance, not only
 * on this object.
 */
package com.calbedor.oliveipn.transport.model;

import java.util.List;

public class Registration {

    /**
     * Type code constant; no method shown here compares type against it.
     */
    public static final String TYPE_EXISTING_USER = "E";
    // Rolling counters updated by every accessor; on some parities an accessor deliberately throws.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    /**
     * Package-private, like mobileNumber, name and type, so code in the same package can read or
     * write these directly without moving the counters.
     */
    String action;
    private String dob;
    private String email;
    private List<String> ipalist;
    String mobileNumber;
    String name;
    String type;

    public String getDob() {
        // From the initial state, primaryCounter 0 gives i = 103 and secondaryCounter becomes 103;
        // 103 is odd, so the branch is skipped and dob is returned.
        int i = primaryCounter + 103;
        secondaryCounter = i % 128;
        String str = this.dob;
        if (i % 2 == 0) {
            int i2 = 13 / 0;
        }
        return str;
    }

    public void setDob(String dob) {
        int i = primaryCounter + 55;
        secondaryCounter = i % 128;
        this.dob = dob;
        int i2 = secondaryCounter + 49;
        primaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public String getEmail() {
        int i = secondaryCounter + 33;
        primaryCounter = i % 128;
        String str = this.email;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return str;
    }

    public void setEmail(String email) {
        // Trace from the initial secondaryCounter 1: i = 46 sets primaryCounter to 46 (even, first
        // branch skipped), then i2 = 105 sets secondaryCounter to 105 (odd, second branch
        // skipped).
        int i = secondaryCounter + 45;
        primaryCounter = i % 128;
        this.email = email;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        // The second update reads the primaryCounter written just above, so the two parity tests
        // are chained.
        int i2 = primaryCounter + 59;
        secondaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    public List<String> getIpalist() {
        int i = secondaryCounter + 11;
        primaryCounter = i % 128;
        List<String> list = this.ipalist;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return list;
    }

    public void setIpalist(List<String> ipalist) {
        int i = primaryCounter + 111;
        secondaryCounter = i % 128;
        this.ipalist = ipalist;
        int i2 = secondaryCounter + 11;
        primaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 45 / 0;
        }
    }

    public String getAction() {
        int i = primaryCounter + 117;
        secondaryCounter = i % 128;
        String str = this.action;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        // This runs after the field is read, so each read of action that gets this far moves
        // secondaryCounter a second time.
        secondaryCounter = (primaryCounter + 61) % 128;
        return str;
    }

    public void setAction(String action) {
        int i = secondaryCounter + 29;
        primaryCounter = i % 128;
        this.action = action;
        int i2 = secondaryCounter + 41;
        primaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 20 / 0;
        }
    }

    public String getMobileNumber() {
        int i = secondaryCounter + 93;
        primaryCounter = i % 128;
        String str = this.mobileNumber;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return str;
    }

    public void setMobileNumber(String mobileNumber) {
        int i = primaryCounter + 49;
        secondaryCounter = i % 128;
        this.mobileNumber = mobileNumber;
        if (i % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public String getName() {
        int i = primaryCounter + 123;
        secondaryCounter = i % 128;
        String str = this.name;
        int i2 = primaryCounter + 27;
        secondaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return str;
    }

    public void setName(String name) {
        int i = secondaryCounter + 13;
        primaryCounter = i % 128;
        this.name = name;
        // Unlike most setters, setName and setType have no parity test; they only store the value
        // and update a counter.
        primaryCounter = (secondaryCounter + 11) % 128;
    }

    public String getType() {
        int i = primaryCounter + 33;
        secondaryCounter = i % 128;
        String str = this.type;
        int i2 = primaryCounter + 15;
        secondaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 91 / 0;
        }
        return str;
    }

    public void setType(String type) {
        // Both writes use the same primaryCounter, so only the second result, (primaryCounter +
        // 63) mod 128, remains in secondaryCounter.
        secondaryCounter = (primaryCounter + 101) % 128;
        this.type = type;
        secondaryCounter = (primaryCounter + 63) % 128;
    }
}
