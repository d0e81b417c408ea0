/*
 * A stateless success callback for a Google Play services task. It casts the delivered result to a
 * Firebase InstallationTokenResult and hands it to a static method on BaseActivity.
 */
package com.calbedor.insta_pay.activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.installations.InstallationTokenResult;

public final class _$$Lambda$BaseActivity$jKl6hFcTwTRYgphbCbCnNdgS3vk implements OnSuccessListener {
    /**
     * One shared instance is enough because the listener keeps no state.
     */
    public static final _$$Lambda$BaseActivity$jKl6hFcTwTRYgphbCbCnNdgS3vk INSTANCE = new _$$Lambda$BaseActivity$jKl6hFcTwTRYgphbCbCnNdgS3vk();

    private _$$Lambda$BaseActivity$jKl6hFcTwTRYgphbCbCnNdgS3vk() {
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException if the task delivers any other result type.
        BaseActivity._lambda$jKl6hFcTwTRYgphbCbCnNdgS3vk((InstallationTokenResult) obj);
    }
}
