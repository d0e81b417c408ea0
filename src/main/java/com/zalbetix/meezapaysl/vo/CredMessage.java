/*
 * Serializable value object holding a type, subType, kIndex, certificate and Data payload, with
 * plain accessors except getCertificate. Before it returns the certificate, getCertificate runs a
 * check. Within 2035 ms of the last check, it reuses the result cached in static fields of a class
 * resolved by ReflectionProxy. Otherwise it calls a static method, named through decodeString, on
 * this object, and passes the resulting int to that class's notify method, caching the answer and
 * the time. Two ints read from the result are compared, and a mismatch is reported as
 * DEBUGGER_ATTACHED.
 */
package com.zalbetix.meezapaysl.vo;

import android.os.SystemClock;
import android.widget.Toast;

import com.calbedor.insta_pay.activity.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import o.ActionFlags;
import o.CustomAction;
import o.ReflectionProxy;

public class CredMessage implements Serializable {
    /**
     * Fixed stream identifier; changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -1089518834543551671L;
    /**
     * Source bytes read only by decodeString; their values and order determine the class and
     * method names it builds.
     */
    private static byte[] encodedStrings = {70, 37, 19, -109, 7, 1, -7, -4, 13, -9, -3, 51, -23, -16, 13,
            39, -42, 13, 1, 11, -19, 23, 53, -60, 13, -11, 9, 59, -35, -36, 8, 1, 17, -6};
    public static final int MAGIC_VALUE;
    public String certificate;
    public String subType;
    public String type;
    public String kIndex;
    public Data data;

    static {
        // Because it is assigned in a static block, it is not a compile-time constant, so other
        // classes read 112 at run time instead of inlining it.
        MAGIC_VALUE = 112;
    }

    public CredMessage() {
    }

    /**
     * Leaves certificate and subType null until their setters run.
     */
    public CredMessage(String type, String kIndex, Data data) {
        this.type = type;
        this.kIndex = kIndex;
        this.data = data;
    }

    public String getInput() {
        // String concatenation turns null fields into "null". Data has no toString of its own, so
        // the data part is its default class-and-hash text.
        return data + subType + type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getkIndex() {
        return this.kIndex;
    }

    public void setkIndex(String kIndex) {
        this.kIndex = kIndex;
    }

    public Data getData() {
        return this.data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getCertificate() {
        // Integrity check: reports an attached debugger and aborts when the runtime values differ
        try {
            // Time of the last fresh check; -1 means none yet. A result under 2035 ms old is
            // reused from the asBinder field.
            long lastCheck = ((Class<?>) ReflectionProxy.resolveClass(386, (char) 0, 10))
                    .getField("cancelAll").getLong(null);
            Object checkResult;
            if (lastCheck != -1L && lastCheck + 2035L >= SystemClock.elapsedRealtime()) {
                checkResult = ((Class<?>) ReflectionProxy.resolveClass(386, (char) 0, 10))
                        .getField("asBinder").get(null);
            } else {
                int hash;
                try {
                    Object[] args = {this};
                    Object[] className = new Object[1];
                    // Resolves a class and one of its static methods by names decoded from
                    // encodedStrings, with keys taken from encodedStrings[5], then calls it on
                    // this object to get an int.
                    decodeString((byte) (encodedStrings[5] - 1), encodedStrings[5], encodedStrings[5], className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    byte shift = (byte) (encodedStrings[5] - 1);
                    Object[] methodName = new Object[1];
                    decodeString(shift, shift, shift, methodName);
                    hash = (Integer) targetClass.getMethod((String) methodName[0], Object.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // That int goes to the runtime's notify method, whose result is cached along
                    // with the current time.
                    Object[] args = {hash};
                    checkResult = ((Class<?>) ReflectionProxy.resolveClass(386, (char) 0, 10))
                            .getMethod("notify", int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class<?>) ReflectionProxy.resolveClass(386, (char) 0, 10))
                        .getField("asBinder").set(null, checkResult);
                Long now = SystemClock.elapsedRealtime();
                ((Class<?>) ReflectionProxy.resolveClass(386, (char) 0, 10))
                        .getField("cancelAll").set(null, now);
            }

            // Two ints read from the result must match; otherwise a DEBUGGER_ATTACHED report
            // carrying one more value goes to BaseActivity.myCallback.
            int expected = (Integer) invokeUnwrapped(2363, (char) 22272, 43, "cancelAll", checkResult);
            int actual = (Integer) invokeUnwrapped(2363, (char) 22272, 43, "cancel", checkResult);
            if (actual != expected) {
                List details = new ArrayList<>();
                details.add(invokeUnwrapped(2363, (char) 22272, 43, "INotificationSideChannel", checkResult));
                BaseActivity.myCallback(new CustomAction(actual, expected, ActionFlags.DEBUGGER_ATTACHED, details));
                Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
            }

            return this.certificate;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getSubType() {
        return this.subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    // Decodes an obfuscated string from encodedStrings into out[0]
    private static void decodeString(int lengthKey, int offsetKey, short seedKey, Object[] out) {
        // Reading starts at offsetKey * 15 + 4, the output length is 16 - lengthKey * 2, and the
        // first byte is seedKey + 105.
        int position = offsetKey * 15 + 4;
        int value = seedKey + 105;
        int length = 16 - lengthKey * 2;
        byte[] source = encodedStrings;
        byte[] result = new byte[length];
        int index;
        if (source == null) {
            position++;
            index = 0;
            value = value + -length + 2;
        } else {
            index = 0;
        }
        while (true) {
            // Each next byte is the previous one minus the next source byte plus 2, so 100
            // followed by source byte 7 gives 95.
            result[index] = (byte) value;
            if (++index == length) {
                // The two-argument constructor sets each char's high byte to 0, so every byte maps
                // to a character from 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            position++;
            value = value + -delta + 2;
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

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
