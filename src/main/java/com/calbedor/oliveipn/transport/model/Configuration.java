/*
 * Holds a purpose code, payer bank name, resend-OTP text and background color as public fields,
 * with accessors that also update two static counters shared by every instance. Each accessor adds
 * a fixed constant to one counter, stores the sum modulo 128 in the other, and branches on the
 * parity of that sum. The bitwise expressions all reduce to plain additions, so the branch a call
 * takes depends on every earlier accessor call.
 */
package com.calbedor.oliveipn.transport.model;

public class Configuration {
    public int purpose;
    // Rolling counters; every accessor advances them and branches on their parity.
    private static int sideStateDefault = 0;
    private static int cancelState = 1;
    public String payerBankName;
    public String resendOTPFeature;
    public String backgroundColor;


    public int getPurpose() {
        int side = sideStateDefault;
        // Twice side|83 minus side^83 equals side+83; from sideStateDefault 0 this is 83, odd, so
        // the first branch runs.
        int mReplace = ((side | 83) << 1) - (side ^ 83);
        cancelState = mReplace % 128;
        if ((mReplace % 2 != 0 ? (char) 20 : 'A') != 'A') {
            int i = this.purpose;
        } else {
            Object[] obj = null;
            int length = obj.length;
            int i2 = this.purpose;
        }
        int side2 = sideStateDefault;
        // mRegister works out to side2+29, and getPurpose never writes sideStateDefault, so its
        // parity matches the sum above; side 0 gives 29, leaving i3 at 4 for the early return.
        int mFilter = side2 ^ 29;
        int m2 = ((side2 & 29) | mFilter) << 1;
        int mAdd = -mFilter;
        int mRegister = ((m2 | mAdd) << 1) - (m2 ^ mAdd);
        cancelState = mRegister % 128;
        int i = mRegister % 2;
        int i3 = 4;
        if (mRegister % 2 == 0) {
            i3 = 0;
        }
        if (i3 != 0) {
            return this.purpose;
        }
        ((Configuration) null).hashCode();
        return this.purpose;
    }

    public void setPurpose(int purpose) {
        int side = cancelState;
        // side^15 plus twice side&15 is side+15; from cancelState 1, sideStateDefault becomes 16.
        int mFilterSet = (side ^ 15) + ((side & 15) << 1);
        sideStateDefault = mFilterSet % 128;
        int i2 = mFilterSet % 2;
        this.purpose = purpose;
        int side2 = sideStateDefault;
        int mFrame = ((side2 ^ 61) | (side2 & 61)) << 1;
        // Since -62 is ~61 this is side2^61, so mTransformAdd is side2+61; from 16, cancelState
        // becomes 77.
        int mTransform = (~side2 & 61) | (side2 & (-62));
        int mTransformAdd = mFrame - mTransform;
        cancelState = mTransformAdd % 128;
        int i3 = mTransformAdd % 2;
    }

    public void setResendOTPFeature(String resendOTPFeature) {
        int side = sideStateDefault;
        int mApply = (side ^ 97) + ((side & 97) << 1);
        cancelState = mApply % 128;
        int i = mApply % 2;
        this.resendOTPFeature = resendOTPFeature;
        // Reduces to sideStateDefault+73 and overwrites the cancelState written just above.
        int side2 = sideStateDefault;
        int mBitmap = side2 & 73;
        int mCompute = (mBitmap - (~((side2 ^ 73) | mBitmap))) - 1;
        cancelState = mCompute % 128;
        int i2 = mCompute % 2;
    }

    public String getPayerBankName() {
        int side = cancelState;
        int mParse = (side ^ 14) + ((side & 14) << 1);
        int mExtract = mParse - 1;
        sideStateDefault = mExtract % 128;
        int i = mExtract % 2;
        String str = this.payerBankName;
        int side2 = sideStateDefault;
        int m2 = side2 ^ 17;
        // As -~(-m2) is 1-m2, mRefine is side2+17; from cancelState 1 the chain gives 14 then 31,
        // odd, so str is returned directly.
        int mRefine = ((((side2 & 17) | m2) << 1) - ~(-m2)) - 1;
        cancelState = mRefine % 128;
        int i2 = mRefine % 2;
        int i3 = 2;
        if (mRefine % 2 != 0) {
            i3 = 0;
        }
        if (i3 != 0) {
            ((Configuration) null).hashCode();
        }
        return str;
    }

    public void setPayerBankName(String payerBankName) {
        int side = sideStateDefault;
        int mMold = (side ^ 85) | (side & 85);
        int m2 = -((~side & 85) | (side & (-86)));
        int mFetch = (((mMold << 1) | m2) << 1) - (m2 ^ (mMold << 1));
        cancelState = mFetch % 128;
        int i = mFetch % 2;
        this.payerBankName = payerBankName;
        int side2 = cancelState;
        // side2&11 plus side2|11 is side2+11; from sideStateDefault 0 the chain gives 85 then 96,
        // even, so i3 drops to 0.
        int mInsert = (side2 & 11) + (side2 | 11);
        sideStateDefault = mInsert % 128;
        int i2 = mInsert % 2;
        int i3 = 89;
        if (mInsert % 2 == 0) {
            i3 = 0;
        }
        if (i3 != 0) {
            Object[] obj = null;
            int length = obj.length;
        }
    }

    public String getBackgroundColor() {
        int side = sideStateDefault;
        // side&75 plus side|75 is side+75; from 0 the odd 75 reaches the last return.
        int mBoost = (side & 75) + (side | 75);
        cancelState = mBoost % 128;
        if (mBoost % 2 == 0) {
            String str = this.backgroundColor;
            Object[] obj = null;
            int length = obj.length;
            return str;
        }
        return this.backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        int side = cancelState;
        int mLimit = side & 69;
        int mEnhance = ((side ^ 69) | mLimit) << 1;
        int mProcess = -((~side & 69) | (side & (-70)));
        // Xor plus shifted and is addition, giving cancelState+69; both branches store the field,
        // and cancelState 1 gives 70, taking the else branch.
        int mDamp = (mEnhance ^ mProcess) + ((mProcess & mEnhance) << 1);
        sideStateDefault = mDamp % 128;
        int i = mDamp % 2;
        if (mDamp % 2 != 0) {
            this.backgroundColor = backgroundColor;
            ((Configuration) null).hashCode();
        } else {
            this.backgroundColor = backgroundColor;
        }
        int side2 = sideStateDefault;
        int mFuse = (side2 & (-20)) | (~side2 & 19);
        int mShift = (side2 & 19) << 1;
        // mFuse is side2^19 and mShift twice side2&19, so this is side2+19; from 70, cancelState
        // becomes 89.
        int mAmplify = ((mFuse | mShift) << 1) - (mShift ^ mFuse);
        cancelState = mAmplify % 128;
        int i2 = mAmplify % 2;
    }
}
