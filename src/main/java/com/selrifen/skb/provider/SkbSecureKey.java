/*
 * Base for keys whose material is a SecureData handle, either passed in or rebuilt by Engine from
 * exported bytes. getSize reads the handle's info size, exportKey exports it persistently and
 * getSecureData returns it. All three advance the static guard and guardDefault, whose parity
 * decides whether a call returns.
 */
package com.selrifen.skb.provider;

import com.selrifen.skb.Engine;
import com.selrifen.skb.SecureData;

public abstract class SkbSecureKey extends AbstractSkbKey {

    // Call counters; some of their values make the accessors fail with a NullPointerException.
    private static int guard;
    private static int guardDefault = 1;

    private static final long serialVersionUID = 1;
    private final SecureData secureData;

    SkbSecureKey(String algorithm, SecureData secureData) {
        super(algorithm);

        this.secureData = secureData;
    }

    SkbSecureKey(String algorithm, byte[] exportedKeyData) {
        super(algorithm);

        secureData = Engine.createDataFromExported(exportedKeyData);
    }

    int getSize() {
        guard = (guardDefault + 65) % 128;
        int size;
        if (secureData == null) {
            int next = guard + 1;
            guardDefault = next % 128;
            // Without a handle, size comes from parity alone: 1 when next is even, otherwise 0.
            size = next % 2 == 0 ? 1 : 0;
        } else {
            size = secureData.getInfo().size;
            guardDefault = (guard + 17) % 128;
        }
        // On a first call with data, guard becomes 66 and guardDefault becomes 83, so counter is
        // 180, which is even, and the size is returned.
        int counter = guardDefault + 97;
        guard = counter % 128;
        if (counter % 2 != 0) {
            ((SkbSecureKey) null).hashCode();
        }
        return size;
    }

    byte[] exportKey() {
        int counter = guard + 25;
        guardDefault = counter % 128;
        byte[] result = secureData.export(SecureData.ExportTarget.SKB_EXPORT_TARGET_PERSISTENT, null);
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public SecureData getSecureData() {
        guard = (guardDefault + 33) % 128;
        SecureData result = secureData;
        int counter = guardDefault + 111;
        guard = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }
}
