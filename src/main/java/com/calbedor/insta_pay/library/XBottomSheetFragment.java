/*
 * Base bottom-sheet dialog on Material's BottomSheetDialogFragment that ties lifecycle callbacks
 * to title and keyboard handling. onStart and onResume both run the private setTitle, which calls
 * the subclass's getTitle, and onResume then hides the soft keyboard. finish pops the host
 * activity's fragment back stack while the fragment is attached. Every method advances two private
 * static counters shared by all instances, reducing each value modulo 128 and using its parity to
 * choose a branch. These counters are separate from the same-named ones in subclasses because both
 * pairs are private.
 */
package com.calbedor.insta_pay.library;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class XBottomSheetFragment extends BottomSheetDialogFragment {

    // Rolling counters advanced on every call; some parity checks deliberately fault.
    private static int seed = 1;
    private static int state;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both branches call super.onCreate, so the framework's creation runs whatever the parity.
        // With seed at 1, next is 58, which is even.
        int next = seed + 0x39;
        state = next % 128;
        if (next % 2 == 0) {
            super.onCreate(savedInstanceState);
        } else {
            super.onCreate(savedInstanceState);
            int y = 0 / 0;
        }

        next = seed + 3;
        state = next % 128;
    }

    @Override
    public void onStart() {
        int next = seed + 0x67;
        state = next % 128;
        super.onStart();
        setTitle();
        next = seed + 0x73;
        state = next % 128;
    }

    @Override
    public void onResume() {
        // This branch reads state, not seed, so the parity depends on whichever method last wrote
        // state, including setTitle during onStart.
        int next = state + 0x11;
        seed = next % 128;
        if (next % 2 != 0) {
            super.onResume();
            setTitle();
            hideKeyboard();
        } else {
            super.onResume();
            setTitle();
            hideKeyboard();
            int y = 81 / 0;
        }

        next = seed + 0x31;
        state = next % 128;
    }

    /**
     * The string returned by getTitle is discarded; the call only reaches the subclass. This
     * no-argument overload differs from the public setTitle(String) below.
     */
    private void setTitle() {
        int next = seed + 0x6d;
        state = next % 128;
        if (next % 2 != 0) {
            getTitle();
            int y = 97 / 0;
        } else {
            getTitle();
        }

        next = state + 1;
        seed = next % 128;
        if (next % 2 == 0) {
            int y = 72 / 0;
        }
    }

    protected void finish() {
        int next = seed + 0x59;
        state = next % 128;
        boolean popBack;
        if (next % 2 == 0) {
            // The back stack is popped only when getActivity is non-null, since the pop goes
            // through the activity's support fragment manager.
            popBack = getActivity() != null;
        } else {
            FragmentActivity activity = getActivity();
            int length = ((Object[]) null).length;
            popBack = activity != null;
        }

        if (popBack) {
            next = seed + 0x1f;
            state = next % 128;
            FragmentActivity activity = getActivity();
            activity.getSupportFragmentManager().popBackStack();
            next = seed + 5;
            state = next % 128;
        }

        next = seed + 0x77;
        state = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int y = 95 / 0;
    }

    protected void hideKeyboard() {
        int next = seed + 0x47;
        state = next % 128;
        // getActivity() is dereferenced directly, so this requires an attached fragment. If no
        // view holds focus, no keyboard call is made.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            next = state + 0x39;
            seed = next % 128;
            Context activity = getActivity();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The focused view's window token selects the window whose soft input is hidden; flags
            // 0 requests no special behaviour.
            IBinder windowToken = view.getWindowToken();
            next = state + 0x63;
            seed = next % 128;
            imm.hideSoftInputFromWindow(windowToken, 0);
            next = state + 125;
            seed = next % 128;
        }

        next = state + 0x25;
        seed = next % 128;
    }

    @Override
    public void onDestroy() {
        int next = seed + 0x37;
        state = next % 128;
        super.onDestroy();
        if (next % 2 != 0) {
            int y = 43 / 0;
        }
    }

    protected abstract String getTitle();

    /**
     * The title argument is ignored; the method only derives seed from state.
     */
    public void setTitle(String title) {
        int next = state + 9;
        seed = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

}
