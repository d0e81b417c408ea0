/*
 * Holds the app-wide, in-memory state shared by the payment screens behind one lazily created
 * singleton: the transaction in progress and one to resend, a pending request, the bank directory,
 * beneficiaries, the user's own bank accounts, transaction history, donation entities, banners,
 * support numbers and screen flags. Screens store lists after fetching them, then call the lookup
 * and filter methods, which scan those lists in order and compare bank ids, names, codes and
 * address suffixes such as "@mobile.ipn", mostly ignoring case. clearData resets only part of this
 * state. Nothing here is synchronized, so every caller works on the same mutable object.
 * getImageFromEntityName runs a reflective check before it resolves a donation logo.
 */
package com.calbedor.insta_pay.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.calbedor.insta_pay.activity.BaseActivity;
import com.calbedor.insta_pay.helper.Utils;
import com.calbedor.oliveipn.database.DatabaseManager;
import com.calbedor.oliveipn.transport.model.Account;
import com.calbedor.oliveipn.transport.model.Banner;
import com.calbedor.oliveipn.transport.model.BeneIpa;
import com.calbedor.oliveipn.transport.model.CustomerBankAccounts;
import com.calbedor.oliveipn.transport.model.Entity;
import com.calbedor.oliveipn.transport.model.GCMMessage;
import com.calbedor.oliveipn.transport.model.IpnBanks;
import com.calbedor.oliveipn.transport.model.PendingRequest;
import com.calbedor.oliveipn.transport.model.TranHistory;
import com.calbedor.oliveipn.transport.model.TransactionData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import o.RemoteActionCompatParcelizer;
import o.isConnected;
import o.sendCustomAction;

public class IPNCache {

    /**
     * The shared instance: created on the first getInstance call, or replaced directly through
     * setInstace.
     */
    static IPNCache instance;
    PendingRequest pendingRequest;
    /**
     * getTransactionData creates this on demand. clearData and setTransactionData(null) drop it.
     */
    TransactionData transactionData;
    private TransactionData resendTxnData;
    /**
     * Bank directory stored by saveAllPSP. The findBank* methods and getImageFromBankId scan it
     * and give null, or 0 for findBankPosition, while it is unset.
     */
    private ArrayList<IpnBanks> bankList;
    /** Whether contact names may be shown for mobile numbers (READ_CONTACTS granted). */
    private boolean contactPermissionAvailable;
    private ArrayList<BeneIpa> beneList;
    /**
     * Own accounts grouped per bank: each CustomerBankAccounts holds a bank code, a bank name and
     * that bank's Account list.
     */
    ArrayList<CustomerBankAccounts> myBankAccounts;
    private ArrayList<TranHistory> tranHistory;
    private String url;
    ArrayList<Banner> banners;
    String listKeys;
    private boolean isBannerList;
    private boolean isWebView;
    private boolean isNotification;
    private boolean isCollect;
    private boolean isPay;

    public boolean isRefreshAccounts() {
        return refreshAccounts;
    }

    public void setRefreshAccounts(boolean refreshAccounts) {
        this.refreshAccounts = refreshAccounts;
    }

    private boolean refreshAccounts;

    /**
     * Reset to false whenever the transaction data is dropped, either by clearData or by
     * setTransactionData(null).
     */
    boolean flag_added_on_the_fly=false;
    private GCMMessage currentGCMMessage;

    public String getCustomerCareNumber() {
        return customerCareNumber;
    }

    public void setCustomerCareNumber(String customerCareNumber) {
        this.customerCareNumber = customerCareNumber;
    }

    private String customerCareNumber;

    public String getCustomerCareWhatsappNumber() {
        return customerCareWhatsappNumber;
    }

    public void setCustomerCareWhatsappNumber(String customerCareWhatsappNumber) {
        this.customerCareWhatsappNumber = customerCareWhatsappNumber;
    }

    private String customerCareWhatsappNumber;

    /**
     * Builds the cache on first use. Later calls return the same object until setInstace swaps it.
     */
    public static IPNCache getInstance() {
        if (instance == null) {
            instance = new IPNCache();
        }
        return instance;
    }

    /**
     * Passing null here makes the next getInstance call build a fresh, empty cache.
     */
    public static void setInstace(IPNCache cace) {
        instance = cace;
    }

    public PendingRequest getPendingRequest() {
        return pendingRequest;
    }

    public void setPendingRequest(PendingRequest pendingRequest) {
        this.pendingRequest = pendingRequest;
    }


