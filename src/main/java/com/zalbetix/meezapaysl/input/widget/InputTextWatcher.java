/*
 * Keeps a FormItemView's value in step with edits to its input field, and runs a runtime check on
 * each edit. onTextChanged gets a check result from classes resolved by ReflectionProxy, reusing
 * the one cached in their static fields while it is under 1862 ms old. It compares two ints read
 * from that result; on a mismatch it reports ActionFlags.HOOKED through BaseActivity.myCallback
 * and throws. afterTextChanged compares the item's value with the edited text to clear, trim,
 * append, mask or only move the cursor.
 */
package com.zalbetix.meezapaysl.input.widget;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;

import com.calbedor.insta_pay.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import o.ActionFlags;
import o.CustomAction;
import o.ReflectionProxy;

class InputTextWatcher implements TextWatcher {
    FormItemView formItemView;
    InputTextWatcher(FormItemView formItemView){
        this.formItemView = formItemView;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Integrity check: compares two values from the protection runtime and reports a hook when they differ
        try {
            // Time of the last fresh check on the elapsedRealtime clock; -1 means no check has run
            // yet.
            long lastCheck = ((Class<?>) ReflectionProxy.resolveClass(464, (char) 0, 3))
                    .getField("INotificationSideChannel").getLong(null);
            Object checkResult;
            // A check at 10000 ms stays valid until 11862 ms, so an edit at 11500 ms reuses the
            // cached result.
            if (lastCheck != -1L && lastCheck + 1862L >= SystemClock.elapsedRealtime()) {
                checkResult = ((Class<?>) ReflectionProxy.resolveClass(464, (char) 0, 3))
                        .getField("cancelAll").get(null);
            } else {
                try {
                    // Runs a fresh check with the edit's start offset, then caches the result and
                    // the current time for later edits.
                    Object[] args = {start, 0};
                    checkResult = ((Class<?>) ReflectionProxy.resolveClass(464, (char) 0, 3))
                            .getMethod("INotificationSideChannel", int.class, int.class).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps the invoked method's failure; rethrowing the cause lets the
                    // original exception surface.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class<?>) ReflectionProxy.resolveClass(464, (char) 0, 3))
                        .getField("cancelAll").set(null, checkResult);
                Long now = SystemClock.elapsedRealtime();
                ((Class<?>) ReflectionProxy.resolveClass(464, (char) 0, 3))
                        .getField("INotificationSideChannel").set(null, now);
            }

            int expected = (Integer) invokeUnwrapped(2492, (char) 0, 43, "INotificationSideChannel", checkResult);
            int actual = (Integer) invokeUnwrapped(2492, (char) 0, 43, "cancel", checkResult);
            if (actual == expected) {
                return;
            }

            // Six values read from the result go into the HOOKED report together with both
            // numbers.
            List details = new ArrayList<>();
            details.add(invokeUnwrapped(2492, (char) 0, 43, "INotificationSideChannel$Default", checkResult));
            details.add(invokeUnwrapped(2492, (char) 0, 43, "cancelAll", checkResult));
            details.add(invokeUnwrapped(2492, (char) 0, 43, "setDefaultImpl", checkResult));
            details.add(invokeUnwrapped(2492, (char) 0, 43, "getDefaultImpl", checkResult));
            details.add(invokeUnwrapped(2492, (char) 0, 43, "asBinder", checkResult));
            details.add(invokeUnwrapped(2492, (char) 0, 43, "asInterface", checkResult));
            BaseActivity.myCallback(new CustomAction(actual, expected, ActionFlags.HOOKED, details));
            throw new RuntimeException(String.valueOf(actual));
        } catch (Throwable throwable) {
            // Lets checked throwables from reflection leave onTextChanged, whose signature
            // declares none, without wrapping them.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Read before any update, so each branch compares against the value as it stood before
        // this edit.
        String currentValue=formItemView.getInputValue();

        if(this.formItemView.moveNext()) {
            this.formItemView.updateText(s.toString());
        }else {
            // Empty text clears the value. Shorter text drops the value's last character,
            // whichever character was deleted, so "1234" becomes "123".
            if(s.length()==0) {
                this.formItemView.updateText("");
            } else if(currentValue.length()>s.length()) {
                currentValue = currentValue.substring(0, currentValue.length()-1);
                this.formItemView.updateText(currentValue);
            }
            else if(currentValue.length()<s.length()) {
                // A character typed on the system keyboard (a text field) is not in the value yet.
                this.formItemView.updateText(currentValue + s.charAt(s.length()-1));
            }
            else if(s.toString().charAt(s.length()-1)!='●') {
                // When the lengths match and the last character is not a bullet, updateText gets a
                // bullet string of the value's length, so a four-character value gives four
                // bullets.
                String tmp = currentValue.replaceAll(".", "\u25CF");
                this.formItemView.updateText(tmp);
            }
            else
            {
                // Text that already ends in a bullet needs no update, so only the cursor moves to
                // the end.
                this.formItemView.getFormInputView().setSelection(s.length());
            }
        }
    }

    // Invokes a no-argument method on a class resolved by the protection runtime, rethrowing the underlying cause
    private static Object invokeUnwrapped(int id, char key, int size, String methodName, Object target) throws Throwable {
        try {
            return ((Class<?>) ReflectionProxy.resolveClass(id, key, size)).getMethod(methodName).invoke(target);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    /**
     * T is inferred as RuntimeException at each call, so no throws clause is needed. The erased
     * cast throws the original object, and the return type lets callers write "throw
     * sneakyThrow(t)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
