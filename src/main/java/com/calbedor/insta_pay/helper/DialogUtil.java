/*
 * Shows and removes modal UI for an Android app: one shared progress dialog, snackbars and toasts,
 * a tracked AlertDialog, and fragment-based one- and two-button dialogs. All state lives in three
 * static fields, so at most one progress dialog, one AlertDialog and one dialog fragment are
 * tracked at a time across every caller. Showing a snackbar or an AlertDialog first stops the
 * progress dialog. Fragment dialogs are shown through the activity's FragmentManager and
 * remembered so dismissDialog can remove them later. The dialog methods cast the passed Context to
 * Activity, so callers must pass an activity there.
 */
package com.calbedor.insta_pay.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.calbedor.insta_pay.R;
import com.calbedor.insta_pay.custom.CustomButtonDialog;
import com.calbedor.insta_pay.custom.CustomProgressDialog;
import com.calbedor.insta_pay.custom.DoubleButtonDialog;
import com.calbedor.insta_pay.custom.SingleButtonDialog;

public class DialogUtil {

    /**
     * Fragment dialog shown most recently; set only after a show call returns and cleared by
     * dismissDialog.
     */
    private static DialogFragment dialogFragment;
    /**
     * Shared progress dialog; while non-null, displayProgress creates nothing, so only
     * stopProgressDisplay makes room for a new one.
     */
    static CustomProgressDialog m_cProgressBar;
    /**
     * Last AlertDialog built by displayMesage, kept so the next call can dismiss it.
     */
    static Dialog currentDialog;

    public static void displayProgress(Context p_iContext) {
        displayProgress(p_iContext, "Please wait..");
    }

    public static void displayProgress(Context p_iContext, String p_sMessage) {
        // A second call while one is tracked is a no-op, so nested callers share one dialog and
        // the first stopProgressDisplay removes it for all of them.
        if (null == m_cProgressBar) {
            if (p_iContext == null) {
                return;
            }
            // A finishing activity can no longer host a new dialog window, so nothing is created.
            if (((Activity) p_iContext).isFinishing()) {
                return;
            }
            m_cProgressBar = new CustomProgressDialog(p_iContext);
            // Back press cannot close it; only stopProgressDisplay removes it.
            m_cProgressBar.setCancelable(false);
            m_cProgressBar.show();
        }
    }

    public static void stopProgressDisplay() {
        if (m_cProgressBar != null) {
            // dismiss can throw once the owning window is gone; the exception is swallowed so the
            // field below is still reset.
            try {
                m_cProgressBar.dismiss();
            } catch (Exception ignored) {
            }
        }
        // Cleared even when dismiss failed, so the next displayProgress builds a fresh dialog.
        m_cProgressBar = null;
    }

    public static boolean isInProgress() {
        if (m_cProgressBar != null) {
            // A dialog closed some other way reports false here even though the field is still
            // set.
            return m_cProgressBar.isShowing();
        }
        return false;
    }