    /**
     * Drops own accounts, the bank directory, the current push message and the transaction.
     * Beneficiaries, history, donations, banners, the pending request, resend data and the boolean
     * flags are kept, so callers must reset those separately.
     */
    public void clearData() {
        myBankAccounts = null;
        bankList = null;
        currentGCMMessage = null;
        transactionData = null;
        flag_added_on_the_fly = false;
    }

    public GCMMessage getCurrentGCMMessage() {
        return currentGCMMessage;
    }

    public void setCurrentGCMMessage(GCMMessage currentGCMMessage) {
        this.currentGCMMessage = currentGCMMessage;
    }


    /**
     * Push messages waiting to be matched with a tapped notification. An entry leaves the list
     * once getClickedGcmMessage matches it.
     */
    ArrayList<GCMMessage> gcmMessageList = new ArrayList<>();

    public void addGcmMessage(GCMMessage gcmMessage) {
        if (gcmMessageList == null) {
            gcmMessageList = new ArrayList<>();
        }
        gcmMessageList.add(gcmMessage);
    }

    /**
     * Returns the first queued message whose body equals bodyText ignoring case, makes it the
     * current message and dequeues it. Example: queue ["Paid", "Sent"] with bodyText "sent"
     * returns the second entry and leaves ["Paid"]. No match, or an unset queue, gives null. The
     * current message is set on getInstance(), which is this object only while it is the shared
     * instance.
     */
    public GCMMessage getClickedGcmMessage(String bodyText) {
        if (gcmMessageList == null) {
            return null;
        }

        for (int i = 0; i < gcmMessageList.size(); i++) {
            if (gcmMessageList.get(i).getBody().equalsIgnoreCase(bodyText)) {
                GCMMessage message = gcmMessageList.get(i);
                getInstance().setCurrentGCMMessage(message);
                // Removing and then returning at once keeps the index loop from skipping or
                // overrunning entries.
                gcmMessageList.remove(i);
                return message;
            }
        }

        return null;
    }


    /**
     * A failed payment to send again: set by the status screen, taken by the confirmation screen.
     */
    public TransactionData getResendTxnData() {
        return resendTxnData;
    }

    public void setResendTxnData(TransactionData resendTxnData) {
        this.resendTxnData = resendTxnData;
    }

    /**
     * Never returns null: a blank TransactionData is created and kept on first access, so screens
     * can fill it step by step.
     */
    public TransactionData getTransactionData() {
        if (transactionData == null)
            transactionData = new TransactionData();
        return transactionData;
    }

    /**
     * Passing null also clears flag_added_on_the_fly, and the next getTransactionData call starts
     * a new empty transaction.
     */
    public void setTransactionData(TransactionData transactionData) {
        this.transactionData = transactionData;
        if (transactionData == null)
            this.setFlag_added_on_the_fly(false);
    }


    public void setFlag_added_on_the_fly(boolean flag_added_on_the_fly) {
        this.flag_added_on_the_fly = flag_added_on_the_fly;
    }


    public boolean isWebView() {
        return isWebView;
    }

    public void setWebView(boolean webView) {
        isWebView = webView;
    }

    public boolean isBannerList() {
        return isBannerList;
    }

    public void setBannerList(boolean bannerList) {
        isBannerList = bannerList;
    }

    public ArrayList<IpnBanks> getBankList() {
        return bankList;
    }

    public void saveAllPSP(ArrayList<IpnBanks> bankList) {
        this.bankList = bankList;
    }

    public ArrayList<BeneIpa> getBeneList() {
        return beneList;
    }

    public void setBeneList(ArrayList<BeneIpa> beneList) {
        this.beneList = beneList;
    }

    public ArrayList<Entity> getDonations() {
        return donations;
    }

    public void setDonations(ArrayList<Entity> donations) {
        this.donations = donations;
    }

    private ArrayList<Entity> donations;
    public void setTranList(ArrayList<TranHistory> tranhistory) {
        this.tranHistory = tranhistory;
    }

    public ArrayList<CustomerBankAccounts> getMyBankAccounts() {
        return myBankAccounts;
    }

    /**
     * Besides caching the list, this passes it to Utils.storeVpas with the context.
     * updateBankAccount ends here too, so the cache and that stored copy are refreshed together.
     */
    public void setMyBankAccounts(ArrayList<CustomerBankAccounts> myBankAccounts, Context context) {
        this.myBankAccounts = myBankAccounts;
        Utils.storeVpas(context, myBankAccounts);
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<Banner> banners) {
        this.banners = banners;
    }


