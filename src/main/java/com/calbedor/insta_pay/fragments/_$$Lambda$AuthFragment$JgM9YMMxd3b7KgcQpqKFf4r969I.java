package com.calbedor.insta_pay.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class _$$Lambda$AuthFragment$JgM9YMMxd3b7KgcQpqKFf4r969I implements ActivityResultCallback {
    private static int secondaryCounter = 1;
    private static int primaryCounter;
    public final AuthFragment f$0;

    public _$$Lambda$AuthFragment$JgM9YMMxd3b7KgcQpqKFf4r969I(AuthFragment authFragment) {
        this.f$0 = authFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = primaryCounter;
        int i2 = i ^ 39;
        int i3 = (i & 39) << 1;
        // Reduces to primaryCounter + 39. From 0 this is 39, which is odd, so the else branch
        // runs.
        int next = ((i2 | i3) << 1) - (i3 ^ i2);
        secondaryCounter = next % 128;
        if (next % 2 == 0) {
            AuthFragment._lambda$JgM9YMMxd3b7KgcQpqKFf4r969I(this.f$0, (ActivityResult) obj);
            // throws NullPointerException on purpose
            ((_$$Lambda$AuthFragment$JgM9YMMxd3b7KgcQpqKFf4r969I) null).superHashCode();
        } else {
            AuthFragment._lambda$JgM9YMMxd3b7KgcQpqKFf4r969I(this.f$0, (ActivityResult) obj);
        }
        int i4 = secondaryCounter;
        // Equals secondaryCounter + 5, so 39 gives 44. An odd input gives an even value, which
        // takes the early return and keeps primaryCounter even.
        int i5 = ((i4 | 5) << 1) - (i4 ^ 5);
        primaryCounter = i5 % 128;
        if (i5 % 2 == 0) {
            return;
        }
        // throws ArithmeticException on purpose
        int quotient = 93 / 0;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
