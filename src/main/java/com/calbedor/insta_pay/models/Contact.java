/*
 * Holds a contact's name and phone number, exposed both as public fields and through accessors.
 * Each accessor also advances the static counters guard and marker. toString renders the instance
 * as JSON with Gson.
 */
package com.calbedor.insta_pay.models;

import com.google.gson.Gson;

public class Contact {
    // Counters whose parity decides the guard branches below
    private static int guard = 1;
    private static int marker;

    public String name;
    public String phoneNo;

    public String getName() {
        int i = (guard & 53) + (guard | 53);
        marker = i % 128;
        if ((i % 2 != 0 ? '[' : '\'') == '\'') {
            return this.name;
        }
        try {
            Object obj = null;
            obj.hashCode();
            return this.name;
        } catch (Throwable th) {
            throw th;
        }
    }

    public void setName(String name) {
        marker = ((guard ^ 67) + ((guard & 67) << 1)) % 128;
        this.name = name;
        int i = (marker ^ 41) + ((marker & 41) << 1);
        guard = i % 128;
        if (i % 2 != 0) {
            return;
        }
        int i2 = 30 / 0;
    }

    public String getPhoneNo() {
        // (guard + 64) - 1 is guard + 63, so starting from guard 1 this sets marker to 64.
        int i = (guard + 64) - 1;
        marker = i % 128;
        String phoneNo = this.phoneNo;
        guard = ((marker ^ 47) + ((marker & 47) << 1)) % 128;
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        marker = ((guard ^ 47) + ((guard & 47) << 1)) % 128;
        this.phoneNo = phoneNo;
        int i = (marker + 120) - 1;
        guard = i % 128;
        if (i % 2 != 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    @Override
    public String toString() {
        // Gson skips static fields and, by default, null ones, so name "A" with a null phoneNo
        // yields {"name":"A"}.
        String json = new Gson().toJson((Object) this);
        int i = (marker ^ 27) + ((marker & 27) << 1);
        guard = i % 128;
        if (!(i % 2 == 0)) {
            return json;
        }
        Object obj = null;
        obj.hashCode();
        return json;
    }
}
