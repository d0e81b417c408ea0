/*
 * Prepares credential-capture requests for a secure credential library and hands its answers to a
 * listener. manageAccount, initiatePay and mandateUpdate each fill the request's transport data
 * with the allowed credential types, a display configuration, a salt, a signed trust string and
 * pay info, then call initService. initService connects through CLServices when needed, with
 * OliveCommonLibNotifier continuing once bound, or goes straight to getCredentials, which
 * serialises that data with Gson for the current mode. Mode and request live in fields, so the
 * shared result receiver reports against whichever call last ran initService.
 */
package com.calbedor.oliveipn.transport.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.zalbetix.meezapaysl.vo.SLDisplayData;
import com.zalbetix.meezapaysl.vo.SLError;
import com.zalbetix.secureclient.CLRemoteResultReceiver;
import com.zalbetix.secureclient.CLServices;
import com.zalbetix.secureclient.ServiceConnectionStatusNotifier;
import com.google.gson.Gson;
import com.calbedor.oliveipn.OliveUtils;
import com.calbedor.oliveipn.database.DatabaseManager;
import com.calbedor.oliveipn.transport.OliveIpnManager;
import com.calbedor.oliveipn.transport.OliveRequest;
import com.calbedor.oliveipn.transport.OliveUpiException;
import com.calbedor.oliveipn.transport.TransportConstants;
import com.calbedor.oliveipn.transport.model.Account;
import com.calbedor.oliveipn.transport.model.AccountTransportData;
import com.calbedor.oliveipn.transport.model.Configuration;
import com.calbedor.oliveipn.transport.model.CredAllowed;
import com.calbedor.oliveipn.transport.model.CredAllowedWrapper;
import com.calbedor.oliveipn.transport.model.DeviceDetails;
import com.calbedor.oliveipn.transport.model.MandateUpdateData;
import com.calbedor.oliveipn.transport.model.NameValuePair;
import com.calbedor.oliveipn.transport.model.PayRequest;
import com.calbedor.oliveipn.transport.model.PayTransportData;
import com.calbedor.oliveipn.transport.model.Payee;
import com.calbedor.oliveipn.transport.model.PaymentSalt;
import com.calbedor.oliveipn.transport.model.Salt;
import com.calbedor.oliveipn.transport.model.UpdateMandate;

import java.util.ArrayList;
import java.util.List;

public class CommonLibService {
    private static final String TAG = "CommonLibService";
    private Context context;
    /**
     * Current operation. getCredentials switches on it and parseResult reports it, so it must be
     * set before either runs. manageAccount and initService take it from their argument;
     * initiatePay and mandateUpdate take it from the transport data.
     */
    private int mode = MODE_CREATE_CHALLENGE;
    /**
     * Mode codes are reported to the listener and pick the transport data type that getCredentials
     * casts to, so each value must stay distinct.
     */
    public static final int MODE_BAL_ENQ = 1;
    public static final int MODE_SET_MPIN = 2;
    public static final int MODE_CHANGE_MPIN = 3;
    public static final int MODE_CREATE_CHALLENGE = 4;
    public static final int MODE_INITIATE_TXN = 5;
    public static final int MODE_COLLECT_PAY_TXN = 6;
    public static final int MODE_BILL_PAY_TXN = 7;
    public static final int MODE_INITIALIZE_LIB = 8;
    public static final int MODE_MANDATE_PAY = 9;
    public static final int MODE_BBPS_TXN = 10;
    public static final int MODE_MANDATE_APPROVE = 11;
    public static final int MODE_MANDATE_UPDATE = 12;
    public static final int MODE_MANDATE_UPDATE_REVOKE_SUSPEND_PAUSE = 13;
    public static final int MODE_REQUEST_OTP = 14;
    public static final int MODE_GIPA = 15;
    public static final int MODE_DISPLAY_CONTENT = 16;
    public static final int MODE_REQUEST_OTP_AUTHENTICATION = 17;
    public static final int MODE_MINI_STAT = 18;
    /**
     * Request from the most recent initService call. The shared result receiver passes this field
     * to parseResult, so a second call before a result arrives replaces it.
     */
    OliveRequest oliveRequest;

    /**
     * Keeps the context for toasts and for binding the library, and the listener that receives
     * results and service errors.
     */
    public CommonLibService(Context context, OliveCommonLibListener commonLibListener) {
        this.context = context;
        this.commonLibListener = commonLibListener;
    }

    /**
     * Joins transid, data and challenge with '|', takes the SHA-256 digest of that string and
     * encrypts it with the Base64-decoded token as the key. The result is Base64 with default
     * flags. For transid T, data D and challenge C, the digest input is "T|D|C". Any exception
     * yields null instead of throwing, so callers must check the result.
     */
    public static String populateHMAC(String transid, String dataToSign, String libToken, String cmnLibChallenge) {
        String hmacHex = null;
        try {
            CryptLibOne clOne = new CryptLibOne();
            dataToSign = transid + "|" + dataToSign + "|" + cmnLibChallenge;
            byte[] digest = clOne.SHA256(dataToSign);
            byte[] key = null;
            key = Base64.decode(libToken, Base64.NO_WRAP);
            byte[] hmacReturn = clOne.encrypt(digest, key);
            hmacHex = Base64.encodeToString(hmacReturn, Base64.DEFAULT);
        } catch (Exception e) {
        }
        return hmacHex;

    }

