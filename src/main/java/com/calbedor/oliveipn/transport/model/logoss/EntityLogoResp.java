/*
 * Holds an entity's image, id and hash strings behind getters and setters. Each accessor also
 * steps two static counters that belong to this class alone, kept modulo 128 in the same manner as
 * the banner model. Their parity at call time decides whether an accessor returns or throws, so
 * behaviour depends on every earlier accessor call made on any instance.
 */
package com.calbedor.oliveipn.transport.model.logoss;

public class EntityLogoResp {
    // Counters advanced by every accessor; some parities end in a thrown runtime exception.
    private static int sideState;
    private static int mainState = 1;
    public String image;
    public String entityId;
    public String hash;

    public String getEntityId() {
        try {
            // This getter returns only when mainState is odd, which makes the sum even; mainState
            // 1 gives sideState 118, and mainState is left unchanged.
            int i = mainState + 117;
            sideState = i % 128;
            if ((i % 2 != 0 ? '$' : 'b') != 'b') {
                String str = this.entityId;
                Object[] objArr = null;
                int length = objArr.length;
                return str;
            }
            return this.entityId;
        } catch (Exception e) {
            // Exceptions, including those thrown on purpose above, are rethrown unchanged; only
            // other throwables, such as errors, go through rethrow.
            throw e;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void setEntityId(String str) {
        try {
            // From mainState 1 the sum is 80, so the id is stored and mainState becomes 179 % 128
            // = 51; an even mainState stores the id and then throws.
            int i = mainState + 79;
            sideState = i % 128;
            if ((i % 2 != 0 ? ':' : '\"') == ':') {
                this.entityId = str;
                Object[] objArr = null;
                int length = objArr.length;
            } else {
                this.entityId = str;
            }
            int i2 = sideState + 99;
            mainState = i2 % 128;
            int i3 = i2 % 2;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public String getHash() {
        try {
            int i = mainState;
            // Equals mainState + 7. An odd mainState makes sideState even and the +37 step odd, so
            // neither check throws; mainState 1 gives sideState 8 and then mainState 45.
            int i1 = ((i | 7) & (~(i & 7))) + ((i & 7) << 1);
            sideState = i1 % 128;
            String str = this.hash;
            if (i1 % 2 != 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            int i3 = sideState;
            int i4 = (i3 ^ 37) + ((i3 & 37) << 1);
            mainState = i4 % 128;
            if (i4 % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            return str;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void setHash(String str) {
        try {
            // Adds 105 to mainState; from mainState 1, sideState becomes 106 and mainState becomes
            // 213 % 128 = 85.
            int i1 = (mainState + 106) - 1;
            sideState = i1 % 128;
            if (!(i1 % 2 == 0)) {
                this.hash = str;
                Object[] objArr = null;
                int length = objArr.length;
            } else {
                this.hash = str;
            }
            int i = sideState;
            int i2 = ((i & 107) + (i | 107)) % 128;
            mainState = i2;
            int i3 = ((i2 ^ 107) + ((i2 & 107) << 1)) % 2;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public String getImage() {
        try {
            int i = sideState;
            // Overwritten two lines below, so only sideState + 59 remains; this getter returns
            // only when sideState is even, and sideState 0 gives mainState 59.
            mainState = ((i & 16) + (i | 16) - 1) % 128;
            String str = this.image;
            int i2 = (sideState + 60) - 1;
            mainState = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 16 / 0;
            }
            return str;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void setImage(String str) {
        try {
            // An odd sideState makes this sum even, so the image is stored before the division by
            // zero; from sideState 0, mainState is 79 and sideState ends at 186 % 128 = 58.
            int i = sideState + 79;
            mainState = i % 128;
            if (i % 2 == 0) {
                this.image = str;
                int i1 = 88 / 0;
            } else {
                this.image = str;
            }
            int i2 = mainState;
            int i4 = (i2 ^ 107) + ((i2 & 107) << 1);
            sideState = i4 % 128;
            int i5 = i4 % 2;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so any throwable leaves the
        // accessor unwrapped and undeclared.
        throw (T) thrown;
    }
}
