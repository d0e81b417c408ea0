/*
 * Holds a banner's image, id and hash strings behind getters and setters. Each accessor also steps
 * two static counters that all instances share, and each counter is stored reduced modulo 128. The
 * parity of the counters at call time decides whether an accessor returns or throws, so the
 * outcome depends on the order of every earlier accessor call in the class. Setters store the
 * field before any throw.
 */
package com.calbedor.oliveipn.transport.model.logoss;

public class BannerLogoResp {
    // Counters advanced by every accessor; some parities end in a thrown runtime exception.
    private static int sideState;
    /**
     * Starts at 1 while sideState starts at 0, so the first getBannerId or getHash call returns
     * normally.
     */
    private static int mainState = 1;
    public String image;
    public String bannerId;
    public String hash;

    public String getBannerId() {
        try {
            int i = mainState;
            // Equals mainState + 113, and it has the same parity as the +21 step below, so this
            // getter returns only when mainState is odd; for example, mainState 1 gives sideState
            // 114 and then 22.
            int i1 = (i ^ 113) + ((i & 113) << 1);
            sideState = i1 % 128;
            String str = this.bannerId;
            if (i1 % 2 != 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            int i2 = mainState + 21;
            sideState = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 25 / 0;
            }
            return str;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void setBannerId(String str) {
        try {
            mainState = (sideState + 49) % 128;
            this.bannerId = str;
            int i = sideState;
            // The XOR/AND form equals sideState + 99 and overwrites the mainState set two lines
            // up; from sideState 0, mainState becomes 99.
            int i2 = (((i | 99) & (~(i & 99))) + ((i & 99) << 1)) % 128;
            int i3 = i2 % 2;
            mainState = i2;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public String getHash() {
        try {
            int i = mainState;
            int i2 = i + 45;
            sideState = ((i2 - 1) - 1) % 128;
            int i3 = i2 % 2;
            String str = this.hash;
            int i4 = sideState;
            int i5 = i4 & 67;
            // Equals sideState + 67, so mainState moves on by 110 mod 128 overall and this getter
            // never throws; mainState 1 gives sideState 44 and then mainState 111.
            int i6 = (i5 | (i4 ^ 67)) + (i5 & (i5 ^ (i4 ^ 67)));
            mainState = i6 % 128;
            int i7 = i6 % 2;
            return str;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void setHash(String str) {
        int i = sideState;
        mainState = ((i ^ 99) + ((i & 99) << 1)) % 128;
        this.hash = str;
        int i2 = mainState;
        // The AND plus OR sum equals mainState + 51; from sideState 0 this yields mainState 99 and
        // then sideState 22.
        int i3 = (i2 & 51) + (i2 | 51);
        sideState = i3 % 128;
        int i4 = i3 % 2;
    }

    public String getImage() {
        try {
            int i = sideState;
            // Equals sideState + 67, and the +77 step below has the same parity, so this getter
            // returns only when sideState is even; sideState 0 gives mainState 67 and then 77.
            int i1 = ((i | 67) & (~(i & 67))) + ((i & 67) << 1);
            mainState = i1 % 128;
            String str = this.image;
            if (i1 % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            int i2 = (sideState + 78) - 1;
            mainState = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 54 / 0;
            }
            return str;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void setImage(String str) {
        int i = sideState;
        // When sideState is odd this sum is even, so the image is stored before the null
        // dereference throws; from sideState 0, mainState is 67 and sideState ends at 60.
        int i1 = (i ^ 67) + ((i & 67) << 1);
        mainState = i1 % 128;
        if (i1 % 2 == 0) {
            this.image = str;
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            this.image = str;
        }
        int i2 = (mainState + 122) - 1;
        sideState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 58 / 0;
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked throwables escape
        // without being declared. The return type lets callers write throw rethrow(th), which
        // tells the compiler the catch block ends there.
        throw (T) thrown;
    }
}
