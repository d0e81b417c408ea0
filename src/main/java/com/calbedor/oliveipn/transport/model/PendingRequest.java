/*
 * Holds the fields of one pending payment request, with plain getters and setters except setRefId,
 * which runs an integrity check before storing the reference. That check reads a timestamp and a
 * cached checker from static fields of a class loaded through ClassResolver. It reuses the checker
 * when the last check is recent, and otherwise builds a new one from the application context and
 * two asset paths. A mismatch between two integers the checker reports raises a TamperEvent and
 * aborts the setter. getInput joins the amount and the reference for CheckSum.
 */
package com.calbedor.oliveipn.transport.model;

import android.content.Context;
import android.os.SystemClock;

import com.calbedor.insta_pay.activity.BaseActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import integrity.ClassResolver;
import integrity.TamperEvent;
import integrity.TamperType;

/**
 * Model of a pending request.
 */
public class PendingRequest implements CheckSum {
    public Amount amount;
    public String refId;
    public String txnId;
    public String remarks;
    public String status;
    public String payeeName;
    public String payeeIpa;
    public String initiatedDate;
    public String expDate;
    public String invoiceUrl;
    public String payerIpa;

    public Amount getAmount() {

        return amount;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public String getExpDate() {

        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getInitiatedDate() {

        return initiatedDate;
    }

    public void setInitiatedDate(String initiatedDate) {
        this.initiatedDate = initiatedDate;
    }

    public String getRefId() {

        return refId;
    }

    public void setRefId(String refId) {
        // Any failure here propagates out of the setter, so refId keeps its old value whenever the
        // check throws or finds a mismatch.
        try {
            // The integrity check runs before the value is stored; a recent result is reused for a short time.
            long lastCheck = ((Class<?>) ClassResolver.loadClass(455, (char) 13663, 9))
                    .getField("notify").getLong(null);
            boolean verify = true;
            Object checker = null;
            // A stored value of -1 means no check has run yet. The window is inclusive: with a
            // last check at 10000 ms, a call at 11955 reuses the cached checker, while a call at
            // 11956 builds a new one.
            if (lastCheck != -1L && lastCheck + 1955L >= SystemClock.elapsedRealtime()) {
                checker = ((Class<?>) ClassResolver.loadClass(455, (char) 13663, 9))
                        .getField("INotificationSideChannel").get(null);
            } else {
                // Both the class name and the method name are decoded from encodedBytes, using
                // keys derived from entry 8, so they depend on that table staying unchanged.
                byte nameKey = (byte) -encodedBytes[8];
                byte nameOffset = (byte) (nameKey - 1);
                Object[] nameOut = new Object[1];
                decodeString(nameKey, nameOffset, nameOffset, nameOut);
                Class<?> holderClass = Class.forName((String) nameOut[0]);
                byte methodKey = (byte) (encodedBytes[8] + 2 - 1);
                byte methodOffset = (byte) -encodedBytes[8];
                Object[] methodOut = new Object[1];
                decodeString(methodKey, methodOffset, methodOffset, methodOut);
                Method method = holderClass.getMethod((String) methodOut[0]);
                // The method is invoked statically with no arguments. A null result, or a null
                // application context, turns verification off instead of failing.
                Context context = (Context) method.invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context == null) {
                    verify = false;
                } else {
                    Object scanner;
                    try {
                        scanner = ((Class<?>) ClassResolver.loadClass(455, (char) 13663, 9))
                                .getDeclaredConstructor(Context.class).newInstance(context);
                    } catch (Throwable e) {
                        // Reflective calls wrap errors thrown inside the target. The cause is
                        // rethrown when present to surface the original exception, and each
                        // reflective call below does the same.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // A null refId is passed as length 0, so the check still runs; the length and
                    // both asset paths go to cancelAll on the new instance, whose result becomes
                    // the checker.
                    int length = refId != null ? refId.length() : 0;
                    String[] paths = new String[2];
                    paths[0] = "assets/tnc_en.html";
                    paths[1] = "assets/tnc_ar.html";
                    try {
                        checker = ((Class<?>) ClassResolver.loadClass(455, (char) 13663, 9))
                                .getMethod("cancelAll", String[].class, int.class)
                                .invoke(scanner, new Object[]{paths, length});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((Class<?>) ClassResolver.loadClass(455, (char) 13663, 9))
                            .getField("INotificationSideChannel").set(null, checker);
                    ((Class<?>) ClassResolver.loadClass(455, (char) 13663, 9))
                            .getField("notify").set(null, SystemClock.elapsedRealtime());
                }
            }
            if (verify) {
                int expected;
                try {
                    expected = (Integer) ((Class<?>) ClassResolver.loadClass(2449, (char) 0, 43))
                            .getMethod("cancelAll").invoke(checker);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int actual;
                try {
                    actual = (Integer) ((Class<?>) ClassResolver.loadClass(2449, (char) 0, 43))
                            .getMethod("INotificationSideChannel$Default").invoke(checker);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // On a difference, the checker's extra detail is wrapped in a TamperEvent together
                // with the actual and expected values. The event is passed to
                // BaseActivity.myCallback, and the setter then throws with the actual value as its
                // message.
                if (actual != expected) {
                    List details = new ArrayList<>();
                    Object detail;
                    try {
                        detail = ((Class<?>) ClassResolver.loadClass(2449, (char) 0, 43))
                                .getMethod("INotificationSideChannel").invoke(checker);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    details.add(detail);
                    TamperEvent event = new TamperEvent(actual, expected, TamperType.FILES_TAMPERED, details);
                    BaseActivity.myCallback(event);
                    throw new RuntimeException(String.valueOf(actual));
                }
            }
            this.refId = refId;
        } catch (Throwable thrown) {
            // Lets checked throwables from reflection leave the setter without a throws clause;
            // the returned value is never reached because sneakyThrow always throws.
            throw sneakyThrow(thrown);
        }
    }


    public String getInvoiceUrl() {

        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    @Override
    public String getInput() {

        StringBuilder builder = (new StringBuilder())
                .append(amount)
                .append(refId);
        return builder.toString();
    }

    public String getTxnId() {

        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getRemarks() {

        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStatus() {

        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayeeName() {

        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getPayeeIpa() {

        return payeeIpa;
    }

    public void setPayeeIpa(String payeeIpa) {
        this.payeeIpa = payeeIpa;
    }

    public String getPayerIpa() {

        return payerIpa;
    }

    public void setPayerIpa(String payerIpa) {
        this.payerIpa = payerIpa;
    }

    /**
     * Read by decodeString, and by setRefId for its decoding keys.
     */
    private static byte[] encodedBytes = new byte[]{56, 99, -43, -109, -20, 3, -21, -4, -1, -2, 47, -58, -22, -7, 59,
            -26, -41, -24, 4, -20, 6, -18, -12, 30, -27, -17, 6, -3, -10, -25, -4, -7, 6, -16, -13, 44, -54, -7, -3,
            -4, -1, -5, -26, 4, -13, -6};

    public static final int TYPE_ID = 45;

    /**
     * Decodes a string from {@link #encodedBytes} and stores it in {@code out[0]}.
     */
    private static void decodeString(short lengthKey, int startKey, int offsetKey, Object[] out) {
        // The table index starts at offsetKey * 25 + 4, and the first byte value is startKey * 2 +
        // 97.
        int index = offsetKey * 25 + 4;
        byte[] data = encodedBytes;
        int value = startKey * 2 + 97;
        // The length grows in steps of eight: a lengthKey of 2 gives (2 << 3) + 18 = 34 bytes.
        int length = (lengthKey << 3) + 18;
        byte[] result = new byte[length];
        int position;
        if (data == null) {
            value = index - length - 7;
            position = 0;
            index++;
        } else {
            position = 0;
        }
        // Each pass writes the current value, then subtracts the next table byte and 7 to get the
        // following value. It stops once length bytes are written, so the index must stay inside
        // the table for that many steps.
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // With a high byte of 0, this constructor maps each byte to the character with the
                // same low eight bits.
                out[0] = new String(result, 0);
                return;
            }
            value = value - data[index] - 7;
            position = next;
            index++;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