    /**
     * Merges newly linked accounts into the per-bank groups and then stores the result through
     * setMyBankAccounts. A null or empty batch returns at once without changing anything. If no
     * group list exists yet, an empty one is created first.
     */
    public void updateBankAccount(ArrayList<Account> accountsList, Context context) {

        if (accountsList == null || accountsList.size() <= 0)
            return;
        CustomerBankAccounts bankAccouts = null;
        if (myBankAccounts == null) {
            myBankAccounts = new ArrayList<>();
        }
        for (CustomerBankAccounts account : myBankAccounts) {
            ArrayList<Account> accounts = account.getAccounts();
            // The whole batch is filed under the first account's bank id. Example: a batch whose
            // first account has bankId "B1" is appended to the group with bank code "B1", even if
            // later accounts name another bank.
            Account acc = accountsList.get(0);
            if (account.getBankCode().equals(acc.getBankId())) {
                // A group with no list yet takes the incoming list as its own. Otherwise the batch
                // is appended to the existing list.
                if (accounts == null)
                    accounts = accountsList;
                else
                    accounts.addAll(accountsList);
                account.setAccounts(accounts);
                bankAccouts = account;
                break;
            }
        }
        // No group matched: a new one is added, named and coded after the batch's first account.
        if (bankAccouts == null) {
            bankAccouts = new CustomerBankAccounts();
            bankAccouts.setBankCode(accountsList.get(0).getBankId());
            bankAccouts.setBankName(accountsList.get(0).getBankName());
            bankAccouts.setAccounts(accountsList);
            myBankAccounts.add(bankAccouts);
        }

        setMyBankAccounts(myBankAccounts, context);
    }


    /**
     * Flattens every bank group into one list and stamps each cached Account with its group's bank
     * name and code on the way. ACTIVE_IPA keeps accounts whose HasIPNPIN is "Y" and that have an
     * IPA. ACTIVE keeps status "ACTIVE" ignoring case. WITH_IPA keeps any account with an IPA. ALL
     * keeps everything. Returns null only when no accounts are cached; otherwise it returns a new
     * list, possibly empty.
     */
    public ArrayList<Account> getAccounts(ACCOUNT_MODES mode) {
        if (myBankAccounts == null) return null;
        ArrayList<Account> allAccounts = new ArrayList<>();
        ArrayList<Account> mAccounts = null;
        for (CustomerBankAccounts account : myBankAccounts) {
            mAccounts = account.getAccounts();
            for (Account mAccount : mAccounts) {
                mAccount.setBankName(account.getBankName());
                mAccount.setBankId(account.getBankCode());
                if (mode == ACCOUNT_MODES.ACTIVE_IPA) {
                    if(mAccount.getHasIPNPIN().equalsIgnoreCase("Y") && !TextUtils.isEmpty(mAccount.getIpa())
                    && !TextUtils.isEmpty(mAccount.getIsGi()) && mAccount.getIsGi().equalsIgnoreCase("Y")){
                        allAccounts.add(mAccount);
                    }else if (mAccount.getHasIPNPIN().equalsIgnoreCase("Y") && !TextUtils.isEmpty(mAccount.getIpa())) {
                        allAccounts.add(mAccount);
                    }
                } else if (mode == ACCOUNT_MODES.ACTIVE) {
                    if (mAccount.getStatus().equalsIgnoreCase("ACTIVE")) {
                        allAccounts.add(mAccount);
                    }
                } else if (mode == ACCOUNT_MODES.WITH_IPA) {
                    if (!TextUtils.isEmpty(mAccount.getIpa())) {
                        allAccounts.add(mAccount);
                    }
                } else {
                    allAccounts.add(mAccount);
                }
            }
        }
        return allAccounts;
    }

    /**
     * Searches only WITH_IPA accounts and compares the IPA ignoring case, so lower-casing payeeIpa
     * first does not change the outcome. Gives null when nothing is cached, the input is null or
     * nothing matches.
     */
    public Account findAccount(String payeeIpa) {
        ArrayList<Account> allAccounts = getAccounts(ACCOUNT_MODES.WITH_IPA);
        if (allAccounts == null) return null;
        if (payeeIpa == null) return null;
        for (Account account : allAccounts) {
            String ipa = account.getIpa();
            if (ipa.equalsIgnoreCase(payeeIpa.toLowerCase())) {
                return account;
            }
        }
        return null;
    }

    /**
     * Compares only the entity's name in the current language: the Arabic name when the saved
     * locale is "ar", the English one otherwise. A name given in the other language therefore
     * returns null.
     */
    public Entity findEntityByName(String payeeIpa) {
        if (donations == null) return null;
        if (payeeIpa == null) return null;
        for (Entity entity : donations) {
            if (isArabic()) {
                if (entity.getEntityNameAr().equalsIgnoreCase(payeeIpa)) {
                    return entity;
                }
            } else {
                if (entity.getEntityNameEn().equalsIgnoreCase(payeeIpa)) {
                    return entity;
                }
            }
        }
        return null;
    }

