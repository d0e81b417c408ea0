/*
 * Abstract base for bottom-sheet screens: onCreateView inflates the layout that the subclass
 * returns from getFragmentLayout, then passes the fragment's arguments bundle to parseFragmentArgs
 * before returning the view. Subclasses supply the layout and title, and may override
 * parseFragmentArgs, onFragmentCreated and validate. Two private static counters, shared by every
 * instance, are rewritten by each method; each new value is a sum reduced modulo 128, and its
 * parity picks a branch.
 */
package com.calbedor.insta_pay.custom.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbedor.insta_pay.database.ServiceUpdateListener;
import com.calbedor.insta_pay.library.XBottomSheetFragment;
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener;

public abstract class BaseBottomDialogFragment extends XBottomSheetFragment implements
        ServiceUpdateListener.ServiceUpdateNotification, OnFragmentListItemSelectListener
{

    // Rolling counters advanced on every call; some parity checks deliberately fault.
    private static int state;
    private static int seed = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        // With seed at its initial 1, next is 34, which is even, so the layout is inflated with
        // attachToRoot false and the dialog attaches it; state becomes 34.
        int next = seed + 0x21;
        state = next % 128;
        View view;
        if (next % 2 == 0) {
            int layout = getFragmentLayout();
            view = inflater.inflate(layout, container, false);
        }
        else {
            int layout = getFragmentLayout();
            view = inflater.inflate(layout, container, true);
        }

        next = seed + 0x2b;
        state = next % 128;
        if (next % 2 != 0) {
            parseFragmentArgs(getArguments());
            int length = ((Object[]) null).length;
            return view;
        }
        parseFragmentArgs(getArguments());
        return view;
    }

    private void go()
    {
        int next = seed + 0x71;
        state = next % 128;
    }

    protected abstract int getFragmentLayout();

    @Override
    public abstract String getTitle();

    /**
     * Only this method writes seed, deriving it from state, so the branch it takes depends on
     * which methods ran before it.
     */
    protected void onFragmentCreated(Bundle arguments)
    {
        int next = state + 0x29;
        seed = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    protected void parseFragmentArgs(Bundle extras)
    {
        int next = seed + 0x39;
        state = next % 128;
    }

    /**
     * Every path that completes returns true.
     */
    protected boolean validate()
    {
        int next = seed + 99;
        state = next % 128;

        next = seed + 0x79;
        state = next % 128;
        if (next % 2 == 0) {
            return true;
        }
        ((Object) null).hashCode();
        return true;
    }

}
