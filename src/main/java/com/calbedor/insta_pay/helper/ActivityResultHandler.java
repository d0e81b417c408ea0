/*
 * Each handler owns one launcher, registered by the private constructor. registerActivityForResult
 * is the only public way to make a handler, and it uses the StartActivityForResult contract, so
 * the input is an Intent and the output an ActivityResult. launch stores the receiver and then
 * starts the activity. _lambda$CdU1TG8cwVrRX77F8k4n40QYqYc passes a result to the receiver stored
 * at that moment.
 */
package com.calbedor.insta_pay.helper;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

/**
 * Starts an activity for its result from a fragment and hands the result to the receiver given
 * with each launch. Registered when the fragment is built, as the activity-result API requires.
 */
public class ActivityResultHandler<I, O> {
    private final ActivityResultLauncher<I> launcher;
    /**
     * Null until the first launch.
     */
    private OnActivityResult<O> onActivityResult;

    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }

    @SuppressWarnings("unchecked")
    private ActivityResultHandler(ActivityResultCaller caller, ActivityResultContract<I, O> contract) {
        launcher = caller.registerForActivityResult(contract, new ActivityResultHandlerCallback(this));
    }

    public static ActivityResultHandler<Intent, ActivityResult> registerActivityForResult(Fragment fragment) {
        return new ActivityResultHandler<>(fragment, new ActivityResultContracts.StartActivityForResult());
    }

    public void launch(I input, OnActivityResult<O> onActivityResult) {
        // The receiver is replaced on each launch, so when two launches overlap only the later
        // receiver gets a result.
        this.onActivityResult = onActivityResult;
        launcher.launch(input);
    }

    @SuppressWarnings("unchecked")
    static void _lambda$CdU1TG8cwVrRX77F8k4n40QYqYc(ActivityResultHandler handler, Object result) {
        // With no launch yet, the result is dropped.
        if (handler.onActivityResult != null) {
            handler.onActivityResult.onActivityResult(result);
        }
    }
}
