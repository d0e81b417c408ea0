/*
 * Holds the fields of a registration request, each with a getter and setter, and every setter but
 * one stores its value directly. setRegType runs a check before storing: it gets a state object
 * through ClassResolver, reusing a cached one if it was refreshed within the last 1858 ms of
 * elapsedRealtime, and otherwise builds one from the incoming value's length and caches it with a
 * timestamp. It then compares two codes read from that state. On a mismatch it reports a
 * DEBUGGER_ATTACHED ThreatReport through BaseActivity.myCallback and halts with an exception, and
 * every throwable raised is rethrown unchecked.
 */
package com.calbedor.oliveipn.transport.model;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.calbedor.insta_pay.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import guard.ClassResolver;
import guard.ThreatReport;
import guard.ThreatType;

public class RegistrationReq {
    public String appPin;
    public DeviceDetails deviceDetails;
    public String dob;
    public String email;
    public String existingIPA;
    public String gender;
    public String governorate;
    public String name;
    public String randomSMSText;
    public String refereeIpa;
    public String regType;

    public String getExistingIPA() {
        return this.existingIPA;
    }

    public void setExistingIPA(String existingIPA) {
        this.existingIPA = existingIPA;
    }

    public DeviceDetails getDeviceDetails() {
        return this.deviceDetails;
    }

    public void setDeviceDetails(DeviceDetails deviceDetails) {
        this.deviceDetails = deviceDetails;
    }

    public String getDob() {
        return this.dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getAppPin() {
        return this.appPin;
    }

    public void setAppPin(String appPin) {
        this.appPin = appPin;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRefereeIpa() {
        return this.refereeIpa;
    }

    public void setRefereeIpa(String refereeIpa) {
        this.refereeIpa = refereeIpa;
    }

    public String getRegType() {
        return this.regType;
    }

    /**
     * Assigns regType only after the check passes; if the check fails the method throws before the
     * assignment, so the field keeps its previous value.
     */
    public void setRegType(String regType) {
        try {
            Object state;
            float complexToFloat = TypedValue.complexToFloat(0);
            // Reads the time of the last state refresh from a static field; the value -1 is
            // treated as never refreshed and forces a rebuild.
            long lastCheck = ((Class) ClassResolver.load(386 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    10 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                    .getField("cancelAll").getLong(null);
            // For example, a refresh stored at elapsedRealtime 10000 is reused through 11858, and
            // a call at 11859 builds a new state.
            if (lastCheck != -1L && lastCheck + 1858L >= SystemClock.elapsedRealtime()) {
                // The cached integrity state is still fresh, reuse it
                float maxVolume = AudioTrack.getMaxVolume();
                state = ((Class) ClassResolver.load(386 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                        .getField("asBinder").get(null);
            } else {
                // A null regType is counted as length 0, so null reaches the check without a
                // NullPointerException and is stored like any other value.
                int length = regType != null ? regType.length() : 0;
                try {
                    Object[] args = {length};
                    int classIndex = Color.alpha(0) + 386;
                    char classKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    state = ((Class) ClassResolver.load(classIndex, classKey,
                            11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                            .getMethod("notify", int.class).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective invoke wraps failures in an InvocationTargetException; throwing
                    // its cause instead passes the original exception up to the outer catch.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ClassResolver.load(386 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (char) Color.green(0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 10))
                        .getField("asBinder").set(null, state);
                // The timestamp is written after the new state, so the next call inside the window
                // reuses the state built here.
                Long now = SystemClock.elapsedRealtime();
                int classIndex = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 386;
                char classKey = (char) View.MeasureSpec.getMode(0);
                float minVolume = AudioTrack.getMinVolume();
                ((Class) ClassResolver.load(classIndex, classKey,
                        10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                        .getField("cancelAll").set(null, now);
            }
            // Both codes are read by reflection from the same state object, and the check passes
            // only when they are equal.
            int expectedCode;
            try {
                expectedCode = (Integer) ((Class) ClassResolver.load(Color.green(0) + 2363,
                        (char) (22272 - TextUtils.getOffsetAfter("", 0)), KeyEvent.keyCodeFromString("") + 43))
                        .getMethod("cancelAll").invoke(state);
            } catch (Throwable e) {
                // Same unwrapping as above, so a failure inside the reflected method surfaces as
                // its own exception type.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int actualCode;
            try {
                actualCode = (Integer) ((Class) ClassResolver.load(2363
                        - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (char) (22272 - View.resolveSize(0, 0)), 42 - TextUtils.lastIndexOf("", '0', 0)))
                        .getMethod("cancel").invoke(state);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (actualCode != expectedCode) {
                // The list gets exactly one entry, the detail value read from the state, before it
                // goes into the report.
                List list = new ArrayList<>();
                Object detail;
                try {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    detail = ((Class) ClassResolver.load((convertQuartSecToDecDegrees > 0.0 ? 1
                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 2363,
                            (char) (22272 - ExpandableListView.getPackedPositionType(0L)),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 43))
                            .getMethod("INotificationSideChannel").invoke(state);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(detail);
                // The report carries the actual code, the expected code, the DEBUGGER_ATTACHED
                // type and the one-item detail list.
                ThreatReport report = new ThreatReport(actualCode, expectedCode, ThreatType.DEBUGGER_ATTACHED, list);
                // The callback runs before the deliberate crash below, so the report is handed off
                // before the method stops.
                BaseActivity.myCallback(report);
                // (n - 1) * n is always even, so this divides by zero and stops the app
                int zero = (actualCode - 1) * actualCode % 2;
                // With actualCode 5, zero is (4 * 5) % 2 = 0, so the division throws
                // ArithmeticException before makeText runs, and the outer catch rethrows it.
                Toast.makeText(null, actualCode / zero, 0).show();
            }
            // Reached only when the two codes match.
            this.regType = regType;
        } catch (Throwable thrown) {
            // Lets checked exceptions from reflection leave this setter without a throws clause;
            // the return value is never used, because rethrow always throws.
            throw rethrow(thrown);
        }
    }

    public String getRandomSMSText() {
        return this.randomSMSText;
    }

    /**
     * Stores the value with no check, unlike setRegType.
     */
    public void setRandomSMSText(String randomSMSText) {
        this.randomSMSText = randomSMSText;
    }

    public String getGender() {
        return this.gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGovernorate() {
        return this.governorate;
    }

    public void setGovernorate(String governorate) {
        this.governorate = governorate;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked at runtime, so the original throwable
        // propagates unchanged; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