    public static void showSnackBar(View rootView, int messageId) {
        // Runs before the null check, so a null root view still clears the progress dialog.
        stopProgressDisplay();
        if (rootView == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(rootView, messageId,
                Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        // Looks up the snackbar's own text view by id to force white text.
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    public static void showSnackBar(View viewById, String proxErrorText) {
        stopProgressDisplay();
        if (viewById == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(viewById, proxErrorText,
                Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    public static void showToast(Context mContext, String msg) {
        // A null message or context shows nothing.
        if (msg != null && mContext != null) {
            Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
            // Centered on screen instead of the default bottom position.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Note the wiring below: the positive button gets label yes with cancelOnClickListener, and
     * the negative button gets label lNeutral with okButton.
     */
    public static void displayMesage(Context mContext, String title, String message,
                                     String lNeutral, DialogInterface.OnClickListener okButton, String yes,
                                     DialogInterface.OnClickListener cancelOnClickListener) {
        if (mContext == null) {
            return;
        }
        if (((Activity) mContext).isFinishing()) {
            return;
        }

        if (currentDialog != null) {
            // The old dialog becomes non-cancelable whether or not it is dismissed below.
            currentDialog.setCancelable(false);
            // An AlertDialog's context wraps the context given to its builder; the base is checked
            // so an old dialog is not touched after its activity has started finishing.
            ContextWrapper wrapper = ((ContextWrapper) currentDialog.getContext());
            Context baseContext = wrapper.getBaseContext();
            // The previous dialog is left alone only while its activity is finishing or it is no longer shown
            if (!(baseContext instanceof Activity)
                    || (!((Activity) baseContext).isFinishing() && currentDialog.isShowing())) {
                currentDialog.dismiss();
            }
        }

        stopProgressDisplay();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        if (!TextUtils.isEmpty(title)) {
            alertDialog.setTitle(title);
        }
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(yes, cancelOnClickListener);
        alertDialog.setNegativeButton(lNeutral, okButton);
        // The tracked reference is replaced; an old dialog left alone above is no longer reachable
        // from here.
        currentDialog = alertDialog.create();
        currentDialog.show();
    }

    public static void dismissDialog() {
        // Same class lock as the one-button show methods, so dismissing and showing do not
        // interleave.
        synchronized (DialogUtil.class) {
            if (null != dialogFragment) {
                // dismissAllowingStateLoss lets this run even after the activity saved its state;
                // a fragment that is not added is simply forgotten.
                if (dialogFragment.isAdded()) {
                    dialogFragment.dismissAllowingStateLoss();
                    dialogFragment = null;
                }
                dialogFragment = null;
            }
        }
    }

    /**
     * The view argument is ignored; this exists as a method reference used for the cancel button.
     */
    static void dismissDialogOnClick(View view) {
        dismissDialog();
    }

    public static void showDialogWithOneButton(Context context, String message, View.OnClickListener onClick) {
        // Title and button text come from the alert and ok string resources, with
        // dismissDialogOnClick as the cancel action.
        String title = context.getString(R.string.alert);
        showDialogWithOneButton(context, title, message, context.getString(R.string.ok), onClick,
                DialogUtil::dismissDialogOnClick);
    }

    public static void showDialogWithOneButtonForSessionTimeout(Activity activity, String title, String message, String okBtnText, View.OnClickListener yesListener) {
        showDialogWithOneButtonForSessionTimeout(activity, title, message, okBtnText, yesListener, DialogUtil::dismissSessionDialogOnClick);
    }

    static void dismissSessionDialogOnClick(View view) {
        dismissDialog();
    }

    public static void showDialogWithOneButton(Activity activity, String title, String message, String okBtnText, View.OnClickListener yesListener) {
        showDialogWithOneButton(activity, title, message, okBtnText, yesListener, DialogUtil::dismissOneButtonDialogOnClick);
    }

    static void dismissOneButtonDialogOnClick(View view) {
        dismissDialog();
    }

    public static void showDialogWithOneButtonForSessionTimeout(Context context, String title, String message, String okBtnText, View.OnClickListener yesListener, View.OnClickListener noListener) {
        synchronized (DialogUtil.class) {
            if (context != null && !TextUtils.isEmpty(message)) {
                // Unlike the plain variant, a session-timeout prompt is refused while any fragment
                // dialog is tracked, so timeout prompts never stack.
                if (dialogFragment != null) {
                    return;
                }
                try {
                    SingleButtonDialog dialog = SingleButtonDialog.newInstance();
                    dialog.setTitle(title);
                    dialog.setMessage(message);
                    dialog.setOkListner(yesListener);
                    dialog.setOkBtnText(okBtnText);
                    dialog.setCancelListner(noListener);
                    dialog.setCancelable(false);
                    // The class name is used as the fragment tag.
                    dialog.show(((Activity) context).getFragmentManager(),
                            dialog.getClass().getName());
                    // Reached only if show did not throw; on an exception nothing is tracked and
                    // the dialog is silently dropped.
                    dialogFragment = dialog;
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void showDialogWithOneButton(Context context, String title, String message, String okBtnText, View.OnClickListener yesListener, View.OnClickListener noListener) {
        synchronized (DialogUtil.class) {
            // A null context or empty message shows nothing, without error.
            if (context != null && !TextUtils.isEmpty(message)) {
                try {
                    SingleButtonDialog dialog = SingleButtonDialog.newInstance();
                    dialog.setTitle(title);
                    dialog.setMessage(message);
                    dialog.setOkListner(yesListener);
                    dialog.setOkBtnText(okBtnText);
                    dialog.setCancelListner(noListener);
                    dialog.setCancelable(false);
                    dialog.show(((Activity) context).getFragmentManager(),
                            dialog.getClass().getName());
                    // Overwrites any tracked fragment; an earlier dialog still on screen can then
                    // no longer be reached by dismissDialog.
                    dialogFragment = dialog;
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void showDialogWithTwoButton(Context context, String title, String message, String okBtnText, View.OnClickListener yesListener, String cancelBtnText, View.OnClickListener noListener) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Exceptions from show, such as a commit after the activity saved its state, are swallowed
        // and leave nothing tracked.
        try {
            // Any tracked fragment dialog is closed first, so this dialog replaces it.
            dismissDialog();
            if (null != dialogFragment) {
                return;
            }
            DoubleButtonDialog dialog = DoubleButtonDialog.newInstance();
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setOkListner(yesListener);
            dialog.setCancelListner(noListener);
            dialog.setOkBtnText(okBtnText);
            dialog.setCancelBtnText(cancelBtnText);
            dialog.setCancelable(false);
            FragmentManager fragmentManager = ((Activity) context).getFragmentManager();
            dialog.show(fragmentManager,
                    dialog.getClass().getName());
            dialogFragment = dialog;
        } catch (Exception ignored) {
        }
    }

    /**
     * Same flow as showDialogWithTwoButton but with a custom dialog that takes no title.
     */
    public static void customDialog(Context context, String message, String okBtnText, View.OnClickListener yesListener, String cancelBtnText, View.OnClickListener noListener) {
        if (null == context) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            dismissDialog();
            if (null != dialogFragment) {
                return;
            }

            CustomButtonDialog dialog = CustomButtonDialog.newInstance();
            dialog.setMessage(message);
            dialog.setOkListner(yesListener);
            dialog.setCancelListner(noListener);
            dialog.setOkBtnText(okBtnText);
            dialog.setCancelBtnText(cancelBtnText);
            dialog.setCancelable(false);
            FragmentManager fragmentManager = ((Activity) context).getFragmentManager();
            dialog.show(fragmentManager, dialog.getClass().getName());
            dialogFragment = dialog;
        } catch (Exception ignored) {
        }
    }
}