    // Encrypts the SHA-256 digest of the data with the common library token as key
    public static String trustCred(String dataToSign, String libToken) {
        // Stays null when any step throws, for example on a token that is not valid Base64. The
        // callers below turn that null into a TCF exception.
        String hmacHex = null;

        try {
            CryptLibOne clOne = new CryptLibOne();
            byte[] digest = clOne.SHA256(dataToSign);
            byte[] key = null;
            key = Base64.decode(libToken, Base64.NO_WRAP);
            byte[] hmacReturn = clOne.encrypt(digest, key);
            // Base64.DEFAULT wraps long output and ends it with a newline. getCredentials trims
            // the trust string only in the pay and mandate cases.
            hmacHex = Base64.encodeToString(hmacReturn, Base64.DEFAULT);
        } catch (Exception e) {
        }
        return hmacHex;
    }


    /**
     * Skips all transport preparation. For MODE_DISPLAY_CONTENT, getCredentials reads
     * SLDisplayData from the request's request data instead.
     */
    public void getdisplay(int mode, OliveRequest oliveRequest) {
        initService(mode, oliveRequest);
    }

    /**
     * Builds account-operation transport data for the given mode, mutating the request's
     * AccountTransportData in place. It throws before reaching initService when list keys, device
     * details or the token are missing, or when signing fails.
     */
    public void manageAccount(int mode, OliveRequest oliveRequest) throws OliveUpiException {

        AccountTransportData clTranInfo = (AccountTransportData) oliveRequest.getClTransportData();
        this.mode = mode;
        // Checked before the txnId or any credentials are set up. Null or empty keys abort with
        // KXNL.
        if (TextUtils.isEmpty(clTranInfo.getListKeys())) {
            throw new OliveUpiException("KXNL");

        }
        String txnId = oliveRequest.getTxnId();
        // The request's txnId replaces the transport's only when present. The salt and trust
        // string below use the resulting transport value.
        if (!TextUtils.isEmpty(txnId)) {
            clTranInfo.setTxnId(txnId);
        } else {
            txnId = clTranInfo.getTxnId();
        }
        Configuration config;
        List<CredAllowed> credAllowedList;
        Account account;
        CredAllowedWrapper credAllowedWrapper;
        // Default purpose, kept only when the final else branch runs; every other branch sets its
        // own value.
        int purpose = 6;
        credAllowedList = new ArrayList<>();
        account = clTranInfo.getAccount();
        config = new Configuration();

        // Balance enquiry, mini statement and GIPA each ask for one six-digit numeric IPNPIN. They
        // differ only in purpose: 8, 9 and 11.
        if (mode == MODE_BAL_ENQ) {
            CredAllowed credAllowed = new CredAllowed();
            credAllowed.setdLength(6);
            credAllowed.setType("PIN");
            credAllowed.setSubtype("IPNPIN");

            credAllowed.setdType("NUM");

            credAllowedList.add(credAllowed);
            credAllowedWrapper = new CredAllowedWrapper();
            credAllowedWrapper.setCredAllowed(credAllowedList);
            clTranInfo.setCredAllowed(credAllowedWrapper);
            purpose = 8;

        } else if (mode == MODE_MINI_STAT) {
            CredAllowed credAllowed = new CredAllowed();
            credAllowed.setdLength(6);
            credAllowed.setType("PIN");
            credAllowed.setSubtype("IPNPIN");

            credAllowed.setdType("NUM");

            credAllowedList.add(credAllowed);
            credAllowedWrapper = new CredAllowedWrapper();
            credAllowedWrapper.setCredAllowed(credAllowedList);
            clTranInfo.setCredAllowed(credAllowedWrapper);
            purpose = 9;

        } else if (mode == MODE_GIPA) {
            CredAllowed credAllowed = new CredAllowed();
            credAllowed.setdLength(6);
            credAllowed.setType("PIN");
            credAllowed.setSubtype("IPNPIN");

            credAllowed.setdType("NUM");

            credAllowedList.add(credAllowed);
            credAllowedWrapper = new CredAllowedWrapper();
            credAllowedWrapper.setCredAllowed(credAllowedList);
            clTranInfo.setCredAllowed(credAllowedWrapper);
            purpose = 11;

        } else if (mode == MODE_REQUEST_OTP_AUTHENTICATION) {
            CredAllowed credAllowed = new CredAllowed();
            // Length comes from the account instead of a fixed 6, so the requested PIN length
            // follows what the account reports.
            credAllowed.setdLength(account.getAuthPINLen());
            credAllowed.setType("PIN");
            credAllowed.setSubtype("IPNPIN");

            credAllowed.setdType("NUM");
            credAllowedList.add(credAllowed);
            credAllowedWrapper = new CredAllowedWrapper();
            credAllowedWrapper.setCredAllowed(credAllowedList);
            clTranInfo.setCredAllowed(credAllowedWrapper);
            purpose = 4;

        } else if (mode == MODE_REQUEST_OTP) {
            String accounttype = account.getAccounttype();
            if (TextUtils.isEmpty(accounttype)) {
                CredAllowed credAllowed = new CredAllowed();
                credAllowed.setdLength(16);
                credAllowed.setType("CARD");
                credAllowed.setSubtype("CARDNUMBER");

                credAllowed.setdType("NUM");
                credAllowedList.add(credAllowed);
                CredAllowed credAllowedpin = new CredAllowed();
                credAllowedpin.setdLength(account.getAuthPINLen());
                credAllowedpin.setType("PIN");
                credAllowedpin.setSubtype("ATMPIN");

                credAllowedpin.setdType("NUM");
                purpose = 2;
                credAllowedList.add(credAllowedpin);
            } else {
                // The comparisons are case-sensitive, so "wallet" falls through to the
                // card-and-ATM-PIN branch.
                if (accounttype.equals("WALLET")) {
                    CredAllowed credAllowed = new CredAllowed();
                    credAllowed.setdLength(account.getAuthPINLen());
                    credAllowed.setType("PIN");
                    credAllowed.setSubtype("MPIN");
                    credAllowed.setdType("NUM");

                    credAllowedList.add(credAllowed);
                    purpose = 3;

                } else if (accounttype.equals("PREPAIDCARD")) {
                    CredAllowed credAllowed = new CredAllowed();
                    credAllowed.setdLength(account.getAuthPINLen());
                    credAllowed.setType("PIN");
                    credAllowed.setSubtype("ATMPIN");
                    credAllowed.setdType("NUM");

                    credAllowedList.add(credAllowed);
                    purpose = 2;
                } else if (accounttype.equals("IBC")) {
                    CredAllowed credAllowed = new CredAllowed();
                    credAllowed.setdLength(20);
                    credAllowed.setType("IBC");
                    credAllowed.setSubtype("IBCUSERNAME");
                    credAllowed.setdType("ALPHA");
                    credAllowedList.add(credAllowed);

                    CredAllowed credAllowedpass = new CredAllowed();
                    credAllowedpass.setdLength(20);
                    credAllowedpass.setType("IBC");
                    credAllowedpass.setSubtype("PASSWORD");
                    credAllowedpass.setdType("ALPHA");
                    credAllowedList.add(credAllowedpass);
                    purpose = 5;

                } else {
                    CredAllowed credAllowed = new CredAllowed();
                    credAllowed.setdLength(16);
                    credAllowed.setType("CARD");
                    credAllowed.setSubtype("CARDNUMBER");

                    credAllowed.setdType("NUM");
                    CredAllowed credAllowed2 = new CredAllowed();
                    credAllowed2.setdLength(account.getAuthPINLen());
                    credAllowed2.setType("PIN");

                    credAllowed2.setSubtype("ATMPIN");
                    credAllowed2.setdType("NUM");
                    credAllowedList.add(credAllowed);
                    credAllowedList.add(credAllowed2);
                    purpose = 2;
                }
            }

            credAllowedWrapper = new CredAllowedWrapper();
            credAllowedWrapper.setCredAllowed(credAllowedList);
            clTranInfo.setCredAllowed(credAllowedWrapper);


        } else if (mode == MODE_SET_MPIN) {
            CredAllowed credAllowed = new CredAllowed();
            credAllowed.setdLength(6);
            credAllowed.setType("OTP");
            // A known OTP is carried inside the subtype as "OTP:<value>"; otherwise the plain
            // "OTP" subtype is used. The second entry asks for a new six-digit NMPIN.
            String oltp = clTranInfo.getOtp();
            if (TextUtils.isEmpty(oltp)) {
                credAllowed.setSubtype("OTP");
            } else {
                credAllowed.setSubtype("OTP:" + oltp);
            }
            credAllowed.setdType("NUM");
            CredAllowed credAllowed2 = new CredAllowed();
            credAllowed2.setdLength( 6);
            credAllowed2.setType("PIN");
            credAllowed2.setSubtype("NMPIN");
            credAllowed2.setdType("NUM");
            credAllowedList.add(credAllowed);
            credAllowedList.add(credAllowed2);
            credAllowedWrapper = new CredAllowedWrapper();
            credAllowedWrapper.setCredAllowed(credAllowedList);
            clTranInfo.setCredAllowed(credAllowedWrapper);
            // Only this mode turns on the resend-OTP option in the configuration.
            config.setResendOTPFeature("true");
            purpose = 7;

        } else {
            CredAllowed credAllowed = new CredAllowed();
            credAllowed.setdLength( 6);
            credAllowed.setType("PIN");
            credAllowed.setSubtype("IPNPIN");
            credAllowed.setdType("NUM");
            CredAllowed credAllowed2 = new CredAllowed();
            credAllowed2.setdLength( 6);
            credAllowed2.setType("PIN");
            credAllowed2.setSubtype("NMPIN");
            credAllowed2.setdType("NUM");
            credAllowedList.add(credAllowed);
            credAllowedList.add(credAllowed2);
            credAllowedWrapper = new CredAllowedWrapper();
            credAllowedWrapper.setCredAllowed(credAllowedList);
            clTranInfo.setCredAllowed(credAllowedWrapper);
        }


        credAllowedWrapper = clTranInfo.getCredAllowedWrapper();
        if (credAllowedWrapper == null) {
            // A null wrapper here aborts with CCF before the configuration, salt or trust string
            // are built.
            throw new OliveUpiException("CCF");

        }
        // The configuration carries the payer bank name, a fixed background colour and the purpose
        // chosen above.
        config.setPayerBankName(clTranInfo.getAccount().getBankName());
        config.setBackgroundColor("#FFFBE5");
        config.setPurpose(purpose);
        clTranInfo.setConfiguration(config);
        DeviceDetails deviceDetails = clTranInfo.getDeviceDetails();
        // Device details feed both the salt and the trust string, so missing details abort with
        // DDNF before anything is signed.
        if (deviceDetails == null)
            throw new OliveUpiException("DDNF");
        // The salt is built from the same txnId, app id, device id and mobile number as the trust
        // string below, plus the payer address.
        Salt saltWrapper = new Salt();
        saltWrapper.setAppId(deviceDetails.getAppId());
        saltWrapper.setDeviceId(deviceDetails.getDeviceId());
        saltWrapper.setMobileNumber(deviceDetails.getMobileNumber());
        saltWrapper.setTxnId(txnId);
        saltWrapper.setPayer(account.getIpa());
        clTranInfo.setSalt(saltWrapper);
        String trustCred = null;
        try {
            // The trust input is txnId, app id, mobile number and device id, joined by
            // SALT_DELIMETER in that order. With txnId T1, app A, mobile M and device D, it reads
            // T1, A, M, D with the delimiter between each. Reordering changes the signature.
            StringBuilder str = new StringBuilder(100).append(txnId).append(TransportConstants.SALT_DELIMETER)
                    .append(deviceDetails.getAppId()).append(TransportConstants.SALT_DELIMETER)
                    .append(deviceDetails.getMobileNumber()).append(TransportConstants.SALT_DELIMETER)
                    .append(deviceDetails.getDeviceId());
            // A TNL thrown here is caught below and replaced by TCF, so callers of this method see
            // TCF rather than TNL.
            if (TextUtils.isEmpty(clTranInfo.getCommonLibToken())) {
                throw new OliveUpiException("TNL");
            }
            // trustCred returns null rather than throwing, so a null result is rethrown as "TCF"
            // by the catch below.
            trustCred = trustCred(str.toString(), clTranInfo.getCommonLibToken());
            if (trustCred == null) {
                throw new OliveUpiException("TCF");
            }
        } catch (Exception e) {
            throw new OliveUpiException("TCF");
        }
        clTranInfo.setTrustStr(trustCred);
        // Pay info shown by the library: mobile number, holder name, masked account number and
        // sub-account type, in that order.
        List<NameValuePair> payInfoList = new ArrayList<NameValuePair>();
        payInfoList.add(new NameValuePair("mobilenumber", deviceDetails.getMobileNumber()));
        payInfoList.add(new NameValuePair("name", clTranInfo.getAccount().getName()));
        payInfoList.add(new NameValuePair("account", clTranInfo.getAccount().getMaskedAccNo()));

        payInfoList.add(new NameValuePair("accountType", clTranInfo.getAccount().getSubAccType()));
        clTranInfo.setPayInfo(payInfoList);
        // Reached only after every check passes. initService stores the mode and request again
        // before fetching.
        initService(mode, oliveRequest);

    }

