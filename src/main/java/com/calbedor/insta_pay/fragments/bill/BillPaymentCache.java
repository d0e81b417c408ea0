/*
 * Keeps the state of a bill-payment flow in one lazily created shared object, whose getter and
 * setter pairs each read or write one field. Around that access, each accessor replaces one or
 * both of two static counters, cancelState and sideChannelState, with the other counter or itself
 * plus a constant, reduced % 128. Many accessors then test the parity of an intermediate sum and
 * raise NullPointerException or ArithmeticException, so whether a call returns depends on the
 * counters left by earlier accessor calls on any instance. A setter that throws has already stored
 * its value; a getter that throws discards the value it read.
 */
package com.calbedor.insta_pay.fragments.bill;

import android.widget.EditText;

import com.calbedor.insta_pay.models.BillsSelectedObj;
import com.calbedor.insta_pay.models.MultipleBillDetails;
import com.calbedor.insta_pay.models.MultipleFavBills;
import com.calbedor.insta_pay.models.ServicesBillDetailsParam;
import com.calbedor.oliveipn.transport.model.billModel.Categories;
import com.calbedor.oliveipn.transport.model.billModel.MyBillsReq;
import com.calbedor.oliveipn.transport.model.billModel.billEnquiry.InquireBillDetail;
import com.calbedor.oliveipn.transport.model.billModel.billEnquiry.InquireBillsResp;
import com.calbedor.oliveipn.transport.model.billModel.billEnquiry.InquiresDetails;
import com.calbedor.oliveipn.transport.model.billModel.billEnquiry.Inquiries;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * No constructor is declared, so the implicit public one can create more objects; those keep their
 * own fields but share the static counters with the cached instance.
 */
public class BillPaymentCache {
    /**
     * Filled on the first getBillCacheInstance call that passes its parity test, and never reset
     * in this class.
     */
    private static BillPaymentCache instance;
    /**
     * Public, so code that reads or assigns it directly skips the counter updates and parity tests
     * in getCategories and setCategories; the same holds for the other public fields.
     */
    public Categories categories;
    private int categoryPosition;
    public int mServiceId;
    public int mServiceProviderId;
    public String totalBillAMount;
    public MyBillsReq myBillsReq;
    public String enteredAMount;

    private InquireBillsResp inquireBillsResp;
    private ArrayList<InquiresDetails> inquiresDetails;
    public String mAmount;

    private ArrayList<MultipleFavBills> favBillsList;
    private ArrayList<MyBillsReq> allFavBillsLists;
    // Integrity counters: every accessor advances them and throws if their parity is off.
    private static int cancelState = 1;
    private ArrayList<MyBillsReq> favBillLists;
    /**
     * Starts at 0; each assignment stores a nonnegative sum % 128, so it stays in 0..127 and keeps
     * that sum's parity, which makes a test on step % 2 the same as a test on the stored value.
     */
    private static int sideChannelState;
    private ArrayList<ServicesBillDetailsParam> billDetailsList;
    public String serviceFee;
    private ArrayList<MultipleBillDetails> multipleBillsDetails;
    private MyBillsReq saveBillsData;
    private String serviceSelection;
    private HashMap<String, EditText> mapEditKey;
    private int selectedServiceState;
    private HashMap<String, EditText> selectedMapKey;
    private HashMap<String, String> savedStoredMapObj;
    private int providerSelectedPos;
    private int savedPageIndex;
    private boolean isDefaultSelected;
    private String merchantReference;
    private ArrayList<InquireBillDetail> inquireBillDetails;
    private ArrayList<Inquiries> inquiries;
    private String billPaymentMode;
    private ArrayList<String> bankLogos;
    private BillsSelectedObj billsSelectedObj;
    private ServicesBillDetailsParam servicesBillDetailsParam;