    /**
     * Matches the text against either the English or the Arabic bank name, ignoring case, and
     * returns that bank's id.
     */
    public String findBankId(String bankCode) {
        if (bankList == null) return null;
        if (bankCode == null) return null;

        for (IpnBanks bank : bankList) {
            if (bank.getEnName().equalsIgnoreCase(bankCode.toLowerCase())
                    || bank.getArName().equalsIgnoreCase(bankCode.toLowerCase())
            ) {
                return bank.getBankId();
            }
        }
        return null;
    }

    /**
     * Unlike findBankId, only the English name is compared; the result is the bank's code, not its
     * id.
     */
    public String findBankCode(String bankName) {
        if (bankList == null) return null;
        if (bankName == null) return null;
        for (IpnBanks bank : bankList) {
            if (bank.getEnName().equalsIgnoreCase(bankName.toLowerCase()))
                return bank.getCode();
        }
        return null;
    }

    /**
     * Returns the matched bank's name in the current language, chosen per call by isArabic.
     */
    public String findBankName(String bankId) {
        if (bankList == null) return null;
        if (bankId == null) return null;
        for (IpnBanks bank : bankList) {
            if (bank.getBankId().equalsIgnoreCase(bankId)) {
                if (isArabic())
                    return bank.getArName();
                else
                    return bank.getEnName();
            }
        }
        return null;
    }