    /**
     * One receiver per instance serves every getCredential and getDisplay call. Its Handler binds
     * to the Looper of the thread that constructs this object, so results arrive there and are
     * matched to the request stored by the last initService.
     */
    private CLRemoteResultReceiver remoteResultReceiver = new CLRemoteResultReceiver(new ResultReceiver(new Handler()) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            parseResult(resultCode, resultData, oliveRequest);
        }
    });

    private OliveCommonLibListener commonLibListener;

    /**
     * Mode and request are stored first because getCredentials and the result receiver read the
     * fields. There are three paths. With nothing cached and no CLServices instance, it binds
     * asynchronously and lets OliveCommonLibNotifier continue. With an instance available but not
     * cached, it caches the instance and fetches. When already cached, it fetches immediately.
     */
    public void initService(int mode, OliveRequest mRequest) {
        this.mode = mode;
        this.oliveRequest = mRequest;
        // TransportConstants.mClservices is static, so a connection made by any instance is reused
        // by all later ones.
        if (TransportConstants.mClservices == null) {
            if (CLServices.getClServices() == null) {

                CLServices.initService(context, new OliveCommonLibNotifier(mode, mRequest));
            } else {
                TransportConstants.mClservices = CLServices.getClServices();
                getCredentials(mRequest);
            }
        } else {
            getCredentials(mRequest);

        }
    }


    /**
     * A non-empty "error" string in the bundle is parsed as SLError JSON and shown as a long toast
     * "code:text". The request's transport and init data are then cleared and the listener
     * receives a null payload. Otherwise the bundle, or null when none came, goes to the listener
     * unchanged with the original result code.
     */
    private void parseResult(int resultCode, Bundle resultData, OliveRequest oliveRequest) {
        String error = resultData == null ? null : resultData.getString("error");
        if (error != null && !error.isEmpty()) {
            Gson gson = new Gson();
            SLError slError = gson.fromJson(error, SLError.class);
            Toast.makeText(context, slError.getErrCode() + ":" + slError.getErrText(), Toast.LENGTH_LONG).show();
            oliveRequest.setClTransportData(null);
            oliveRequest.setClInitData(null);
            commonLibListener.onReceiveResult(resultCode, mode, null, oliveRequest);
            return;
        }
        commonLibListener.onReceiveResult(resultCode, mode, resultData, oliveRequest);
    }

    /**
     * Pay-flow counterpart of manageAccount. It always asks for one six-digit IPNPIN with purpose
     * 10 and builds a PaymentSalt that adds amount and payee. Token and keys are checked only for
     * null here, and the mode comes from the transport data rather than an argument.
     */
    public void initiatePay(OliveRequest oliveRequest) throws OliveUpiException {

        PayTransportData clTranInfo = (PayTransportData) oliveRequest.getClTransportData();
        String libToken = clTranInfo.getCommonLibToken();
        if (libToken == null) {
            throw new OliveUpiException("TNL");
        }

        if (clTranInfo.getListKeys() == null) {
            throw new OliveUpiException("KXNL");

        }

        // This mode decides which cast getCredentials applies to the transport data.
        mode = clTranInfo.getMode();

        PayRequest payReq = clTranInfo.getPayrequest();
        CredAllowedWrapper credAllowedWrapper;
        DeviceDetails deviceDetails = clTranInfo.getDeviceDetails();
        // The pay request's payer account supplies the bank name, the payer address and the masked
        // account number. The transport data's own account is read only for the sub-account type
        // in the pay info.
        Account account = payReq.getPayer().getAccount();

        CredAllowed credAllowed = new CredAllowed();
        credAllowed.setdLength(6);
        credAllowed.setType("PIN");
        credAllowed.setSubtype("IPNPIN");
        credAllowed.setdType("NUM");

        List<CredAllowed> credAllowedList = new ArrayList<CredAllowed>();

        credAllowedList.add(credAllowed);
        credAllowedWrapper = new CredAllowedWrapper();
        credAllowedWrapper.setCredAllowed(credAllowedList);
        clTranInfo.setCredAllowed(credAllowedWrapper);

        Configuration config = new Configuration();
        config.setPayerBankName(account.getBankName());
        config.setBackgroundColor("#FFFBE5");
        config.setPurpose(10);
        clTranInfo.setConfiguration(config);
        payReq.getAmount();
        Payee payee = payReq.getPayee();
        PaymentSalt saltWrapper = new PaymentSalt();
        saltWrapper.setTxnId(payReq.getTxnId());
        // The amount is taken from the transport data, and the same value is signed and shown in
        // the pay info.
        saltWrapper.setAmount(clTranInfo.getAmount());
        saltWrapper.setDeviceId(deviceDetails.getDeviceId());
        saltWrapper.setAppId(deviceDetails.getAppId());
        saltWrapper.setMobileNumber(deviceDetails.getMobileNumber());
        saltWrapper.setPayer(payReq.getPayer().getAccount().getIpa());
        saltWrapper.setPayee(payee.getIpa());
        clTranInfo.setSalt(saltWrapper);
        String trustCred = null;

        try {

            // Signed order is amount, txnId, payer address, payee address, app id, mobile number,
            // device id. For example, amount 10.00 and txnId T1 start the string as 10.00 and T1
            // joined by SALT_DELIMETER. The salt above carries the same values.
            String trustcrd = new StringBuilder(100).append(clTranInfo.getAmount()).append(TransportConstants.SALT_DELIMETER)
                    .append(payReq.getTxnId()).append(TransportConstants.SALT_DELIMETER)
                    .append(payReq.getPayer().getAccount().getIpa()).append(TransportConstants.SALT_DELIMETER)
                    .append(payee.getIpa()).append(TransportConstants.SALT_DELIMETER).append(deviceDetails.getAppId()).append(TransportConstants.SALT_DELIMETER)
                    .append(deviceDetails.getMobileNumber()).append(TransportConstants.SALT_DELIMETER)
                    .append(deviceDetails.getDeviceId()).toString();
            trustCred = trustCred(trustcrd, clTranInfo.getCommonLibToken());
            if (trustCred == null) {
                throw new OliveUpiException("TCF");
            }
        } catch (Exception e) {
            throw new OliveUpiException("TCF");
        }
        clTranInfo.setTrustStr(trustCred);
        List<NameValuePair> payInfoList = new ArrayList<NameValuePair>();
        // Pay info lists amount, note, reference id, masked account number and sub-account type,
        // in that order.
        payInfoList.add(new NameValuePair("txnamount", clTranInfo.getAmount()));
        payInfoList.add(new NameValuePair("note", payReq.getRemarks()));
        payInfoList.add(new NameValuePair("refid", payReq.getTxnId()));
        payInfoList.add(new NameValuePair("account", payReq.getPayer().getAccount().getMaskedAccNo()));
        payInfoList.add(new NameValuePair("accountType", clTranInfo.getAccount().getSubAccType()));

        clTranInfo.setPayInfo(payInfoList);
        oliveRequest.setClTransportData(clTranInfo);
        initService(mode, oliveRequest);
    }

    /**
     * Same steps as initiatePay for mandate changes. The signed and salted txnId comes from the
     * UpdateMandate, the payer and payee addresses from the data itself, and the bank and account
     * fields from the source account. The pay info refid reads the data's own txnId, not the
     * signed one.
     */
    public void mandateUpdate(OliveRequest oliveRequest) throws OliveUpiException {

        MandateUpdateData mandateUpdateData = (MandateUpdateData) oliveRequest.getClTransportData();
        String libToken = mandateUpdateData.getCommonLibToken();
        if (libToken == null) {
            throw new OliveUpiException("TNL");
        }

        if (mandateUpdateData.getListKeys() == null) {
            throw new OliveUpiException("KXNL");

        }

        // getCredentials casts to MandateUpdateData only for
        // MODE_MANDATE_UPDATE_REVOKE_SUSPEND_PAUSE, while MODE_MANDATE_UPDATE is cast to
        // PayTransportData.
        mode = mandateUpdateData.getMode();
        UpdateMandate updateMandate = mandateUpdateData.getUpdateMandate();
        CredAllowedWrapper credAllowedWrapper;
        DeviceDetails deviceDetails = mandateUpdateData.getDeviceDetails();
        Account account = mandateUpdateData.getSourceAccount();

        CredAllowed credAllowed = new CredAllowed();
        credAllowed.setdLength(6);
        credAllowed.setType("PIN");
        credAllowed.setSubtype("IPNPIN");
        credAllowed.setdType("NUM");

        List<CredAllowed> credAllowedList = new ArrayList<CredAllowed>();

        credAllowedList.add(credAllowed);
        credAllowedWrapper = new CredAllowedWrapper();
        credAllowedWrapper.setCredAllowed(credAllowedList);
        mandateUpdateData.setCredAllowed(credAllowedWrapper);

        Configuration config = new Configuration();
        config.setPayerBankName(account.getBankName());
        config.setBackgroundColor("#FFFBE5");
        config.setPurpose(10);
        mandateUpdateData.setConfiguration(config);
        PaymentSalt saltWrapper = new PaymentSalt();
        saltWrapper.setTxnId(updateMandate.getTxnid());
        saltWrapper.setAmount(mandateUpdateData.getAmount());
        saltWrapper.setDeviceId(deviceDetails.getDeviceId());
        saltWrapper.setAppId(deviceDetails.getAppId());
        saltWrapper.setMobileNumber(deviceDetails.getMobileNumber());
        saltWrapper.setPayer(mandateUpdateData.getPayerVpa());
        saltWrapper.setPayee(mandateUpdateData.getPayeeVpa());
        mandateUpdateData.setSalt(saltWrapper);
        String trustCred = null;

        try {

            // Same field order as the initiatePay trust string, with the mandate txnId and the
            // data's payer and payee addresses.
            String trustcrd = new StringBuilder(100).append(mandateUpdateData.getAmount()).append(TransportConstants.SALT_DELIMETER)
                    .append(updateMandate.getTxnid()).append(TransportConstants.SALT_DELIMETER)
                    .append(mandateUpdateData.getPayerVpa()).append(TransportConstants.SALT_DELIMETER)
                    .append(mandateUpdateData.getPayeeVpa()).append(TransportConstants.SALT_DELIMETER).append(deviceDetails.getAppId()).append(TransportConstants.SALT_DELIMETER)
                    .append(deviceDetails.getMobileNumber()).append(TransportConstants.SALT_DELIMETER)
                    .append(deviceDetails.getDeviceId()).toString();
            trustCred = trustCred(trustcrd, mandateUpdateData.getCommonLibToken());
            if (trustCred == null) {
                throw new OliveUpiException("TCF");
            }
        } catch (Exception e) {
            throw new OliveUpiException("TCF");
        }
        mandateUpdateData.setTrustStr(trustCred);
        List<NameValuePair> payInfoList = new ArrayList<NameValuePair>();
        payInfoList.add(new NameValuePair("txnamount", mandateUpdateData.getAmount()));
        payInfoList.add(new NameValuePair("note", mandateUpdateData.getRemark()));
        payInfoList.add(new NameValuePair("refid", mandateUpdateData.getTxnId()));
        payInfoList.add(new NameValuePair("account", mandateUpdateData.getSourceAccount().getMaskedAccNo()));
        payInfoList.add(new NameValuePair("accountType", mandateUpdateData.getSourceAccount().getSubAccType()));

        mandateUpdateData.setPayInfo(payInfoList);
        initService(mode, oliveRequest);
    }

    /**
     * Serialises the prepared data with Gson and calls the library for the mode field, not for any
     * mode stored on the request. TransportConstants.mClservices must already be set. The init and
     * challenge modes answer synchronously through the listener; the other cases answer later
     * through remoteResultReceiver. A mode with no case does nothing.
     */
    public void getCredentials(OliveRequest oliveRequest) {
        Gson gson;
        String credAllowedJson, configurationJson, saltJson, payInfoJson;
        gson = new Gson();
        switch (mode) {
            case MODE_BAL_ENQ:
            case MODE_SET_MPIN:
            case MODE_CHANGE_MPIN:
            case MODE_REQUEST_OTP_AUTHENTICATION:
            case MODE_MINI_STAT:
            case MODE_GIPA:
            case MODE_REQUEST_OTP: {
                AccountTransportData clTranInfo = (AccountTransportData) oliveRequest.getClTransportData();
                credAllowedJson = gson.toJson(clTranInfo.getCredAllowedWrapper());
                configurationJson = gson.toJson(clTranInfo.getConfiguration());
                saltJson = gson.toJson(clTranInfo.getSalt());
                payInfoJson = gson.toJson(clTranInfo.getPayInfo());
                // The account modes pass values untrimmed, unlike the pay and mandate cases below.
                TransportConstants.mClservices.getCredential("IPN", clTranInfo.getListKeys(), credAllowedJson,
                        configurationJson, saltJson, payInfoJson, clTranInfo.getTrustStr(),
                        clTranInfo.getLanguage(), remoteResultReceiver);
                break;
            }
            case MODE_COLLECT_PAY_TXN:
            case MODE_BILL_PAY_TXN:
            case MODE_BBPS_TXN:
            case MODE_INITIATE_TXN:
            case MODE_MANDATE_APPROVE:
            case MODE_MANDATE_PAY:
            case MODE_MANDATE_UPDATE: {
                PayTransportData clTranInfo = (PayTransportData) oliveRequest.getClTransportData();
                credAllowedJson = gson.toJson(clTranInfo.getCredAllowedWrapper());
                configurationJson = gson.toJson(clTranInfo.getConfiguration());
                saltJson = gson.toJson(clTranInfo.getSalt());
                payInfoJson = gson.toJson(clTranInfo.getPayInfo());
                // Trimming removes the trailing newline that Base64.DEFAULT leaves on the trust
                // string, and any surrounding whitespace on the other strings.
                TransportConstants.mClservices.getCredential("IPN", clTranInfo.getListKeys().trim(), credAllowedJson.trim(),
                        configurationJson.trim(), saltJson.trim(), payInfoJson.trim(), clTranInfo.getTrustStr().toString().trim(),
                        clTranInfo.getLanguage(), remoteResultReceiver);
                break;
            }
            case MODE_MANDATE_UPDATE_REVOKE_SUSPEND_PAUSE: {
                MandateUpdateData mandateUpdateData = (MandateUpdateData) oliveRequest.getClTransportData();
                credAllowedJson = gson.toJson(mandateUpdateData.getCredAllowedWrapper());
                configurationJson = gson.toJson(mandateUpdateData.getConfiguration());
                saltJson = gson.toJson(mandateUpdateData.getSalt());
                payInfoJson = gson.toJson(mandateUpdateData.getPayInfo());
                TransportConstants.mClservices.getCredential("IPN", mandateUpdateData.getListKeys().trim(), credAllowedJson.trim(),
                        configurationJson.trim(), saltJson.trim(), payInfoJson.trim(), mandateUpdateData.getTrustStr().toString().trim(),
                        mandateUpdateData.getLanguage(), remoteResultReceiver);
                break;
            }
            case MODE_INITIALIZE_LIB:
            // Asks the library for a challenge without any asynchronous result. An empty challenge
            // goes to onServiceError with CLIF. Otherwise the challenge is stored on the init data
            // and onReceiveResult is called with code 0 and an empty bundle.
            case MODE_CREATE_CHALLENGE: {
                OliveIpnManager.InitLib clInitData = (OliveIpnManager.InitLib) oliveRequest.getClInitData();
                String tranid = OliveUtils.getTranid();
                oliveRequest.setTokenTxnId(tranid);
                StringBuilder stringBuilder = new StringBuilder();
                // The input is tranid|deviceId|appId|mobile_number, for example T1|D|A|M. The last
                // three come from the DatabaseManager store, and the tranid is also saved on the
                // request as its token txn id.
                stringBuilder.append(tranid).append("|").append(DatabaseManager.Companion.getInstance().getStringForKey("deviceId")).append("|");
                stringBuilder.append(DatabaseManager.Companion.getInstance().getStringForKey("appId")).append("|").append(DatabaseManager.Companion.getInstance().getStringForKey("mobile_number"));
                String challenge = TransportConstants.mClservices.getChallenge("initial", stringBuilder.toString(), clInitData.getKeys());
                if (TextUtils.isEmpty(challenge)) {
                    // Passes the stored request field, which initService set to this same request.
                    commonLibListener.onServiceError(mode, new OliveUpiException("CLIF"), this.oliveRequest);
                    return;
                } else {
                    clInitData.setChallenge(challenge);
                    oliveRequest.setClInitData(clInitData);
                    commonLibListener.onReceiveResult(0, mode, new Bundle(), oliveRequest);
                }
                break;
            }
            case MODE_DISPLAY_CONTENT: {
                SLDisplayData clDisplayData = (SLDisplayData) oliveRequest.getRequestData();
                // The account, bank name and note pairs are used twice: their list toString is
                // stored on the display data, while their Gson JSON is what the library receives.
                List<NameValuePair> displayInfo = new ArrayList<>();
                displayInfo.add(new NameValuePair("account", clDisplayData.getAccountNo()));
                displayInfo.add(new NameValuePair("bankname", clDisplayData.getBankName()));
                displayInfo.add(new NameValuePair("note", clDisplayData.getAccountSubType()));
                clDisplayData.setDisplayInfo(displayInfo.toString());
                Gson gson1 = new Gson();
                String displayInfoJson = gson1.toJson(displayInfo);
                TransportConstants.mClservices.getDisplay(clDisplayData.getEncryptedData(), clDisplayData.getDisplayType(), displayInfoJson,
                        clDisplayData.getLanguage(), remoteResultReceiver);
                break;
            }
        }
    }

    /**
     * Continues the flow after an asynchronous bind and caches the services for all instances. For
     * MODE_INITIALIZE_LIB it only tells the listener; for MODE_CREATE_CHALLENGE it repeats the
     * challenge steps but reports through onServiceConnected; for any other mode it fetches
     * credentials. Its own mode is fixed at construction, while getCredentials reads the outer
     * mode field.
     */
    class OliveCommonLibNotifier implements ServiceConnectionStatusNotifier {

        int mode;
        OliveRequest oliveRequest;

        /**
         * Leaves the request null; initService uses the two-argument form.
         */
        public OliveCommonLibNotifier(int mode) {
            this.mode = mode;
        }

        public OliveCommonLibNotifier(int mode, OliveRequest mRequest) {
            this.mode = mode;
            this.oliveRequest = mRequest;
        }

        @Override
        public void serviceConnected(CLServices clServices) {
            TransportConstants.mClservices = clServices;
            try {
                if (mode == MODE_INITIALIZE_LIB) {
                    commonLibListener.onServiceConnected(mode, oliveRequest);
                } else if (mode == MODE_CREATE_CHALLENGE) {
                    OliveIpnManager.InitLib clInitData = (OliveIpnManager.InitLib) oliveRequest.getClInitData();

                    // Builds the same input order as the challenge case in getCredentials, so keep
                    // both in step when changing either.
                    String tranid = OliveUtils.getTranid();
                    oliveRequest.setTokenTxnId(tranid);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(tranid).append("|").append(DatabaseManager.Companion.getInstance().getStringForKey("deviceId")).append("|");
                    stringBuilder.append(DatabaseManager.Companion.getInstance().getStringForKey("appId")).append("|").append(DatabaseManager.Companion.getInstance().getStringForKey("mobile_number"));

                    String challenge = clServices.getChallenge("initial", stringBuilder.toString(), clInitData.getKeys());
                    if (TextUtils.isEmpty(challenge)) {
                        commonLibListener.onServiceError(mode, new OliveUpiException("CLIF"), oliveRequest);
                    } else {
                        clInitData.setChallenge(challenge);
                        oliveRequest.setClInitData(clInitData);
                        commonLibListener.onServiceConnected(mode, oliveRequest);
                    }
                } else {
                    getCredentials(oliveRequest);

                }
            } catch (OliveUpiException e) {
                // Only onServiceConnected declares OliveUpiException, so an exception the listener
                // throws there is reported back to the same listener as a service error.
                commonLibListener.onServiceError(mode, e, oliveRequest);
            }
        }

        @Override
        public void serviceDisconnected() {
            // Reported as a service error with a null exception. The cached services in
            // TransportConstants are not cleared here.
            commonLibListener.onServiceError(mode, null, oliveRequest);
        }
    }

    /**
     * onReceiveResult gets a Bundle, or null after a library error. onServiceError gets a null
     * exception on disconnect. onServiceConnected follows a bind for init or challenge and may
     * throw.
     */
    public interface OliveCommonLibListener {
        void onReceiveResult(int resultCode, int mode, Object clTransportData, OliveRequest oliveRequest);

        void onServiceError(int mode, OliveUpiException e, OliveRequest oliveRequest);

        void onServiceConnected(int mode, OliveRequest oliveRequest) throws OliveUpiException;
    }
}
