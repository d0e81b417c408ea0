/*
 * Keeps the working state of one payment flow in a shared instance that getInstance creates on
 * first use: payer and payee addresses, names, amounts held as strings, status and mode codes, and
 * linked Payee, Account and SplitRequest objects. Callers fill the fields through setters as the
 * flow moves on and read them back later, and no setter checks or converts its input. Each
 * accessor also moves one or both static counters, counter and cursor, by odd offsets modulo 128,
 * and its guard branches test the parity of those results. setExpTime alone does more: it runs a
 * reflective comparison through ReflectionProxy, reports a mismatch to BaseActivity.myCallback and
 * only then stores the value.
 */
package com.calbedor.oliveipn.transport.model;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.calbedor.insta_pay.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import protection.CustomActionRequest;
import protection.ExtrasKeys;
import protection.ReflectionProxy;

/**
 * Every field is a plain slot with no validation; amounts stay String, so format checks and
 * arithmetic are left to callers.
 */
public class TransactionData {

    /**
     * Set on the first getInstance call and never cleared; the constructor is public, so other
     * instances can exist, but counter and cursor are static and every instance shares them.
     */
    private static TransactionData transactionData;

    /**
     * Nine distinct codes, 0 through 8; setTransactionStatus stores any int, so a value outside
     * this range passes through unchanged.
     */
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAILURE = 1;
    public static final int STATUS_ACCEPTED = 2;
    public static final int STATUS_PENDING = 3;
    public static final int STATUS_EXPIRED = 4;
    public static final int STATUS_REJECT = 5;
    public static final int STATUS_BLOCK = 6;
    public static final int STATUS_DEEMED = 7;
    public static final int STATUS_TIMEOUT = 8;


    /**
     * tabMode starts at 0, so an instance whose tab was never set reads as TAB_SEND.
     */
    public static final int TAB_SEND = 0;
    public static final int TAB_RECEIVE = 1;

    /**
     * These mode values are not final, and they reuse 1 and 2 with the list modes below, so an int
     * alone doesn't show which group it came from.
     */
    public static int MODE_COLLECT_PAY = 1;
    public static int MODE_COLLECT_REQUEST = 2;
    public static int MODE_SCAN_PAY = 3;
    public static int MODE_SPLIT_BILL = 4;

    public static int MODE_REQUEST_LIST = 1;
    public static int MODE_SENT_LIST = 2;


    /**
     * Unset int fields default to 0, which equals STATUS_SUCCESS for transactionStatus, so a
     * status that was never set reads as success.
     */
    private int tabMode;
    private int payTabMode;
    private int transactionStatus;
    /**
     * The package-private fields can be read and written directly from the same package, and such
     * access skips the counter updates done in the accessors.
     */
    int transactionMode;
    private String payerIPA;
    private String payeeIPA;
    private String payerName;
    private String payeeName;
    private String invoiceUrl;
    private String statusMsg;
    private String txnId;
    private String referenceID;
    private String bankId;
    private String bankCode;
    private String selectedAcc;
    private String desc;
    private String beneId;
    private String defaultIPA;
    private String tipsAmount;
    private String totalFeeAmount;
    private String Amount;
    private String expDate;
    private String expTime;
    private String isOnus;
    private String remarks;
    private String reasonForTransfer;

    int transactionSubMode;
    Payee payeeDetails;
    Account account;
    SplitRequest splitRequest;
    /**
     * Boxed Boolean: setEditMode(null) is stored as is, so a caller that unboxes getEditMode()
     * must allow for null.
     */
    Boolean editMode=false;

    // Rolling parity counters updated by every accessor; a wrong parity ends in a deliberate crash.
    private static int counter =1;

    /**
     * Paired with counter. Counter starts at 1 and cursor at 28. Every accessor sets cursor from
     * counter plus an odd number and counter from cursor plus an odd number, and reducing modulo
     * 128 keeps parity, so counter stays odd and cursor even.
     */
    private static int cursor;