    /**
     * Returns categories unless cancelState is even on entry; then step is odd, the odd value
     * stored as sideChannelState makes nextStep even, and the null dereference throws
     * NullPointerException.
     */
    public Categories getCategories() {
        // a | k is (a ^ k) + (a & k), so doubling it and subtracting a ^ k leaves (a ^ k) + 2(a &
        // k), which is a + k; step is therefore cancelState + 0x69, e.g. 106 for a cancelState of
        // 1.
        int step = ((cancelState | 0x69) << 1) - (cancelState ^ 0x69);
        sideChannelState = step % 128;
        int parity = step % 2;
        Categories categories = this.categories;
        // (a ^ k) + ((a & k) << 1) is again a + k, adding 13 here; with sideChannelState 106,
        // nextStep is 119, odd, so the call returns and cancelState becomes 119.
        int nextStep = (sideChannelState ^ 0xd) + ((sideChannelState & 0xd) << 1);
        cancelState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
        }
        return categories;
    }

    /**
     * Never throws: cancelState becomes (sideChannelState + 0x69) % 128, the field is stored, then
     * sideChannelState becomes (cancelState + 0x21) % 128.
     */
    public void setCategories(Categories categories) {
        int both = sideChannelState & 0x69;
        // The double negation leaves the value unchanged, and (s ^ k) | (s & k) is s | k, so the
        // step below sums to sideChannelState + 0x69.
        int either = -(-(sideChannelState ^ 0x69 | both));
        int step = ((both | either) << 1) - (either ^ both);
        cancelState = step % 128;
        int parity = step % 2;
        this.categories = categories;
        // (x & ~k | ~x & k) is x ^ k written out, so this is cancelState + 0x21; e.g. cancelState
        // 10 gives 43.
        int nextStep = (cancelState & ~0x21 | ~cancelState & 0x21) + ((cancelState & 0x21) << 1);
        sideChannelState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Returns myBillsReq unless cancelState is even on entry, because step is cancelState + 0x6d
     * and 0x6d is odd; an even step leaves sideChannelState even, so nextStep is odd and the
     * second test passes.
     */
    public MyBillsReq getMyBillsReq() {
        int flipped = cancelState ^ 0x6d;
        int doubled = (cancelState & 0x6d | flipped) << 1;
        int negated = -flipped;
        // (d & n) + (d | n) equals d + n, so step is 2(cancelState | 0x6d) - (cancelState ^ 0x6d),
        // which is cancelState + 0x6d; e.g. 4 gives 113, odd, and throws.
        int step = (doubled & negated) + (doubled | negated);
        sideChannelState = step % 128;
        MyBillsReq myBillsReq = this.myBillsReq;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        // Adds 0x10 - 1 = 15 to sideChannelState; cancelState keeps this result % 128.
        int nextStep = (sideChannelState ^ 0x10) + ((sideChannelState & 0x10) << 1) - 1;
        cancelState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
        }
        return myBillsReq;
    }

    /**
     * Stores the request, then throws NullPointerException when sideChannelState was odd on entry:
     * cancelState becomes sideChannelState + 0x29 and nextStep adds 0x29 again, so nextStep has
     * the entry value's parity.
     */
    public void setMyBillsReq(MyBillsReq myBillsReq) {
        int both = sideChannelState & 0x29;
        int doubled = (sideChannelState ^ 0x29 | both) << 1;
        // negated is -(s ^ 0x29), since (s | k) & ~(s & k) keeps just the unshared bits; with
        // doubled = 2(s | k) the sum is s + 0x29.
        int negated = -((sideChannelState | 0x29) & ~both);
        int step = (doubled & negated) + (negated | doubled);
        cancelState = step % 128;
        int parity = step % 2;
        this.myBillsReq = myBillsReq;
        int nextBoth = cancelState & 0x29;
        // Unshared bits plus twice the shared bits is cancelState + 0x29; e.g. sideChannelState 3
        // gives cancelState 44 and nextStep 85, odd, so it throws after the store.
        int nextStep = ((cancelState | 0x29) & ~nextBoth) + (nextBoth << 1);
        sideChannelState = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Never throws: sideChannelState becomes (cancelState + 0x37) % 128 and cancelState then
     * becomes (sideChannelState + 0x21) % 128.
     */
    public String getTotalBillAMount() {
        // Subtracting ~y and then 1 adds y, so this is (c ^ 0x37) + 2(c & 0x37), i.e. cancelState
        // + 0x37; e.g. 1 gives 56.
        int step = (cancelState & ~0x37 | ~cancelState & 0x37) - ~((cancelState & 0x37) << 1) - 1;
        sideChannelState = step % 128;
        int parity = step % 2;
        String totalBillAMount = this.totalBillAMount;
        int both = sideChannelState & 0x21;
        int nextStep = ((sideChannelState ^ 0x21 | both) << 1) - ((sideChannelState | 0x21) & ~both);
        cancelState = nextStep % 128;
        int nextParity = nextStep % 2;
        return totalBillAMount;
    }

    /**
     * Stores the amount and then throws ArithmeticException when cancelState is even on entry,
     * since the final test looks at cancelState + 0x2f.
     */
    public void setTotalBillAMount(String totalBillAMount) {
        // flipped + carry equals cancelState + 0x43; this sideChannelState value is replaced by
        // the later assignment before any test reads it.
        int flipped = cancelState & ~0x43 | ~cancelState & 0x43;
        int carry = (cancelState & 0x43) << 1;
        int step = ((flipped | carry) << 1) - (carry ^ flipped);
        sideChannelState = step % 128;
        int parity = step % 2;
        this.totalBillAMount = totalBillAMount;
        // Reads cancelState, which this method never changes, so sideChannelState ends as
        // (cancelState + 0x2f) % 128; e.g. 2 gives 49, odd, and the division by zero runs.
        int nextStep = ((cancelState | 0x2f) << 1) - (cancelState ^ 0x2f);
        sideChannelState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 32 / 0;
        }
    }

    /**
     * Never throws: cancelState becomes sideChannelState + 1, then sideChannelState becomes
     * cancelState + 0x47, both % 128.
     */
    public String getEnteredAMount() {
        int either = sideChannelState | 1;
        int doubled = either << 1;
        // ~(s & 1) & (s | 1) is s ^ 1, so doubled plus negated is 2(s | 1) - (s ^ 1), which is
        // sideChannelState + 1.
        int negated = -(~(sideChannelState & 1) & either);
        int step = (doubled & negated) + (negated | doubled);
        cancelState = step % 128;
        int parity = step % 2;
        String enteredAMount = this.enteredAMount;
        // The two negations cancel and subtracting ~y then 1 adds y, leaving (c ^ 0x47) + 2(c &
        // 0x47), which is cancelState + 0x47; e.g. 0 gives 71.
        int nextStep = (cancelState ^ 0x47) - ~-(-((cancelState & 0x47) << 1)) - 1;
        sideChannelState = nextStep % 128;
        int nextParity = nextStep % 2;
        return enteredAMount;
    }

    /**
     * Never throws; cancelState is assigned twice and only the second value, (sideChannelState +
     * 0x33) % 128, remains, since both steps read the unchanged sideChannelState.
     */
    public void setEnteredAMount(String enteredAMount) {
        int both = sideChannelState & 0x2d;
        int either = -(-(sideChannelState ^ 0x2d | both));
        int step = ((both | either) << 1) - (either ^ both);
        cancelState = step % 128;
        int parity = step % 2;
        this.enteredAMount = enteredAMount;
        // nextDoubled plus nextNegated is 2(s | 0x33) - (s ^ 0x33), i.e. sideChannelState + 0x33;
        // e.g. 5 gives 56.
        int nextEither = sideChannelState | 0x33;
        int nextDoubled = nextEither << 1;
        int nextNegated = -(~(sideChannelState & 0x33) & nextEither);
        int nextStep = (nextDoubled & nextNegated) + (nextNegated | nextDoubled);
        cancelState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Returns serviceFee unless sideChannelState is odd on entry: step is sideChannelState + 0x11,
     * and an even step reaches the length read on a null array, which throws NullPointerException
     * after cancelState is updated.
     */
    public String getServiceFee() {
        int doubled = (sideChannelState | 0x11) << 1;
        int negated = -(~sideChannelState & 0x11 | sideChannelState & ~0x11);
        // (d & n) + (d | n) is d + n, so step is sideChannelState + 0x11; e.g. 3 gives 20, even,
        // which throws, while 4 gives 21 and returns.
        int step = (doubled & negated) + (negated | doubled);
        cancelState = step % 128;
        String serviceFee = this.serviceFee;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return serviceFee;
    }

    /**
     * Never throws: sideChannelState becomes cancelState + 0x29 and cancelState then becomes
     * sideChannelState + 0x21, both % 128.
     */
    public void setServiceFee(String serviceFee) {
        int flipped = cancelState ^ 0x29;
        // ~-f is f - 1, so subtracting it and then 1 removes f exactly, leaving 2(c | 0x29) - (c ^
        // 0x29), i.e. cancelState + 0x29.
        int step = ((cancelState & 0x29 | flipped) << 1) - ~-flipped - 1;
        sideChannelState = step % 128;
        int parity = step % 2;
        this.serviceFee = serviceFee;
        int nextStep = (sideChannelState ^ 0x21) - ~((sideChannelState & 0x21) << 1) - 1;
        cancelState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Never throws and leaves cancelState unchanged; sideChannelState is assigned twice and ends
     * as (cancelState + 37) % 128.
     */
    public String getmAmount() {
        int flipped = cancelState ^ 0x13;
        int step = ((cancelState & 0x13 | flipped) << 1) - flipped;
        sideChannelState = step % 128;
        int parity = step % 2;
        String mAmount = this.mAmount;
        // 39 - 1 + 0 - 1 is 37, added to the unchanged cancelState; e.g. 1 gives 38.
        int nextStep = cancelState + 39 - 1 + 0 - 1;
        sideChannelState = nextStep % 128;
        int nextParity = nextStep % 2;
        return mAmount;
    }

    /**
     * Stores mAmount, then throws NullPointerException when cancelState is even on entry, because
     * step is cancelState + 0x41; otherwise cancelState becomes (sideChannelState + 0x3d) % 128.
     */
    public void setmAmount(String mAmount) {
        int flipped = cancelState ^ 0x41;
        int step = ((cancelState & 0x41 | flipped) << 1) - flipped;
        sideChannelState = step % 128;
        this.mAmount = mAmount;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        int nextFlipped = sideChannelState & ~0x3d | ~sideChannelState & 0x3d;
        int nextCarry = -(-((sideChannelState & 0x3d) << 1));
        // nextFlipped + nextCarry is sideChannelState + 0x3d, written as 2(a | b) - (a ^ b); e.g.
        // 66 gives 127.
        int nextStep = ((nextFlipped | nextCarry) << 1) - (nextCarry ^ nextFlipped);
        cancelState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Returns mServiceId unless cancelState is even on entry, since step is cancelState + 0x2a - 1
     * = cancelState + 41; then cancelState becomes (sideChannelState + 35) % 128.
     */
    public int getmServiceId() {
        int sum = ((cancelState | 0x2a) << 1) - (cancelState ^ 0x2a);
        // ~sum + 2·sum is sum - 1, because ~sum equals -sum - 1; e.g. cancelState 1 gives sum 43
        // and step 42, even, so no throw.
        int step = ~sum + ((sum & ~0) << 1);
        sideChannelState = step % 128;
        int mServiceId = this.mServiceId;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        int nextStep = sideChannelState + 36 - 1;
        cancelState = nextStep % 128;
        int nextParity = nextStep % 2;
        return mServiceId;
    }

    /**
     * Stores mServiceId and only touches sideChannelState, setting it to (cancelState + 15) % 128;
     * an even cancelState makes that odd and the division by zero throws ArithmeticException after
     * the store.
     */
    public void setmServiceId(int mServiceId) {
        int step = cancelState + 16 - 1;
        sideChannelState = step % 128;
        this.mServiceId = mServiceId;
        if (step % 2 != 0) {
            int trap = 48 / 0;
        }
    }

    /**
     * Reads only sideChannelState: cancelState becomes (sideChannelState + 0x21) % 128, and an odd
     * sideChannelState makes step even so 97 / 0 throws ArithmeticException.
     */
    public int getmServiceProviderId() {
        // x ^ k plus twice x & k is x + k; e.g. 82 gives 115, odd, so the value is returned.
        int step = (sideChannelState & ~0x21 | ~sideChannelState & 0x21) + ((sideChannelState & 0x21) << 1);
        cancelState = step % 128;
        int mServiceProviderId = this.mServiceProviderId;
        if (step % 2 == 0) {
            int trap = 97 / 0;
        }
        return mServiceProviderId;
    }

    /**
     * Never throws: cancelState becomes sideChannelState + 0x61, then sideChannelState becomes
     * cancelState + 0x6d, both % 128.
     */
    public void setmServiceProviderId(int mServiceProviderId) {
        int both = sideChannelState & 0x61;
        int either = -(-(sideChannelState | 0x61));
        // both ^ either plus twice their common bits is both + either, and (s & k) + (s | k) is s
        // + k, so step is sideChannelState + 0x61.
        int step = (both ^ either) + ((either & both) << 1);
        cancelState = step % 128;
        int parity = step % 2;
        this.mServiceProviderId = mServiceProviderId;
        int nextBoth = cancelState & 0x6d;
        int nextEither = cancelState ^ 0x6d | nextBoth;
        // Again the sum of shared and combined bits, cancelState + 0x6d; e.g. 0 gives 109.
        int nextStep = (nextBoth & nextEither) + (nextEither | nextBoth);
        sideChannelState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Returns the shared instance, creating it when absent, and throws ArithmeticException before
     * any creation when cancelState is even, because step is cancelState + 49. From cancelState 1:
     * step 50 passes, sideChannelState is 50, the instance is made, cancelState becomes 129 % 128
     * = 1, and sideChannelState ends at 1 + 0x51 = 82.
     */
    public static BillPaymentCache getBillCacheInstance() {
        int step = cancelState + 49;
        sideChannelState = step % 128;
        if (step % 2 != 0) {
            // The instance is read but the division below throws first, so nothing is returned on
            // this path.
            BillPaymentCache current = instance;
            int trap = 60 / 0;
        }
        if (instance == null) {
            instance = new BillPaymentCache();
            // Runs only on creation, so on later calls cancelState stays as it was on entry.
            int createStep = sideChannelState + 79;
            cancelState = createStep % 128;
            int createParity = createStep % 2;
        }
        BillPaymentCache cache = instance;
        // Equals cancelState + 0x51, by the same doubled-or minus xor form.
        int nextStep = ((cancelState | 0x51) << 1) - (cancelState ^ 0x51);
        sideChannelState = nextStep % 128;
        int nextParity = nextStep % 2;
        return cache;
    }

    /**
     * Returns inquireBillsResp unless cancelState is even on entry (step is cancelState + 0xb);
     * sideChannelState is then replaced by (cancelState + 0x33) % 128 with no further test that
     * can throw.
     */
    public InquireBillsResp getInquireBillsResp() {
        int both = cancelState & 0xb;
        int flipped = (cancelState | 0xb) & ~both;
        int carry = -(-(both << 1));
        // flipped holds the unshared bits and carry twice the shared ones, and (a & b) + (a | b)
        // is a + b, so step is cancelState + 0xb; e.g. 1 gives 12, even, and returns.
        int step = (flipped & carry) + (flipped | carry);
        sideChannelState = step % 128;
        InquireBillsResp inquireBillsResp = this.inquireBillsResp;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int nextBoth = cancelState & 0x33;
        int nextDoubled = (cancelState ^ 0x33 | nextBoth) << 1;
        int nextNegated = -((cancelState | 0x33) & ~nextBoth);
        // doubled plus negated is 2(c | 0x33) - (c ^ 0x33), i.e. cancelState + 0x33.
        int nextStep = (nextDoubled & nextNegated) + (nextNegated | nextDoubled);
        sideChannelState = nextStep % 128;
        int nextParity = nextStep % 2;
        return inquireBillsResp;
    }

    /**
     * Stores the response, then throws ArithmeticException when cancelState is even on entry,
     * since the final value is cancelState + 0x38 - 1 = cancelState + 55; the first
     * sideChannelState value is replaced before being tested.
     */
    public void setInquireBillsResp(InquireBillsResp inquireBillsResp) {
        int both = cancelState & 0x41;
        // The inner double negation keeps both << 1, and subtracting its complement and then 1
        // adds it back, giving (c ^ 0x41) + 2(c & 0x41) = cancelState + 0x41.
        int step = ((cancelState | 0x41) & ~both) - ~-(-(both << 1)) - 1;
        sideChannelState = step % 128;
        int parity = step % 2;
        this.inquireBillsResp = inquireBillsResp;
        int sum = (cancelState & 0x38) + (cancelState | 0x38);
        // sum & ~0 is sum and sum | 0xffffffff is -1, so this is sum - 1; e.g. cancelState 2 gives
        // sum 58 and nextStep 57, odd, which throws.
        int nextStep = (sum & ~0) + (sum | 0xffffffff);
        sideChannelState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 17 / 0;
        }
    }

    /**
     * Returns servicesBillDetailsParam unless sideChannelState is odd on entry; step is
     * sideChannelState + 0x39, and an even step runs 72 / 0. When the first test passes,
     * cancelState is odd, so nextStep = cancelState + 0x7e - 1 is even and the null array read is
     * skipped.
     */
    public ServicesBillDetailsParam getServicesBillDetailsParam() {
        int step = (sideChannelState & 0x39) + (sideChannelState | 0x39);
        cancelState = step % 128;
        ServicesBillDetailsParam servicesBillDetailsParam = this.servicesBillDetailsParam;
        if (step % 2 == 0) {
            int trap = 72 / 0;
        }
        int nextStep = (cancelState ^ 0x7e) + ((cancelState & 0x7e) << 1) - 1;
        sideChannelState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return servicesBillDetailsParam;
    }

    /**
     * Stores the value, then throws NullPointerException when cancelState is even on entry (step
     * is cancelState + 0x1b). When that passes, cancelState is odd and cancelState + 0x63 is even,
     * so sideChannelState ends even.
     */
    public void setServicesBillDetailsParam(ServicesBillDetailsParam servicesBillDetailsParam) {
        int step = (cancelState & 0x1b) + (cancelState | 0x1b);
        sideChannelState = step % 128;
        this.servicesBillDetailsParam = servicesBillDetailsParam;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int nextStep = (cancelState & 0x63) + (cancelState | 0x63);
        sideChannelState = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Returns favBillLists unless sideChannelState is odd on entry. Both steps read the unchanged
     * sideChannelState; cancelState ends as (sideChannelState + 0x65) % 128, e.g. 82 gives 183 %
     * 128 = 55.
     */
    public ArrayList<MyBillsReq> getFavBillLists() {
        int step = (sideChannelState & 0x47) + (sideChannelState | 0x47);
        cancelState = step % 128;
        ArrayList<MyBillsReq> favBillLists = this.favBillLists;
        if (step % 2 == 0) {
            int trap = 24 / 0;
        }
        // Doubling s | 0x65 and subtracting the unshared bits, written as - ~-y - 1, gives
        // sideChannelState + 0x65.
        int nextStep = ((sideChannelState ^ 0x65 | sideChannelState & 0x65) << 1)
                - ~-(~sideChannelState & 0x65 | sideChannelState & ~0x65) - 1;
        cancelState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return favBillLists;
    }

    /**
     * Stores favBillLists, then throws ArithmeticException when cancelState is even on entry:
     * sideChannelState becomes cancelState + 101 and cancelState then adds 33, so nextStep has the
     * entry cancelState's parity.
     */
    public void setFavBillLists(ArrayList<MyBillsReq> favBillLists) {
        int sum = ((cancelState | 0x66) << 1) - (cancelState ^ 0x66);
        // ~sum + 2·sum is sum - 1, so step is cancelState + 0x66 - 1 = cancelState + 101; e.g. 1
        // gives 102.
        int step = ~sum + ((sum & ~0) << 1);
        sideChannelState = step % 128;
        int parity = step % 2;
        this.favBillLists = favBillLists;
        // e.g. 102 + 33 = 135, odd, so no throw and cancelState becomes 7.
        int nextStep = sideChannelState + 33;
        cancelState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 47 / 0;
        }
    }

    /**
     * Returns inquiresDetails unless cancelState is even on entry, since step is cancelState +
     * 0x52 - 1; sideChannelState then ends as (cancelState + 0x41) % 128, which is even whenever
     * the first test passed.
     */
    public ArrayList<InquiresDetails> getInquiresDetails() {
        int sum = ((cancelState | 0x52) << 1) - (cancelState ^ 0x52);
        int step = ~sum + ((sum & ~0) << 1);
        sideChannelState = step % 128;
        ArrayList<InquiresDetails> inquiresDetails = this.inquiresDetails;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int nextBoth = cancelState & 0x41;
        int nextEither = -(-(cancelState ^ 0x41 | nextBoth));
        int nextStep = (nextBoth & nextEither) + (nextEither | nextBoth);
        sideChannelState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return inquiresDetails;
    }

    /**
     * Never throws: sideChannelState becomes (cancelState + 0x46 - 1) % 128 and cancelState then
     * becomes (sideChannelState + 0x67) % 128.
     */
    public void setInquiresDetails(ArrayList<InquiresDetails> inquiresDetails) {
        int step = (cancelState & 0x46) + (cancelState | 0x46) - 1;
        sideChannelState = step % 128;
        int parity = step % 2;
        this.inquiresDetails = inquiresDetails;
        // The same doubled-or minus unshared-bits form, adding 0x67; e.g. sideChannelState 70
        // gives 173, stored as 45.
        int nextStep = ((sideChannelState ^ 0x67 | sideChannelState & 0x67) << 1)
                - ~-(~sideChannelState & 0x67 | sideChannelState & ~0x67) - 1;
        cancelState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Returns billDetailsList unless sideChannelState is odd on entry. cancelState is assigned
     * twice from the unchanged sideChannelState, ending as (sideChannelState + 41) % 128.
     */
    public ArrayList<ServicesBillDetailsParam> getBillDetailsList() {
        int both = sideChannelState & 0x25;
        // (s & k) + (s | k) is s + k, so this first value is sideChannelState + 0x25; it is
        // replaced below before any test reads it.
        int step = both + (sideChannelState ^ 0x25 | both);
        cancelState = step % 128;
        int parity = step % 2;
        ArrayList<ServicesBillDetailsParam> billDetailsList = this.billDetailsList;
        // e.g. sideChannelState 82 gives 123, odd, so the list is returned.
        int nextStep = sideChannelState + 42 - 1;
        cancelState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
        }
        return billDetailsList;
    }

    /**
     * Never throws; cancelState is assigned twice, both times from the unchanged sideChannelState,
     * and ends as (sideChannelState + 0x6b) % 128.
     */
    public void setBillDetailsList(ArrayList<ServicesBillDetailsParam> billDetailsList) {
        int shifted = sideChannelState + 85 - 1;
        // shifted | 0xffffffff is -1, so this is -2 + shifted + 1 = shifted - 1, i.e.
        // sideChannelState + 83.
        int step = ((shifted | 0xffffffff) << 1) - ~shifted;
        cancelState = step % 128;
        int parity = step % 2;
        this.billDetailsList = billDetailsList;
        int nextStep = (sideChannelState ^ 0x6b) + ((sideChannelState & 0x6b) << 1);
        cancelState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Never throws and leaves cancelState unchanged; sideChannelState ends as (cancelState + 0x29)
     * % 128, the first assignment being replaced.
     */
    public String getMerchantReference() {
        int step = cancelState + 18 - 1;
        sideChannelState = step % 128;
        int parity = step % 2;
        String merchantReference = this.merchantReference;
        int both = cancelState & 0x29;
        int either = cancelState ^ 0x29 | both;
        // both + either with both = c & 0x29 and either = c | 0x29 is cancelState + 0x29; e.g. 1
        // gives 42.
        int nextStep = (both & either) + (either | both);
        sideChannelState = nextStep % 128;
        int nextParity = nextStep % 2;
        return merchantReference;
    }

    /**
     * Stores merchantReference, then throws NullPointerException when sideChannelState is odd on
     * entry, since step is sideChannelState + 113. On the passing path sideChannelState is even
     * and sideChannelState + 0x66 - 1 is odd, so the second check passes.
     */
    public void setMerchantReference(String merchantReference) {
        int step = sideChannelState + 113;
        cancelState = step % 128;
        this.merchantReference = merchantReference;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        int nextStep = (sideChannelState & 0x66) + (sideChannelState | 0x66) - 1;
        cancelState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns billPaymentMode unless sideChannelState is odd on entry; cancelState becomes
     * (sideChannelState + 79) % 128 either way, e.g. 82 gives 161, stored as 33.
     */
    public String getBillPaymentMode() {
        int step = sideChannelState + 79;
        cancelState = step % 128;
        String billPaymentMode = this.billPaymentMode;
        if (step % 2 == 0) {
            int trap = 3 / 0;
        }
        return billPaymentMode;
    }

    /**
     * Stores billPaymentMode, then throws NullPointerException when sideChannelState is odd on
     * entry; cancelState is assigned twice, ending as (sideChannelState + 0x19) % 128.
     */
    public void setBillPaymentMode(String billPaymentMode) {
        int step = sideChannelState + 119;
        cancelState = step % 128;
        int parity = step % 2;
        this.billPaymentMode = billPaymentMode;
        int both = sideChannelState & 0x19;
        // Subtracting ~y and then 1 adds y, so both + (s | 0x19) is sideChannelState + 0x19; e.g.
        // 82 gives 107, odd, so no throw.
        int nextStep = both - ~(sideChannelState ^ 0x19 | both) - 1;
        cancelState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Returns favBillsList unless sideChannelState is odd on entry: cancelState becomes
     * sideChannelState + 0x1d, and nextStep = cancelState + 56 - 1 brings the total to
     * sideChannelState + 84, keeping the entry parity.
     */
    public ArrayList<MultipleFavBills> getFavBillsList() {
        int both = sideChannelState & 0x1d;
        int either = -(-(sideChannelState ^ 0x1d | both));
        int step = ((both | either) << 1) - (either ^ both);
        cancelState = step % 128;
        int parity = step % 2;
        ArrayList<MultipleFavBills> favBillsList = this.favBillsList;
        int sum = cancelState + 56;
        // ~sum + 2·sum is sum - 1; e.g. cancelState 111 gives sum 167 and nextStep 166, even, so
        // the list is returned.
        int nextStep = ~sum + ((sum & ~0) << 1);
        sideChannelState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 63 / 0;
        }
        return favBillsList;
    }

    /**
     * Never throws: cancelState becomes (sideChannelState + 0x45) % 128, then sideChannelState
     * becomes (cancelState + 0x2f) % 128.
     */
    public void setFavBillsList(ArrayList<MultipleFavBills> favBillsList) {
        int step = (sideChannelState ^ 0x45) + ((sideChannelState & 0x45) << 1);
        cancelState = step % 128;
        int parity = step % 2;
        this.favBillsList = favBillsList;
        int flipped = cancelState & ~0x2f | ~cancelState & 0x2f;
        int carry = -(-((cancelState & 0x2f) << 1));
        // flipped and carry hold the unshared bits and twice the shared ones, and (a & b) + (a |
        // b) is their sum, cancelState + 0x2f.
        int nextStep = (flipped & carry) + (carry | flipped);
        sideChannelState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Returns allFavBillsLists unless sideChannelState is odd on entry; cancelState becomes
     * sideChannelState + 33, and nextStep = cancelState + 0x3d brings the total to
     * sideChannelState + 94, with the same parity.
     */
    public ArrayList<MyBillsReq> getAllFavBillsLists() {
        int step = sideChannelState + 34 - 1;
        cancelState = step % 128;
        int parity = step % 2;
        ArrayList<MyBillsReq> allFavBillsLists = this.allFavBillsLists;
        int both = cancelState & 0x3d;
        int either = cancelState ^ 0x3d | both;
        // 2(c | 0x3d) - (c ^ 0x3d) is cancelState + 0x3d; e.g. cancelState 115 gives 176, even, so
        // the list is returned.
        int nextStep = ((both | either) << 1) - (either ^ both);
        sideChannelState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return allFavBillsLists;
    }

    /**
     * Stores allFavBillsLists, then throws NullPointerException when cancelState is even on entry:
     * sideChannelState becomes cancelState + 0x2f and nextStep adds 0x4f, so nextStep has the
     * entry parity.
     */
    public void setAllFavBillsLists(ArrayList<MyBillsReq> allFavBillsLists) {
        int flipped = cancelState & ~0x2f | ~cancelState & 0x2f;
        int carry = -(-((cancelState & 0x2f) << 1));
        int step = (flipped & carry) + (carry | flipped);
        sideChannelState = step % 128;
        int parity = step % 2;
        this.allFavBillsLists = allFavBillsLists;
        int doubled = (sideChannelState ^ 0x4f | sideChannelState & 0x4f) << 1;
        int negated = -(~sideChannelState & 0x4f | sideChannelState & ~0x4f);
        // (d ^ n) + 2(n & d) is d + n, which is 2(s | 0x4f) - (s ^ 0x4f), i.e. sideChannelState +
        // 0x4f.
        int nextStep = (doubled ^ negated) + ((negated & doubled) << 1);
        cancelState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Never throws: sideChannelState becomes (cancelState + 0x2b) % 128, then cancelState becomes
     * (sideChannelState + 0x56 - 1) % 128.
     */
    public MyBillsReq getSaveBillsData() {
        int step = (cancelState ^ 0x2b) + ((cancelState & 0x2b) << 1);
        sideChannelState = step % 128;
        int parity = step % 2;
        MyBillsReq saveBillsData = this.saveBillsData;
        int sum = (sideChannelState ^ 0x56) + ((sideChannelState & 0x56) << 1);
        // ~sum + 2·sum is sum - 1; e.g. sideChannelState 44 gives sum 130 and nextStep 129, stored
        // as 1.
        int nextStep = ~sum + ((sum & ~0) << 1);
        cancelState = nextStep % 128;
        int nextParity = nextStep % 2;
        return saveBillsData;
    }

    /**
     * Stores saveBillsData, then throws NullPointerException when cancelState is even on entry,
     * since step is cancelState + 0x5a - 1 = cancelState + 89; otherwise cancelState becomes
     * (sideChannelState + 0x4b) % 128.
     */
    public void setSaveBillsData(MyBillsReq saveBillsData) {
        int sum = ((cancelState | 0x5a) << 1) - (cancelState ^ 0x5a);
        int step = (sum & ~0) + (sum | 0xffffffff);
        sideChannelState = step % 128;
        this.saveBillsData = saveBillsData;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        int nextStep = (sideChannelState & ~0x4b | ~sideChannelState & 0x4b) + ((sideChannelState & 0x4b) << 1);
        cancelState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Never throws and leaves cancelState unchanged; sideChannelState is assigned twice and ends
     * as (cancelState + 0x15) % 128.
     */
    public ArrayList<MultipleBillDetails> getMultipleBillsDetails() {
        int doubled = (cancelState | 0x2d) << 1;
        int negated = -(cancelState ^ 0x2d);
        // (d & n) + (d | n) is d + n = 2(c | 0x2d) - (c ^ 0x2d) = cancelState + 0x2d; replaced
        // below before any test.
        int step = (doubled & negated) + (negated | doubled);
        sideChannelState = step % 128;
        int parity = step % 2;
        ArrayList<MultipleBillDetails> multipleBillsDetails = this.multipleBillsDetails;
        int both = cancelState & 0x15;
        int either = -(-(cancelState | 0x15));
        int nextStep = (both & either) + (either | both);
        sideChannelState = nextStep % 128;
        int nextParity = nextStep % 2;
        return multipleBillsDetails;
    }

    /**
     * Never throws and leaves cancelState unchanged; both steps add to cancelState and only the
     * second, (cancelState + 0x3d) % 128, stays in sideChannelState.
     */
    public void setMultipleBillsDetails(ArrayList<MultipleBillDetails> multipleBillsDetails) {
        int doubled = (cancelState | 0x35) << 1;
        int negated = -(~cancelState & 0x35 | cancelState & ~0x35);
        int step = (doubled & negated) + (negated | doubled);
        sideChannelState = step % 128;
        int parity = step % 2;
        this.multipleBillsDetails = multipleBillsDetails;
        int nextDoubled = (cancelState | 0x3d) << 1;
        int nextNegated = -(~cancelState & 0x3d | cancelState & ~0x3d);
        int nextStep = (nextDoubled & nextNegated) + (nextNegated | nextDoubled);
        sideChannelState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Returns isDefaultSelected unless cancelState is even on entry, since step is cancelState +
     * 121. When that passes, cancelState is odd and cancelState + 0x5e - 1 = cancelState + 93 is
     * even, so the second null array read is skipped.
     */
    public boolean isDefaultSelected() {
        int step = cancelState + 122 - 0 - 1;
        sideChannelState = step % 128;
        boolean isDefaultSelected = this.isDefaultSelected;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int nextStep = ((cancelState | 0x5e) << 1) - (cancelState ^ 0x5e) - 0 - 1;
        sideChannelState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return isDefaultSelected;
    }

    /**
     * Stores the flag, then throws NullPointerException when cancelState is even on entry, since
     * step is cancelState + 0x4d; only sideChannelState changes.
     */
    public void setDefaultSelected(boolean isDefaultSelected) {
        int step = (cancelState ^ 0x4d) + ((cancelState & 0x4d) << 1);
        sideChannelState = step % 128;
        this.isDefaultSelected = isDefaultSelected;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns serviceSelection unless cancelState is even on entry, since step is cancelState +
     * 0x3d; only sideChannelState changes.
     */
    public String getServiceSelection() {
        int step = (cancelState & 0x3d) + (cancelState | 0x3d);
        sideChannelState = step % 128;
        String serviceSelection = this.serviceSelection;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return serviceSelection;
    }

    /**
     * Stores serviceSelection, then throws ArithmeticException when sideChannelState is odd on
     * entry, since step is sideChannelState + 0x6c - 1 = sideChannelState + 107. Otherwise
     * cancelState is replaced by (sideChannelState + 0x6d) % 128, which is then odd, so the second
     * check passes.
     */
    public void setServiceSelection(String serviceSelection) {
        int step = ((sideChannelState | 0x6c) << 1) - (sideChannelState ^ 0x6c) - 1;
        cancelState = step % 128;
        this.serviceSelection = serviceSelection;
        if (step % 2 == 0) {
            int trap = 53 / 0;
        }
        int nextStep = (sideChannelState ^ 0x6d) + ((sideChannelState & 0x6d) << 1);
        cancelState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Never throws: cancelState becomes (sideChannelState + 0x3d) % 128, then sideChannelState
     * becomes (cancelState + 0xb) % 128.
     */
    public HashMap<String, EditText> getMapEditKey() {
        int both = sideChannelState & 0x3d;
        int either = -(-(sideChannelState ^ 0x3d | both));
        // both | either is s | 0x3d and either ^ both is s ^ 0x3d, so step is sideChannelState +
        // 0x3d.
        int step = ((both | either) << 1) - (either ^ both);
        cancelState = step % 128;
        int parity = step % 2;
        HashMap<String, EditText> mapEditKey = this.mapEditKey;
        int nextBoth = cancelState & 0xb;
        int nextDoubled = (cancelState ^ 0xb | nextBoth) << 1;
        int nextNegated = -((cancelState | 0xb) & ~nextBoth);
        int nextStep = (nextDoubled & nextNegated) + (nextNegated | nextDoubled);
        sideChannelState = nextStep % 128;
        int nextParity = nextStep % 2;
        return mapEditKey;
    }

    /**
     * Never throws: cancelState becomes (sideChannelState + 0x3b) % 128, then sideChannelState
     * becomes (cancelState + 0x5b) % 128.
     */
    public void setMapEditKey(HashMap<String, EditText> mapEditKey) {
        int both = sideChannelState & 0x3b;
        int flipped = (sideChannelState | 0x3b) & ~both;
        int carry = both << 1;
        // Doubling flipped | carry and subtracting flipped ^ carry gives flipped + carry, which is
        // sideChannelState + 0x3b; e.g. 5 gives 64.
        int step = ((flipped | carry) << 1) - (flipped ^ carry);
        cancelState = step % 128;
        int parity = step % 2;
        this.mapEditKey = mapEditKey;
        int nextBoth = cancelState & 0x5b;
        int nextEither = cancelState ^ 0x5b | nextBoth;
        int nextStep = (nextBoth ^ nextEither) + ((nextEither & nextBoth) << 1);
        sideChannelState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Returns inquireBillDetails unless sideChannelState is odd on entry; cancelState is assigned
     * twice from the unchanged sideChannelState, first + 5 and then + 0x1a - 1 = + 25, and only
     * the second value is tested.
     */
    public ArrayList<InquireBillDetail> getInquireBillDetails() {
        int both = sideChannelState & 5;
        int step = ((sideChannelState ^ 5 | both) << 1) - ~-((sideChannelState | 5) & ~both) - 1;
        cancelState = step % 128;
        int parity = step % 2;
        ArrayList<InquireBillDetail> inquireBillDetails = this.inquireBillDetails;
        int sum = (sideChannelState & 0x1a) + (sideChannelState | 0x1a);
        // sum - 1 written with bit masks; e.g. sideChannelState 82 gives sum 108 and nextStep 107,
        // odd, so the list is returned.
        int nextStep = (sum & ~0) + (sum | 0xffffffff);
        cancelState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
        }
        return inquireBillDetails;
    }

    /**
     * Stores the list, then throws NullPointerException when cancelState is even on entry: sum is
     * cancelState + 82 and ~sum + 2·sum is sum - 1, so step is cancelState + 81; only
     * sideChannelState changes.
     */
    public void setInquireBillDetails(ArrayList<InquireBillDetail> inquireBillDetails) {
        int sum = cancelState + 83 - 1;
        int step = ~sum + ((sum & ~0) << 1);
        sideChannelState = step % 128;
        this.inquireBillDetails = inquireBillDetails;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns inquiries unless sideChannelState is odd on entry, since step is sideChannelState +
     * 0x56 - 1 = sideChannelState + 85; cancelState is then replaced by (sideChannelState + 0x41)
     * % 128.
     */
    public ArrayList<Inquiries> getInquiries() {
        int step = (sideChannelState ^ 0x56) + ((sideChannelState & 0x56) << 1) - 1;
        cancelState = step % 128;
        ArrayList<Inquiries> inquiries = this.inquiries;
        if (step % 2 == 0) {
            int trap = 86 / 0;
        }
        int both = sideChannelState & 0x41;
        int nextStep = ((sideChannelState | 0x41) & ~both) + (both << 1);
        cancelState = nextStep % 128;
        int nextParity = nextStep % 2;
        return inquiries;
    }

    /**
     * Stores inquiries, then throws NullPointerException when sideChannelState is odd on entry
     * (step is sideChannelState + 0x27). When that passes, cancelState is odd, so nextStep =
     * cancelState + 0x5f is even and the division is skipped.
     */
    public void setInquiries(ArrayList<Inquiries> inquiries) {
        int both = sideChannelState & 0x27;
        int flipped = (sideChannelState | 0x27) & ~both;
        int carry = both << 1;
        int step = ((flipped | carry) << 1) - (flipped ^ carry);
        cancelState = step % 128;
        this.inquiries = inquiries;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int nextFlipped = cancelState ^ 0x5f;
        int nextCarry = -(-((cancelState & 0x5f) << 1));
        int nextStep = (nextFlipped ^ nextCarry) + ((nextCarry & nextFlipped) << 1);
        sideChannelState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 29 / 0;
        }
    }

    /**
     * Returns categoryPosition unless sideChannelState is odd on entry; step works out to
     * sideChannelState + 0x31 and only cancelState changes.
     */
    public int getCategoryPosition() {
        int flipped = sideChannelState ^ 0x31;
        int doubled = (sideChannelState & 0x31 | flipped) << 1;
        int negated = -flipped;
        // d + n computed as 2(d | n) - (d ^ n), with d = 2(s | 0x31) and n = -(s ^ 0x31); e.g. 82
        // gives 131, stored as 3, odd, so the value is returned.
        int step = ((doubled | negated) << 1) - (doubled ^ negated);
        cancelState = step % 128;
        int categoryPosition = this.categoryPosition;
        if (step % 2 == 0) {
            int trap = 8 / 0;
        }
        return categoryPosition;
    }

    /**
     * Never throws; cancelState is assigned twice from the unchanged sideChannelState and ends as
     * (sideChannelState + 0x3d) % 128.
     */
    public void setCategoryPosition(int categoryPosition) {
        int both = sideChannelState & 0x25;
        // Equals sideChannelState + 0x25: the negations cancel, and subtracting ~y and then 1 adds
        // y = 2(s & 0x25) to the unshared bits.
        int step = ((sideChannelState | 0x25) & ~both) - ~-(-(both << 1)) - 1;
        cancelState = step % 128;
        int parity = step % 2;
        this.categoryPosition = categoryPosition;
        int nextStep = ((sideChannelState ^ 0x3d | sideChannelState & 0x3d) << 1)
                - (~sideChannelState & 0x3d | sideChannelState & ~0x3d);
        cancelState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Returns bankLogos unless sideChannelState is odd on entry (step is sideChannelState + 0x5f).
     * On the passing path cancelState is odd, so cancelState + 0x5a - 1 = cancelState + 89 is even
     * and 50 / 0 is skipped.
     */
    public ArrayList<String> getBankLogos() {
        int both = sideChannelState & 0x5f;
        int step = ((sideChannelState ^ 0x5f | both) << 1) - ((sideChannelState | 0x5f) & ~both);
        cancelState = step % 128;
        ArrayList<String> bankLogos = this.bankLogos;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        int sum = (cancelState & 0x5a) + (cancelState | 0x5a);
        int nextStep = ~sum + ((sum & ~0) << 1);
        sideChannelState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 50 / 0;
        }
        return bankLogos;
    }

    /**
     * Stores bankLogos, then throws NullPointerException when cancelState is even on entry;
     * sideChannelState is first cancelState + 0x39, then replaced by cancelState + 38 - 1 =
     * cancelState + 37, and that value is tested.
     */
    public void setBankLogos(ArrayList<String> bankLogos) {
        int doubled = (cancelState | 0x39) << 1;
        int negated = -(cancelState ^ 0x39);
        int step = ((doubled | negated) << 1) - (negated ^ doubled);
        sideChannelState = step % 128;
        int parity = step % 2;
        this.bankLogos = bankLogos;
        int nextStep = cancelState + 38 - 1;
        sideChannelState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns billsSelectedObj unless sideChannelState is odd on entry, since step is
     * sideChannelState + 0x5d; only cancelState changes.
     */
    public BillsSelectedObj getBillsSelectedObj() {
        int both = sideChannelState & 0x5d;
        int either = sideChannelState ^ 0x5d | both;
        int step = ((both | either) << 1) - (either ^ both);
        cancelState = step % 128;
        BillsSelectedObj billsSelectedObj = this.billsSelectedObj;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return billsSelectedObj;
    }

    /**
     * Stores the object, then throws ArithmeticException when sideChannelState is odd on entry:
     * cancelState becomes sideChannelState + 0x15, and adding 119 brings the total to
     * sideChannelState + 140, with the entry parity.
     */
    public void setBillsSelectedObj(BillsSelectedObj billsSelectedObj) {
        int doubled = (sideChannelState | 0x15) << 1;
        int negated = -(~sideChannelState & 0x15 | sideChannelState & ~0x15);
        // d + n written as 2(d | n) - (n ^ d), where d + n = 2(s | 0x15) - (s ^ 0x15) =
        // sideChannelState + 0x15.
        int step = ((doubled | negated) << 1) - (negated ^ doubled);
        cancelState = step % 128;
        int parity = step % 2;
        this.billsSelectedObj = billsSelectedObj;
        int nextStep = cancelState + 119;
        sideChannelState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 39 / 0;
        }
    }

    /**
     * Returns selectedServiceState unless sideChannelState is odd on entry; cancelState is
     * assigned twice from the unchanged sideChannelState, and only the second value,
     * sideChannelState + 0x5d, is tested and kept.
     */
    public int getSelectedServiceState() {
        int both = sideChannelState & 0x5b;
        int step = ((sideChannelState ^ 0x5b | both) << 1) - ~-((sideChannelState | 0x5b) & ~both) - 1;
        cancelState = step % 128;
        int parity = step % 2;
        int selectedServiceState = this.selectedServiceState;
        int nextStep = (sideChannelState & 0x5d) + (sideChannelState | 0x5d);
        cancelState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
        }
        return selectedServiceState;
    }

    /**
     * Never throws and leaves cancelState unchanged; sideChannelState is set to cancelState + 113
     * and then replaced by (cancelState + 0x21) % 128.
     */
    public void setSelectedServiceState(int selectedServiceState) {
        int step = cancelState + 114 - 1;
        sideChannelState = step % 128;
        int parity = step % 2;
        this.selectedServiceState = selectedServiceState;
        int both = cancelState & 0x21;
        int either = cancelState ^ 0x21 | both;
        int nextStep = ((both | either) << 1) - (either ^ both);
        sideChannelState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Returns selectedMapKey unless cancelState is even on entry, since step is cancelState +
     * 0x17; sideChannelState then ends as (cancelState + 0x63) % 128.
     */
    public HashMap<String, EditText> getSelectedMapKey() {
        int both = cancelState & 0x17;
        int doubled = (cancelState ^ 0x17 | both) << 1;
        int negated = -((cancelState | 0x17) & ~both);
        int step = (doubled ^ negated) + ((negated & doubled) << 1);
        sideChannelState = step % 128;
        HashMap<String, EditText> selectedMapKey = this.selectedMapKey;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int nextBoth = cancelState & 0x63;
        // Subtracting ~y and then 1 adds y, giving (c & 0x63) + (c | 0x63) = cancelState + 0x63;
        // e.g. 1 gives 100.
        int nextStep = nextBoth - ~(cancelState ^ 0x63 | nextBoth) - 1;
        sideChannelState = nextStep % 128;
        int nextParity = nextStep % 2;
        return selectedMapKey;
    }

    /**
     * Never throws and leaves cancelState unchanged; sideChannelState ends as (cancelState + 0x6d)
     * % 128, the first value cancelState + 0x71 being replaced.
     */
    public void setSelectedMapKey(HashMap<String, EditText> selectedMapKey) {
        int step = ((cancelState ^ 0x71 | cancelState & 0x71) << 1)
                - ~-(~cancelState & 0x71 | cancelState & ~0x71) - 1;
        sideChannelState = step % 128;
        int parity = step % 2;
        this.selectedMapKey = selectedMapKey;
        int doubled = (cancelState ^ 0x6d | cancelState & 0x6d) << 1;
        int negated = -(~cancelState & 0x6d | cancelState & ~0x6d);
        int nextStep = (doubled & negated) + (negated | doubled);
        sideChannelState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Never throws and leaves cancelState unchanged; sideChannelState ends as (cancelState + 0x48
     * - 1) % 128.
     */
    public HashMap<String, String> getSavedStoredMapObj() {
        int step = (cancelState & ~5 | ~cancelState & 5) - ~-(-((cancelState & 5) << 1)) - 1;
        sideChannelState = step % 128;
        int parity = step % 2;
        HashMap<String, String> savedStoredMapObj = this.savedStoredMapObj;
        int sum = (cancelState ^ 0x48) + ((cancelState & 0x48) << 1);
        // sum | 0xffffffff is -1, so doubling gives -2, and subtracting ~sum adds sum + 1, for sum
        // - 1 in all; e.g. cancelState 1 gives 73 and then 72.
        int nextStep = ((sum | 0xffffffff) << 1) - ~sum;
        sideChannelState = nextStep % 128;
        int nextParity = nextStep % 2;
        return savedStoredMapObj;
    }

    /**
     * Stores the map, then throws ArithmeticException when sideChannelState is odd on entry, since
     * step is sideChannelState + 0x67; only cancelState changes.
     */
    public void setSavedStoredMapObj(HashMap<String, String> savedStoredMapObj) {
        int step = (sideChannelState & ~0x67 | ~sideChannelState & 0x67) + ((sideChannelState & 0x67) << 1);
        cancelState = step % 128;
        this.savedStoredMapObj = savedStoredMapObj;
        if (step % 2 == 0) {
            int trap = 6 / 0;
        }
    }

    /**
     * Returns providerSelectedPos unless sideChannelState is odd on entry (step is
     * sideChannelState + 0x25); sideChannelState then becomes (cancelState + 0x59) % 128.
     */
    public int getProviderSelectedPos() {
        int both = sideChannelState & 0x25;
        int step = ((sideChannelState ^ 0x25 | both) << 1) - ~-((sideChannelState | 0x25) & ~both) - 1;
        cancelState = step % 128;
        int providerSelectedPos = this.providerSelectedPos;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        int nextStep = (cancelState ^ 0x59) + ((cancelState & 0x59) << 1);
        sideChannelState = nextStep % 128;
        int nextParity = nextStep % 2;
        return providerSelectedPos;
    }

    /**
     * Stores the position, then throws NullPointerException when sideChannelState is odd on entry
     * (step is sideChannelState + 0x41); otherwise cancelState is replaced by (sideChannelState +
     * 0x37) % 128.
     */
    public void setProviderSelectedPos(int providerSelectedPos) {
        int both = sideChannelState & 0x41;
        int either = -(-(sideChannelState ^ 0x41 | both));
        int step = (both ^ either) + ((either & both) << 1);
        cancelState = step % 128;
        this.providerSelectedPos = providerSelectedPos;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int nextStep = (sideChannelState ^ 0x37) + ((sideChannelState & 0x37) << 1);
        cancelState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Returns savedPageIndex unless sideChannelState is odd on entry: cancelState becomes
     * sideChannelState + 0x77 and nextStep adds 0x71, a total of sideChannelState + 232 with the
     * entry parity.
     */
    public int getSavedPageIndex() {
        int either = sideChannelState | 0x77;
        int doubled = either << 1;
        int negated = -(~(sideChannelState & 0x77) & either);
        // negated is -(s ^ 0x77), and 2(d | n) - (n ^ d) is d + n = sideChannelState + 0x77; e.g.
        // 82 gives 201, stored as 73.
        int step = ((doubled | negated) << 1) - (negated ^ doubled);
        cancelState = step % 128;
        int parity = step % 2;
        int savedPageIndex = this.savedPageIndex;
        int nextDoubled = (cancelState ^ 0x71 | cancelState & 0x71) << 1;
        int nextNegated = -(~cancelState & 0x71 | cancelState & ~0x71);
        int nextStep = (nextDoubled ^ nextNegated) + ((nextNegated & nextDoubled) << 1);
        sideChannelState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return savedPageIndex;
    }

    /**
     * Stores the index, then throws ArithmeticException when sideChannelState is odd on entry:
     * step is (s & 0x4d) + (s | 0x4d) = sideChannelState + 0x4d, which is even exactly when
     * sideChannelState is odd.
     */
    public void setSavedPageIndex(int savedPageIndex) {
        int both = sideChannelState & 0x4d;
        int either = sideChannelState | 0x4d;
        int step = (both ^ either) + ((either & both) << 1);
        cancelState = step % 128;
        this.savedPageIndex = savedPageIndex;
        if (step % 2 == 0) {
            int trap = 3 / 0;
        }
    }

}