    /**
     * Reads the "Saved Locale" key from DatabaseManager on every call. Only the exact value "ar"
     * selects Arabic.
     */
    private boolean isArabic() {
        String localValue = DatabaseManager.Companion.getInstance().getStringForKey("Saved Locale");

        if (localValue.equals("ar")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Index of the bank in bankList, e.g. banks [A, B, C] with the id of B gives 1. A missing
     * list, a null id or no match also gives 0, which looks the same as the first bank.
     */
    public int findBankPosition(String bankId) {
        if (bankList == null) return 0;
        if (bankId == null) return 0;

        for (int i = 0; i < bankList.size(); i++) {
            if (bankList.get(i).getBankId().equalsIgnoreCase(bankId))
                return i;
        }

        return 0;
    }

    public void setListKeys(String listKeys) {
        this.listKeys = listKeys;
    }

    public String getListKeys() {
        return listKeys;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isNotification() {
        return isNotification;
    }

    public void setNotification(boolean notification) {
        isNotification = notification;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }


    /**
     * Filters cached history by the counterparty's address type, then drops donations. Returns
     * null when no history is cached. ALL and WALLET have no case in the switch, so they always
     * yield an empty list.
     */
    public ArrayList<TranHistory> getFilterTxnist(IPA_MODES mode) {
        String payeeIpaValue;
        if (tranHistory == null) return null;
        ArrayList<TranHistory> trxnHistory = new ArrayList<>();
        ArrayList<TranHistory> newHistory = new ArrayList<>();

        for (TranHistory txn : tranHistory) {
            // The counterparty is the payee for a "DEBIT" (money sent) and the payer for anything
            // else (money received).
            if (txn.getPaymentAction().equalsIgnoreCase("DEBIT"))
                payeeIpaValue = txn.getPayeeIpa();
            else payeeIpaValue = txn.getPayerIpa();

            switch (mode) {
                case MOBILE:
                    // MOBILE keeps both mobile and wallet addresses. The two-argument overload
                    // separates them.
                    if (!TextUtils.isEmpty(payeeIpaValue) && payeeIpaValue != null && (payeeIpaValue.endsWith("@mobile.ipn") || payeeIpaValue.endsWith("@wallet.ipn"))) {
                        trxnHistory.add(txn);
                    }
                    break;
                case IPA:
                    if (!TextUtils.isEmpty(payeeIpaValue) && !payeeIpaValue.endsWith("@account.ipn")
                            && !payeeIpaValue.endsWith("@card.ipn") && !payeeIpaValue.endsWith("@mobile.ipn")
                            && !payeeIpaValue.endsWith("@wallet.ipn")
                    ) {
                        trxnHistory.add(txn);
                    }
                    break;
                case ACCOUNT:
                    // Addresses starting with lower-case "eg" are left to the IBAN case, which
                    // does not require the "@account.ipn" suffix.
                    if (!TextUtils.isEmpty(payeeIpaValue) && payeeIpaValue != null && payeeIpaValue.endsWith("@account.ipn") && !payeeIpaValue.startsWith("eg")) {
                        trxnHistory.add(txn);
                    }
                    break;
                case CARD:
                    if (!TextUtils.isEmpty(payeeIpaValue) && payeeIpaValue != null && payeeIpaValue.endsWith("@card.ipn")) {
                        trxnHistory.add(txn);
                    }
                    break;
                case MOBILE_IPA:
                    // MOBILE_IPA excludes only account and card addresses, so mobile, wallet and
                    // plain IPAs all pass.
                    if (!TextUtils.isEmpty(payeeIpaValue) && !payeeIpaValue.endsWith("@account.ipn")
                            && !payeeIpaValue.endsWith("@card.ipn")) {
                        trxnHistory.add(txn);
                    }
                    break;
                case IBAN:
                    if (!TextUtils.isEmpty(payeeIpaValue) && payeeIpaValue != null && (payeeIpaValue.startsWith("eg"))) {
                        trxnHistory.add(txn);
                    }
            }
        }

        // A remark is split on '-' and dropped when its first piece is exactly "DONATION".
        // Example: "DONATION-42" is removed, but "donation-42" is kept because equals is
        // case-sensitive. A remark with no '-' is compared whole, and a null remark is always
        // kept.
        for (TranHistory tranHistory: trxnHistory) {
            if (tranHistory.getRemarks() != null) {
                String[] removedRemark = tranHistory.getRemarks().split("-");
                if (!removedRemark[0].equals("DONATION")) {
                    newHistory.add(tranHistory);
                }
            } else {
                newHistory.add(tranHistory);
            }
        }

        return newHistory;
    }

    public ArrayList<TranHistory> getFilterTxnist(IPA_MODES mode, boolean wallet) {
        String payeeIpaValue;
        if (tranHistory == null) return null;
        ArrayList<TranHistory> trxnHistory = new ArrayList<>();
        ArrayList<TranHistory> newHistory = new ArrayList<>();

        for (TranHistory txn : tranHistory) {
            if (txn.getPaymentAction().equalsIgnoreCase("DEBIT"))
                payeeIpaValue = txn.getPayeeIpa();
            else payeeIpaValue = txn.getPayerIpa();

            switch (mode) {
                case MOBILE:
                    if (!TextUtils.isEmpty(payeeIpaValue) && payeeIpaValue != null) {
                        if(wallet && payeeIpaValue.endsWith("@wallet.ipn")) {
                            trxnHistory.add(txn);
                        } else if (!wallet && payeeIpaValue.endsWith("@mobile.ipn")) {
                            trxnHistory.add(txn);
                        }
                    }
                    break;
                case IPA:
                    if (!TextUtils.isEmpty(payeeIpaValue) && !payeeIpaValue.endsWith("@account.ipn")
                            && !payeeIpaValue.endsWith("@card.ipn") && !payeeIpaValue.endsWith("@mobile.ipn")
                            && !payeeIpaValue.endsWith("@wallet.ipn")
                    ) {
                        trxnHistory.add(txn);
                    }
                    break;
                case ACCOUNT:
                    if (!TextUtils.isEmpty(payeeIpaValue) && payeeIpaValue != null && payeeIpaValue.endsWith("@account.ipn") && !payeeIpaValue.startsWith("eg")) {
                        trxnHistory.add(txn);
                    }
                    break;
                case CARD:
                    if (!TextUtils.isEmpty(payeeIpaValue) && payeeIpaValue != null && payeeIpaValue.endsWith("@card.ipn")) {
                        trxnHistory.add(txn);
                    }
                    break;
                case MOBILE_IPA:
                    if (!TextUtils.isEmpty(payeeIpaValue) && !payeeIpaValue.endsWith("@account.ipn")
                            && !payeeIpaValue.endsWith("@card.ipn")) {
                        trxnHistory.add(txn);
                    }
                    break;
                case IBAN:
                    if (!TextUtils.isEmpty(payeeIpaValue) && payeeIpaValue != null && (payeeIpaValue.startsWith("eg"))) {
                        trxnHistory.add(txn);
                    }
            }
        }

        for (TranHistory tranHistory: trxnHistory) {
            if (tranHistory.getRemarks() != null) {
                String[] removedRemark = tranHistory.getRemarks().split("-");
                if (!removedRemark[0].equals("DONATION")) {
                    newHistory.add(tranHistory);
                }
            } else {
                newHistory.add(tranHistory);
            }
        }

        return newHistory;
    }

    /**
     * Sorts the stored beneficiary list in place by name before filtering, so the cached order
     * changes too. The result is a new list. ALL, WALLET and any unlisted mode keep every
     * beneficiary. Returns null when no beneficiaries are cached.
     */
    public ArrayList<BeneIpa> getIPAList(IPA_MODES mode) {
        String beneId, ibanNumber, accountNumber, cardNumber, mobileNumber;

        if (beneList == null) return null;
        ArrayList<BeneIpa> newBeneIpas = new ArrayList<>();

        Collections.sort(beneList, new Comparator<BeneIpa>() {
            @Override
            public int compare(BeneIpa item1, BeneIpa item) {
                // String.compareTo is case-sensitive, so "Zed" sorts before "adam".
                return item1.getName().compareTo(item.getName());
            }
        });

        for (BeneIpa beneIpa : beneList) {
            beneId = beneIpa.getIpa();
            ibanNumber = beneIpa.getAccountNumber();
            accountNumber = beneIpa.getAccountNumber();
            cardNumber = beneIpa.getCardNumber();
            mobileNumber = beneIpa.getMobileNumber();

            if (mode == IPA_MODES.ALL) {
                newBeneIpas.add(beneIpa);
            } else if (mode == IPA_MODES.MOBILE) {
                if ((!TextUtils.isEmpty(mobileNumber) && mobileNumber != null && mobileNumber.endsWith("@mobile.ipn"))) {
                    newBeneIpas.add(beneIpa);
                }
            } else if (mode == IPA_MODES.IPA) {
                if (!TextUtils.isEmpty(beneId)) {
                    newBeneIpas.add(beneIpa);
                }
            } else if (mode == IPA_MODES.ACCOUNT) {
                // ACCOUNT and IBAN both read the account number: an upper-case "EG" prefix marks
                // an IBAN. The history filters test lower-case "eg" instead.
                if (!TextUtils.isEmpty(accountNumber) && accountNumber != null && accountNumber.endsWith("@account.ipn") && !accountNumber.startsWith("eg".toUpperCase())) {
                    newBeneIpas.add(beneIpa);
                }
            } else if (mode == IPA_MODES.IBAN) {
                if (!TextUtils.isEmpty(ibanNumber) && ibanNumber != null && ibanNumber.endsWith("@account.ipn") && ibanNumber.startsWith("eg".toUpperCase())) {
                    newBeneIpas.add(beneIpa);
                }
            } else if (mode == IPA_MODES.CARD) {
                if (!TextUtils.isEmpty(cardNumber) && cardNumber != null && cardNumber.endsWith("@card.ipn")) {
                    newBeneIpas.add(beneIpa);
                }
            } else if (mode == IPA_MODES.MOBILE_IPA) {
                // MOBILE_IPA keeps a beneficiary with a mobile address or with any IPA at all.
                if ((!TextUtils.isEmpty(mobileNumber) && mobileNumber != null && mobileNumber.endsWith("@mobile.ipn")) || (!TextUtils.isEmpty(beneId))) {
                    newBeneIpas.add(beneIpa);
                }
            } else {
                newBeneIpas.add(beneIpa);
            }
        }

        return newBeneIpas;
    }

    public String findIpa(String beneficaryId) {
        String tempId=null;
        if (beneList == null) return null;
        for (BeneIpa beneIpa : beneList) {
            if (beneficaryId.endsWith("@mobile.ipn")) {
                if (beneIpa.getMobileNumber() != null && beneIpa.getMobileNumber().equalsIgnoreCase(beneficaryId)) {
                    tempId = beneIpa.getMobileNumber();
                    break;
                }
            } else if (beneficaryId.endsWith("@account.ipn")) {
                if (beneIpa.getAccountNumber() != null && beneIpa.getAccountNumber().equalsIgnoreCase(beneficaryId)) {
                    tempId = beneIpa.getAccountNumber();
                    break;
                }
            } else if (beneficaryId.endsWith("@card.ipn")) {
                if (beneIpa.getCardNumber() != null && beneIpa.getCardNumber().equalsIgnoreCase(beneficaryId)) {
                    tempId = beneIpa.getCardNumber();
                    break;
                }
            } else {
                if (beneIpa.getIpa() != null && beneIpa.getIpa().equalsIgnoreCase(beneficaryId)) {
                    tempId = beneIpa.getIpa();
                    break;
                }
            }
        }

        return tempId;
    }

    /**
     * Takes the base64 logo of the first bank whose id matches ignoring case. If nothing is found,
     * Utils.getImageFromBase64String receives null.
     */
    public Bitmap getImageFromBankId(String bankId) {
        String logo = null;

        if (bankList != null) {
            for (IpnBanks bank : bankList) {
                if (bank.getBankId().equalsIgnoreCase(bankId)) {
                    logo = bank.getLogo();
                    break;
                }
            }
        }

        return Utils.getImageFromBase64String(logo);
    }

    /**
     * Runs a reflective consistency check first, then looks up the donation logo by name. Any
     * Throwable, checked or not, leaves through rethrow without being wrapped.
     */
    public Bitmap getImageFromEntityName(String entityName) {
        try {
            // Integrity check: a verifier object, cached for 1983 ms, yields two values that must match
            Field checkTimeField = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(532 - TextUtils.getCapsMode("", 0, 0),
                    49 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)))).getField("INotificationSideChannel");
            String logo = null;
            // Time of the last check, read from a static field. -1 means no check has been stored
            // yet.
            long lastCheckTime = checkTimeField.getLong(null);
            integrityCheck:
            {
                Object verifier;
                // A stored verifier newer than 1983 ms is reused instead of being built again.
                if (lastCheckTime != -1L && lastCheckTime + 1983L >= SystemClock.elapsedRealtime()) {
                    float zeroLength = PointF.length(0.0F, 0.0F);
                    verifier = ((Class<?>) RemoteActionCompatParcelizer.cancelAll((zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1)
                            + 532, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 49,
                            (char) TextUtils.getCapsMode("", 0, 0))).getField("INotificationSideChannel$Default")
                            .get(null);
                } else {
                    // Otherwise a Context is obtained by reflection through names that decode
                    // builds from encodedData, and the application context is preferred. Without
                    // any context, the comparison is skipped and only the logo lookup runs.
                    byte[] data = encodedData;
                    byte seed = (byte) data[8];
                    Class<?> contextOwner = Class.forName(decode(seed, (byte) (seed - 1), (byte) -data[8]));
                    byte[] nameData = encodedData;
                    Context context = (Context) contextOwner.getMethod(decode((byte) (nameData[8] - 1), (byte) nameData[8],
                            (byte) nameData[17])).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        break integrityCheck;
                    }
                    // The entity name's length, or 0 for null, is passed with the context when the
                    // verifier is built.
                    int nameLength = entityName != null ? entityName.length() : 0;
                    try {
                        Object[] args = new Object[2];
                        args[1] = nameLength;
                        args[0] = context;
                        int classId = 532 - Drawable.resolveOpacity(0, 0);
                        int classSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 49;
                        float minVolume = AudioTrack.getMinVolume();
                        verifier = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classId, classSeed,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("INotificationSideChannel$Default", Context.class, int.class)
                                .invoke(null, args);
                    } catch (Throwable e) {
                        // Reflective calls wrap the real failure, so its cause is thrown when
                        // present and the wrapper only otherwise.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((Class<?>) RemoteActionCompatParcelizer.cancelAll(531 - TextUtils.lastIndexOf("", '0'),
                            49 - (android.os.Process.myPid() >> 22), (char) Color.red(0)))
                            .getField("INotificationSideChannel$Default").set(null, verifier);
                    // The new verifier and its time are stored in static fields so calls within
                    // the next 1983 ms reuse them.
                    Long checkTime = SystemClock.elapsedRealtime();
                    int timeClassId = (ViewConfiguration.getWindowTouchSlop() >> 8) + 532;
                    float maxVolume = AudioTrack.getMaxVolume();
                    ((Class<?>) RemoteActionCompatParcelizer.cancelAll(timeClassId,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 48,
                            (char) (KeyEvent.getMaxKeyCode() >> 16))).getField("INotificationSideChannel").set(null, checkTime);
                }
                int firstValue;
                try {
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    firstValue = (Integer) ((Class<?>) RemoteActionCompatParcelizer.cancelAll((groupPosition < 0L
                            ? -1 : groupPosition == 0L ? 0 : 1) + 2275, TextUtils.indexOf("", '0') + 24,
                            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                            .getMethod("INotificationSideChannel", (Class<?>[]) null).invoke(verifier, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondValue;
                try {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int classId = 2275 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                    int classSeed = View.getDefaultSize(0, 0) + 23;
                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    secondValue = (Integer) ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classId, classSeed,
                            (char) (-1 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1))))
                            .getMethod("INotificationSideChannel$Default", (Class<?>[]) null).invoke(verifier, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Two values read from the verifier must be equal. On a mismatch both are reported
                // through BaseActivity.myCallback together with the DEBUGGABLE constant.
                if (secondValue != firstValue) {
                    BaseActivity.myCallback(new isConnected(secondValue, firstValue, sendCustomAction.DEBUGGABLE));
                    // The divisor is always zero, so this stops the app
                    Toast.makeText(null, secondValue / ((secondValue - 1) * secondValue % 2), 0).show();
                }
            }

            // The first entity whose name matches in either language wins. The current locale's
            // name is tried first on each entity, then the other language.
            if (donations != null) {
                for (Entity entity : donations) {
                    if (isArabic()) {
                        if (entity.getEntityNameAr().equalsIgnoreCase(entityName)) {
                            logo = entity.getEntityLogo();
                            break;
                        } else if (entity.getEntityNameEn().equalsIgnoreCase(entityName)) {
                            logo = entity.getEntityLogo();
                            break;
                        }
                    } else {
                        if (entity.getEntityNameEn().equalsIgnoreCase(entityName)) {
                            logo = entity.getEntityLogo();
                            break;
                        } else if (entity.getEntityNameAr().equalsIgnoreCase(entityName)) {
                            logo = entity.getEntityLogo();
                            break;
                        }
                    }
                }
            }

            return Utils.getImageFromBase64String(logo);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the Arabic name of the last entity whose English name matches ignoring case, because
     * the loop does not stop at the first match. If nothing matches, entityName is returned
     * unchanged.
     */
    public String getArabicEntityName(String entityName) {

        String name = entityName;

        if (donations != null) {
            for (Entity entity : donations) {
                if (entity.getEntityNameEn().equalsIgnoreCase(entityName)) {
                    name = entity.getEntityNameAr();
                }
            }
        }

        return name;
    }

    // Rebuilds an obfuscated string from encodedData
    private static String decode(int valueSeed, int lengthSeed, byte indexSeed) {
        // Output bytes form a running sum: the first is 99 minus twice valueSeed, and each next
        // one adds data[index] - 7 to the previous one.
        int current = 99 - valueSeed * 2;
        int index = indexSeed + 4;
        // Output length is 26 minus eight times lengthSeed, e.g. lengthSeed 2 gives 10 characters.
        int length = 26 - (lengthSeed << 3);
        byte[] data = encodedData;
        byte[] out = new byte[length];
        int position;
        if (data == null) {
            current = length + current - 7;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // Reading of encodedData starts at indexSeed + 5, because the index is incremented
            // before its first use.
            index++;
            out[position] = (byte) current;
            if (++position == length) {
                // With a high byte of 0, this String constructor turns each byte into a char in
                // the range 0 to 255.
                return new String(out, 0);
            }
            current = current + data[index] - 7;
        }
    }

    // Throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable pass as if unchecked. The RuntimeException
        // return type lets callers write "throw rethrow(x)" so the compiler sees the method end.
        throw (T) thrown;
    }

    /**
     * Address categories used by getFilterTxnist and getIPAList. WALLET has no branch of its own
     * in either method.
     */
    public enum IPA_MODES {
        ALL,
        MOBILE,
        IPA,
        ACCOUNT,
        IBAN, CARD, MOBILE_IPA, WALLET;
    }

    /**
     * Filters for getAccounts. Its final branch treats ALL, and any mode not tested, as no filter.
     */
    public enum ACCOUNT_MODES {
        ALL, ACTIVE, WITH_IPA, ACTIVE_IPA
    }

    /** The IPA the user had before changing device, sent with the device-change registration. */
    private String existingIPA;

    public String getExistingIPA() {
        return existingIPA;
    }

    public void setExistingIPA(String existingIPA) {
        this.existingIPA = existingIPA;
    }

    /**
     * Byte table read by decode and by getImageFromEntityName, which takes its decode seeds from
     * data[8] and data[17].
     */
    private static byte[] encodedData = {115, 10, -43, 88, 20, -3, 21, 4, 1, 2, -47, 58, 22, 7, -59, 26, 41, 24, -4, 20, -6, 18, 12, -30, 27, 17, -6, 3, 10, 25, 4, 7, -6, 16, 13, -44, 54, 7, 3, 4, 1, 5, 26, -4, 13, 6};
    public static final int INotificationSideChannel = 128;

    /** The id of the bank with this code (a transaction's bank code). */
    public String findBankIdFromBankCode(String bankCode) {
        // equalsIgnoreCase is called on the argument, so a bank whose code is null simply does not
        // match.
        if (bankList == null || bankCode == null) return null;
        for (IpnBanks bank : bankList) {
            if (bankCode.equalsIgnoreCase(bank.getCode())) {
                return bank.getBankId();
            }
        }
        return null;
    }

    /** The id of the bank whose code an IBAN carries (Utils.getIbanBankId). */
    public String findBankIdFromIbanCode(String ibanCode) {
        // An IBAN's bank code is matched against the same code field as a transaction's bank code.
        return findBankIdFromBankCode(ibanCode);
    }

    public boolean isContactPermissionAvailable() {
        return contactPermissionAvailable;
    }

    public void setContactPermissionAvailable(boolean contactPermissionAvailable) {
        this.contactPermissionAvailable = contactPermissionAvailable;
    }
}