    static {
        // 28 % 128 is 28, which is even, so the static block leaves cursor at 28 and skips its
        // guard.
        int seed = 28;
        cursor = seed % 128;
        if (seed % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public TransactionData(){

    }

    /**
     * Trace of the first call: counter 1 gives step 30, which is even, so nothing throws. The
     * instance is created and cursor becomes 54. last is then 159, so counter becomes 31, and
     * because last is odd the closing guard is skipped.
     */
    public static TransactionData getInstance() {
        int step = counter + 29;
        cursor = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // Lazy creation behind a plain null test, so the same object is returned from the second
        // call on.
        if (transactionData == null) {
            transactionData = new TransactionData();
            int next = counter + 53;
            cursor = next % 128;
        }
        TransactionData instance = transactionData;
        int last = cursor + 105;
        counter = last % 128;
        if (last % 2 == 0) {
            ((TransactionData) null).hashCode();
        }
        return instance;
    }

    /**
     * With counter odd, step = counter + 75 is even and the guard is skipped; next = cursor + 105
     * is odd, which leaves counter odd again.
     */
    public int getTransactionSubMode() {
        int step = counter + 75;
        cursor = step % 128;
        int transactionSubMode = this.transactionSubMode;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int next = cursor + 105;
        counter = next % 128;
        return transactionSubMode;
    }

    /**
     * The field is written before the guard, so the new value is already stored however the guard
     * resolves.
     */
    public void setTransactionSubMode(int transactionSubMode) {
        int step = counter + 101;
        cursor = step % 128;
        this.transactionSubMode = transactionSubMode;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Under the invariant step = counter + 83 is even, so the null dereference is skipped and the
     * stored Boolean is returned.
     */
    public Boolean getEditMode() {
        int step = counter + 83;
        cursor = step % 128;
        Boolean editMode = this.editMode;
        if (step % 2 != 0) {
            TransactionData transactionData = null;
            transactionData.hashCode();
        }
        return editMode;
    }

    /**
     * counter + 111 is even whenever counter is odd, so the guard after the store does not fire.
     */
    public void setEditMode(Boolean editMode) {
        int step = counter + 111;
        cursor = step % 128;
        this.editMode = editMode;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Both updates start from counter, so cursor is written twice and counter keeps its value.
     */
    public int getTransactionMode() {
        int step = counter + 45;
        cursor = step % 128;
        int transactionMode = this.transactionMode;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int next = counter + 75;
        cursor = next % 128;
        return transactionMode;
    }

    /**
     * Only counter changes here, and it is computed twice from cursor; cursor 54 gives 119 and
     * then 107, and the second value is kept.
     */
    public int getPayTabMode() {
        int step = cursor + 65;
        counter = step % 128;
        int payTabMode = this.payTabMode;
        int next = cursor + 53;
        counter = next % 128;
        return payTabMode;
    }

    /**
     * Starts from cursor: an even cursor plus 5 is odd, so the step % 2 == 0 test fails.
     */
    public void setPayTabMode(int payTabMode) {
        int step = cursor + 5;
        counter = step % 128;
        this.payTabMode = payTabMode;
        if (step % 2 == 0) {
            TransactionData transactionData = null;
            transactionData.hashCode();
        }
    }

    public void setTransactionMode(int transactionMode) {
        int step = cursor + 37;
        counter = step % 128;
        this.transactionMode = transactionMode;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Worked step from counter 31: step 116 sets cursor to 116, then next 167 sets counter to 39.
     */
    public String getAmount() {
        int step = counter + 85;
        cursor = step % 128;
        String amount = Amount;
        int next = cursor + 51;
        counter = next % 128;
        return amount;
    }

    /**
     * counter + 103 is even whenever counter is odd, so the division in the guard is skipped as
     * long as the invariant holds.
     */
    public void setAmount(String amount) {
        int step = counter + 103;
        cursor = step % 128;
        Amount = amount;
        if (step % 2 != 0) {
            int quotient = 56 / 0;
        }
    }

    /**
     * The second update again starts from counter, so next = counter + 123 is even and the guard
     * is skipped.
     */
    public String getTipsAmount() {
        int step = counter + 81;
        cursor = step % 128;
        String tipsAmount = this.tipsAmount;
        int next = counter + 123;
        cursor = next % 128;
        if (next % 2 != 0) {
            TransactionData transactionData = null;
            transactionData.hashCode();
        }
        return tipsAmount;
    }

    public void setTipsAmount(String tipsAmount) {
        int step = counter + 1;
        cursor = step % 128;
        this.tipsAmount = tipsAmount;
        if (step % 2 != 0) {
            int quotient = 4 / 0;
        }
    }

    /**
     * Starts from cursor rather than counter: an even cursor plus 11 gives an odd counter, and
     * counter + 9 then gives an even cursor.
     */
    public String getPayeeIPA() {
        int step = cursor + 11;
        counter = step % 128;
        String payeeIPA = this.payeeIPA;
        int next = counter + 9;
        cursor = next % 128;
        if (next % 2 != 0) {
            TransactionData transactionData = null;
            transactionData.hashCode();
        }
        return payeeIPA;
    }

    /**
     * The field is stored before the second update and its guard, so the new value is in place
     * whichever way that guard goes.
     */
    public void setPayeeIPA(String payeeIPA) {
        int step = counter + 37;
        cursor = step % 128;

        this.payeeIPA = payeeIPA;

        int next = cursor + 97;
        counter = next % 128;
        if (next % 2 == 0) {
            int quotient = 88 / 0;
        }
    }

    /**
     * No guard here. From counter 39 the updates give cursor 94, then 163 % 128 = 35 for counter.
     */
    public Account getAccount() {
        int step = counter + 55;
        cursor = step % 128;
        Account account = this.account;
        int next = cursor + 69;
        counter = next % 128;
        return account;
    }

    public void setAccount(Account account) {
        int step = counter + 59;
        cursor = step % 128;
        this.account = account;
        int next = counter + 101;
        cursor = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public SplitRequest getSplitRequest() {
        int step = counter + 43;
        cursor = step % 128;
        SplitRequest splitRequest = this.splitRequest;
        if (step % 2 != 0) {
            TransactionData transactionData = null;
            transactionData.hashCode();
        }
        return splitRequest;
    }

    /**
     * counter + 95 is even under the invariant, so the store is followed by no throw.
     */
    public void setSplitRequest(SplitRequest splitRequest) {
        int step = counter + 95;
        cursor = step % 128;
        this.splitRequest = splitRequest;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * An even cursor plus 89 is odd, so step % 2 == 0 fails and the division is skipped.
     */
    public Payee getPayeeDetails() {
        int step = cursor + 89;
        counter = step % 128;
        Payee payeeDetails = this.payeeDetails;
        if (step % 2 == 0) {
            int quotient = 96 / 0;
        }
        return payeeDetails;
    }

    /**
     * No guard. Both updates read counter, so only cursor ends up changed.
     */
    public void setPayeeDetails(Payee payeeDetails) {
        int step = counter + 53;
        cursor = step % 128;
        this.payeeDetails = payeeDetails;
        int next = counter + 101;
        cursor = next % 128;
    }

    public String getIsOnus() {
        int step = cursor + 59;
        counter = step % 128;
        String isOnus = this.isOnus;
        if (step % 2 == 0) {
            TransactionData transactionData = null;
            transactionData.hashCode();
        }
        return isOnus;
    }

    public void setIsOnus(String isOnus) {
        int step = cursor + 69;
        counter = step % 128;
        this.isOnus = isOnus;
        int next = counter + 97;
        cursor = next % 128;
    }

    /**
     * Only cursor changes here; counter is left as it was.
     */
    public String getPayeeName() {
        int step = counter + 17;
        cursor = step % 128;
        String payeeName = this.payeeName;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        int step = counter + 7;
        cursor = step % 128;
        this.payeeName = payeeName;
        int next = cursor + 7;
        counter = next % 128;
    }

    /**
     * Two guards in turn: cursor + 1 is odd, so the first is skipped, and counter + 107 is even,
     * so the second is skipped too.
     */
    public String getPayerIPA() {
        int step = cursor + 1;
        counter = step % 128;
        String payerIPA = this.payerIPA;
        if (step % 2 == 0) {
            TransactionData transactionData = null;
            transactionData.hashCode();
        }
        int next = counter + 107;
        cursor = next % 128;
        if (next % 2 != 0) {
            int quotient = 97 / 0;
        }
        return payerIPA;
    }

    /**
     * An even cursor plus 73 is odd, so the step % 2 == 0 guard stays closed.
     */
    public void setPayerIPA(String payerIPA) {
        int step = cursor + 73;
        counter = step % 128;
        this.payerIPA = payerIPA;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * The same two-guard pattern starting from counter: step is even, then next = cursor + 35 is
     * odd, and neither division runs.
     */
    public String getTxnId() {
        int step = counter + 107;
        cursor = step % 128;
        String txnId = this.txnId;
        if (step % 2 != 0) {
            int quotient = 99 / 0;
        }
        int next = cursor + 35;
        counter = next % 128;
        if (next % 2 == 0) {
            int quotient = 12 / 0;
        }
        return  txnId;
    }

    public void setTxnId(String txnId) {
        int step = cursor + 57;
        counter = step % 128;
        this.txnId = txnId;
        if (step % 2 == 0) {
            TransactionData transactionData = null;
            transactionData.hashCode();
        }
    }

    public String getPayerName() {
        int step = cursor + 29;
        counter = step % 128;
        String payerName = this.payerName;
        if (step % 2 == 0) {
            TransactionData transactionData = null;
            transactionData.hashCode();
        }
        int next = counter + 77;
        cursor = next % 128;
        if (next % 2 != 0) {
            int quotient = 33 / 0;
        }
        return  payerName;
    }

    public void setPayerName(String payerName) {
        int step = counter + 13;
        cursor = step % 128;
        this.payerName = payerName;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int next = cursor + 71;
        counter = next % 128;
    }

    public String getStatusMsg() {
        int step = cursor + 85;
        counter = step % 128;
        String statusMsg = this.statusMsg;
        if (step % 2 == 0) {
            TransactionData transactionData = null;
            transactionData.hashCode();
        }
        int next = cursor + 125;
        counter = next % 128;
        return statusMsg;
    }

    /**
     * Both updates read cursor, so counter ends at cursor + 65 reduced modulo 128; being odd, it
     * also fails the == 0 guard.
     */
    public void setStatusMsg(String statusMsg) {
        int step = cursor + 5;
        counter = step % 128;

        this.statusMsg = statusMsg;
        int next = cursor + 65;
        counter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * counter + 57 is even when counter is odd, so the null dereference is skipped and the stored
     * code is returned.
     */
    public int getTransactionStatus() {
        int step = counter + 57;
        cursor = step % 128;
        int transactionStatus = this.transactionStatus;
        if (step % 2 != 0) {
            TransactionData transactionData = null;
            transactionData.hashCode();
        }
        return transactionStatus;
    }

    /**
     * Any int is stored before the guard; next = counter + 119 is even, so the guard does not
     * fire.
     */
    public void setTransactionStatus(int transactionStatus) {
        int step = counter + 75;
        cursor = step % 128;
        this.transactionStatus = transactionStatus;
        int next = counter + 119;
        cursor = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public String getReferenceID() {
        int step = counter + 113;
        cursor = step % 128;
        String referenceID = this.referenceID;
        int next = counter + 59;
        cursor = next % 128;
        if (next % 2 != 0) {
            int quotient = 8 / 0;
        }
        return  referenceID;
    }

    public void setReferenceID(String referenceID) {
        int step = cursor + 75;
        counter = step % 128;
        this.referenceID = referenceID;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Worked step from counter 35: cursor becomes 56, then 153 % 128 gives counter 25.
     */
    public String getTotalFeeAmount() {
        int step = counter + 21;
        cursor = step % 128;
        String totalFeeAmount = this.totalFeeAmount;
        int next = cursor + 97;
        counter = next % 128;
        return totalFeeAmount;
    }

    public void setTotalFeeAmount(String totalFeeAmount) {
        int step = cursor + 113;
        counter = step % 128;
        this.totalFeeAmount = totalFeeAmount;
        if (step % 2 == 0) {
            TransactionData transactionData = null;
            transactionData.hashCode();
        }
    }

    public int getTabMode() {
        int step = cursor + 51;
        counter = step % 128;
        int tabMode = this.tabMode;
        int next = cursor + 41;
        counter = next % 128;
        if (next % 2 == 0) {
            TransactionData transactionData = null;
            transactionData.hashCode();
        }
        return tabMode;
    }

    /**
     * One guard follows each counter update; counter + 15 is even and cursor + 31 is odd, so
     * neither fires.
     */
    public void setTabMode(int tabMode) {
        int step = counter + 15;
        cursor = step % 128;
        this.tabMode = tabMode;
        if (step % 2 != 0) {
            TransactionData transactionData = null;
            transactionData.hashCode();
        }
        int next = cursor + 31;
        counter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Both updates read counter, so cursor ends at counter + 125 reduced modulo 128.
     */
    public String getRemarks() {
        int step = counter + 9;
        cursor = step % 128;
        String remarks = this.remarks;
        int next = counter + 125;
        cursor = next % 128;
        return remarks;
    }

    public void setRemarks(String remarks) {
        int step = cursor + 39;
        counter = step % 128;
        this.remarks = remarks;
        int next = cursor + 71;
        counter = next % 128;
    }

    public String getDesc() {
        int step = cursor + 101;
        counter = step % 128;
        String desc = this.desc;
        int next = cursor + 111;
        counter = next % 128;
        return desc;
    }

    public void setDesc(String desc) {
        int step = counter + 59;
        cursor = step % 128;
        this.desc = desc;
        int next = counter + 5;
        cursor = next % 128;
    }

    public String getBankId() {
        int step = counter + 77;
        cursor = step % 128;
        String bankId = this.bankId;
        int next = counter + 125;
        cursor = next % 128;
        if (next % 2 != 0) {
            int quotient = 94 / 0;
        }
        return bankId;
    }

    public void setBankId(String bankId) {
        int step = counter + 103;
        cursor = step % 128;
        this.bankId = bankId;
        if (step % 2 != 0) {
            TransactionData transactionData = null;
            transactionData.hashCode();
        }
        int next = counter + 99;
        cursor = next % 128;
    }

    public String getBeneId() {
        int step = cursor + 11;
        counter = step % 128;
        String beneId = this.beneId;
        int next = cursor + 37;
        counter = next % 128;
        return beneId;
    }

    public void setBeneId(String beneId) {
        int step = cursor + 7;
        counter = step % 128;
        this.beneId = beneId;
        int next = counter + 99;
        cursor = next % 128;
    }

    /**
     * Returns the stored value as is; the reflective check runs only in setExpTime, never on read.
     */
    public String getExpDate() {
        int step = counter + 111;
        cursor = step % 128;
        String expDate = this.expDate;
        if (step % 2 != 0) {
            int quotient = 54 / 0;
        }
        return expDate;
    }

    public void setExpDate(String expDate) {
        int step = counter + 39;
        cursor = step % 128;
        this.expDate = expDate;
        int next = counter + 57;
        cursor = next % 128;
        if (next % 2 != 0) {
            int quotient = 56 / 0;
        }
    }

    public String getDefaultIPA() {
        int step = cursor + 65;
        counter = step % 128;
        String defaultIPA = this.defaultIPA;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return defaultIPA;
    }

    /**
     * counter + 107 is even under the invariant, so the guard after the store is skipped.
     */
    public void setDefaultIPA(String defaultIPA) {
        int step = counter + 107;
        cursor = step % 128;
        this.defaultIPA = defaultIPA;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public String getBankCode() {
        int step = counter + 1;
        cursor = step % 128;
        String bankCode = this.bankCode;
        if (step % 2 != 0) {
            int quotient = 72 / 0;
        }
        return bankCode;
    }

    /**
     * Both updates read counter, so cursor ends at counter + 73 reduced modulo 128 and counter is
     * unchanged.
     */
    public void setBankCode(String bankCode) {
        int step = counter + 69;
        cursor = step % 128;
        this.bankCode = bankCode;
        int next = counter + 73;
        cursor = next % 128;
    }

    public String getExpTime() {
        int step = counter + 31;
        cursor = step % 128;
        String expTime = this.expTime;
        int next = cursor + 111;
        counter = next % 128;
        if (next % 2 == 0) {
            int quotient = 27 / 0;
        }
        return expTime;
    }

    /**
     * Reads a stored time and binder from static fields reached through ReflectionProxy and
     * refreshes them when stale. It then asks the binder for two int values, reports when they
     * differ, and only after that stores expTime. Every failure, checked or not, leaves through
     * sneakyThrow at the end.
     */
    public void setExpTime(String expTime) {
        try {
            int step = counter + 89;
            cursor = step % 128;
            float complexToFloat = TypedValue.complexToFloat(0);
            // The long comes from the static field cancelAll; a value of -1 skips the freshness
            // test, so a new binder is fetched.
            long timestamp = ((Class) ReflectionProxy.resolve((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 386,
                    (char) (48 - AndroidCharacter.getMirror('0')), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10))
                    .getField("cancelAll").getLong(null);

            // A recently stored binder is reused; otherwise a new one is fetched and stored with the current time.
            boolean reuse = false;
            if (timestamp != -1L) {
                // check is cursor plus 17, which is odd under the invariant, so the second formula
                // applies. Say the stored time is 10000: at now 11500 the sum 11951 is at least
                // now and the binder is reused, while at now 12000 a new one is fetched.
                int check = cursor + 17;
                counter = check % 128;
                reuse = check % 2 == 0
                        ? timestamp - 1951L >= SystemClock.elapsedRealtime()
                        : timestamp + 1951L >= SystemClock.elapsedRealtime();
            }
            Object binder;
            if (reuse) {
                // branch = cursor + 119 is odd, so the else arm at 727 does the read and the arm
                // with the null dereference is skipped.
                int branch = cursor + 119;
                counter = branch % 128;
                if (branch % 2 == 0) {
                    binder = ((Class) ReflectionProxy.resolve(386 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (char) TextUtils.getCapsMode("", 0, 0), 10 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                            .getField("asBinder").get(null);
                    int length = ((Object[]) null).length;
                } else {
                    binder = ((Class) ReflectionProxy.resolve(386 - (ViewConfiguration.getTapTimeout() >> 16),
                            (char) KeyEvent.normalizeMetaState(0), 10 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                            .getField("asBinder").get(null);
                }
            } else {
                int timeLength;
                // A null expTime passes length 0 to the static method below instead of throwing.
                if (expTime == null) {
                    int next = counter + 75;
                    cursor = next % 128;
                    timeLength = 0;
                } else {
                    int next = cursor + 69;
                    counter = next % 128;
                    timeLength = expTime.length();
                    int after = counter + 101;
                    cursor = after % 128;
                }
                try {
                    // Invoked statically with the length. The catch unwraps the cause, so callers
                    // see the invoked method's own exception rather than the reflection wrapper.
                    binder = ((Class) ReflectionProxy.resolve((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 386,
                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            10 - (ViewConfiguration.getTapTimeout() >> 16))).getMethod("notify", int.class)
                            .invoke(null, new Object[]{timeLength});
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ((Class) ReflectionProxy.resolve(385 - ExpandableListView.getPackedPositionChild(0L),
                        (char) (ViewConfiguration.getEdgeSlop() >> 16), 9 - TextUtils.indexOf("", '0', 0)))
                        .getField("asBinder").set(null, binder);
                // The time is written after the binder field, so a later call within the window
                // finds both set and reuses the binder.
                Long elapsedRealtime = SystemClock.elapsedRealtime();
                ((Class) ReflectionProxy.resolve((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 386,
                        (char) TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 10))
                        .getField("cancelAll").set(null, elapsedRealtime);
                int stored = counter + 115;
                cursor = stored % 128;
            }

            int expected;
            try {
                // expected comes from cancelAll and actual from cancel, both no-argument methods
                // called on the binder and cast to Integer, so a non-Integer result throws here.
                expected = (Integer) ((Class) ReflectionProxy.resolve(2363
                        - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 22272),
                        42 - android.os.Process.getGidForName(""))).getMethod("cancelAll", (Class[]) null)
                        .invoke(binder, (Object[]) null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            int actual;
            try {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                actual = (Integer) ((Class) ReflectionProxy.resolve(2364
                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                        (char) (22273 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                        42 - ExpandableListView.getPackedPositionChild(0L))).getMethod("cancel", (Class[]) null)
                        .invoke(binder, (Object[]) null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // compare = counter + 81 is even, so this guard is skipped before the two values are
            // compared.
            int compare = counter + 81;
            cursor = compare % 128;
            if (compare % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // Only a mismatch is reported; equal values go straight on to storing expTime.
            if (actual != expected) {
                List<Object> list = new ArrayList<>();
                Object channel;
                try {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // The channel object also comes from the binder and is passed on as the single
                    // entry of the request list.
                    channel = ((Class) ReflectionProxy.resolve(2362
                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 22272), 43 - Color.red(0)))
                            .getMethod("INotificationSideChannel", (Class[]) null).invoke(binder, (Object[]) null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                list.add(channel);
                // The request carries actual, expected, the DEBUGGER_ATTACHED key and the
                // one-element list.
                CustomActionRequest customActionRequest = new CustomActionRequest(actual, expected, ExtrasKeys.DEBUGGER_ATTACHED, list);
                int report = cursor + 31;
                counter = report % 128;
                int resId;
                // report = cursor + 31 is odd under the invariant, so this arm runs and the
                // callback fires first. The divisor reduces to (actual - 1) * actual % 2, which is
                // 0 for every int because one of two consecutive integers is even. For actual 5
                // that is 4 * 5 % 2 = 0, so the division throws ArithmeticException before the
                // Toast.
                if (report % 2 != 0) {
                    BaseActivity.myCallback(customActionRequest);
                    int allBits = actual | 0xffffffff;
                    resId = actual / (((allBits << 1) - ~-(allBits & ~(actual & ~0)) - 1) * actual % 2);
                } else {
                    BaseActivity.myCallback(customActionRequest);
                    // Here actual % 1 is 0, so the shift count is 0 and resId equals actual.
                    resId = actual >> actual % 1 * actual / 2;
                }
                Toast.makeText(null, resId, Toast.LENGTH_SHORT).show();
                int shown = cursor + 119;
                counter = shown % 128;
            }
            // Reached only when the check path returns normally; any exception above leaves the
            // previous expTime in place.
            this.expTime = expTime;

            int done = cursor + 123;
            counter = done % 128;
        } catch (Throwable thrown) {
            // The caught throwable, checked or not, is rethrown as the same object with no
            // wrapper.
            throw sneakyThrow(thrown);
        }
    }

    public String getSelectedAcc() {
        int step = cursor + 101;
        counter = step % 128;
        String selectedAcc = this.selectedAcc;
        int next = counter + 75;
        cursor = next % 128;
        return selectedAcc;
    }

    /**
     * An even cursor plus 27 is odd, so the step % 2 == 0 division is skipped before counter + 63
     * sets cursor.
     */
    public void setSelectedAcc(String selectedAcc) {
        int step = cursor + 27;
        counter = step % 128;
        this.selectedAcc = selectedAcc;
        if (step % 2 == 0) {
            int quotient = 15 / 0;
        }
        int next = counter + 63;
        cursor = next % 128;
    }

    /**
     * cursor + 111 is odd under the invariant, so the division guard stays closed.
     */
    public String getInvoiceUrl() {
        int step = cursor + 111;
        counter = step % 128;
        String invoiceUrl = this.invoiceUrl;
        if (step % 2 == 0) {
            int quotient = 71 / 0;
        }
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        int step = cursor + 1;
        counter = step % 128;
        this.invoiceUrl = invoiceUrl;
        if (step % 2 == 0) {
            int quotient = 54 / 0;
        }
    }

    public String getReasonForTransfer() {
        int step = counter + 69;
        cursor = step % 128;
        String reasonForTransfer = this.reasonForTransfer;
        int next = cursor + 57;
        counter = next % 128;
        return reasonForTransfer;
    }

    /**
     * The field is stored between the two updates; cursor then counter are refreshed with no
     * guard.
     */
    public void setReasonForTransfer(String reasonForTransfer) {
        int step = counter + 123;
        cursor = step % 128;
        this.reasonForTransfer = reasonForTransfer;
        int next = cursor + 41;
        counter = next % 128;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // compiler sees that path end.
        throw (T) thrown;
    }

}
