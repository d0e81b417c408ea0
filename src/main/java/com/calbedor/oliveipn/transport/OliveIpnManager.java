/*
 * sendRequest routes each request type to one of two places. Most go straight to a
 * TransportManager call, sometimes after adding the device, the stored mobile number or a rebuilt
 * body. The INITIATE_ and DISPLAY_ types go instead to the secure library through manageAccount,
 * initiatePay or displaySLScreen. Library results come back in onReceiveResult, which puts the
 * credential on the matching body and hands it to the listener's onCommonLibResponse with the code
 * of the server request to send next. Server replies come back in onSuccessResponse, which also
 * stores the session token, the customer name and the common-library token, and starts the token
 * exchange after a successful list-keys reply. All state lives in one shared instance: the latest
 * non-null context, one listener and a CommonLibService built on first use.
 */
package com.calbedor.oliveipn.transport;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calbedor.oliveipn.OliveUtils;
import com.calbedor.oliveipn.R;
import com.calbedor.oliveipn.database.DatabaseManager;
import com.calbedor.oliveipn.transport.api.IpnService;
import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.AcRequest;
import com.calbedor.oliveipn.transport.model.AccountTransportData;
import com.calbedor.oliveipn.transport.model.CollectApproveRequest;
import com.calbedor.oliveipn.transport.model.GenOTPRequest;
import com.calbedor.oliveipn.transport.model.GetToken;
import com.calbedor.oliveipn.transport.model.InitiateCred;
import com.calbedor.oliveipn.transport.model.InitiatePayCred;
import com.calbedor.oliveipn.transport.model.LibTransportData;
import com.calbedor.oliveipn.transport.model.OtpData;
import com.calbedor.oliveipn.transport.model.PayRequest;
import com.calbedor.oliveipn.transport.model.PayTransportData;
import com.calbedor.oliveipn.transport.model.Account;
import com.calbedor.oliveipn.transport.model.Authenticate;
import com.calbedor.oliveipn.transport.model.CustomerAcRequest;
import com.calbedor.oliveipn.transport.model.DeviceDetails;
import com.calbedor.oliveipn.transport.model.EncRequest;
import com.calbedor.oliveipn.transport.model.FetchAccount;
import com.calbedor.oliveipn.transport.model.IpnPinRequest;
import com.calbedor.oliveipn.transport.model.Payer;
import com.calbedor.oliveipn.transport.model.SaveAccount;
import com.calbedor.oliveipn.transport.model.TokenResponse;
import com.calbedor.oliveipn.transport.service.CommonLibService;
import com.google.gson.Gson;
import com.zalbetix.meezapaysl.input.SecureInputActivity;
import com.zalbetix.meezapaysl.vo.CredMessage;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * The app's request dispatcher: turns each OliveRequest into its server call (TransportManager)
 * and hands the answer back to the listener on the main thread. A reply whose code is not
 * "00000" and every transport failure reach onFailureResponse as a Result with its code.
 */
public class OliveIpnManager implements TransportManager.IpnConnectionListener, CommonLibService.OliveCommonLibListener {
    /**
     * Only this code counts as success. onSuccessResponse checks it before storing any token and
     * before choosing the listener callback.
     */
    static final String SUCCESS = "00000";
    /**
     * Codes for failures that carry no server code, chosen by onFailureResponse from the message
     * text: "Unauthorized" gives 401, the localised no-internet text gives 501, and anything else,
     * null included, gives 500.
     */
    static final String CODE_UNAUTHORIZED = "401";
    static final String CODE_FAILED = "500";
    static final String CODE_NO_INTERNET = "501";

    /**
     * Kept in a static field, so every caller shares one listener, context, TransportManager and
     * CommonLibService.
     */
    private static OliveIpnManager instance;
    private final TransportManager transportManager;
    /**
     * Every listener callback is posted here, so screens hear results on the main thread whatever
     * thread the reply or library result arrived on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    /**
     * Only one listener is held. setListener replaces it, and a posted callback goes to whichever
     * listener is set when it runs, even for a request made earlier.
     */
    private OliveUpiEventListener listener;
    /**
     * Built on first use by commonLib() with the context current at that moment; a later context
     * given to getInstance does not reach it.
     */
    private CommonLibService commonLibService;

    /** Keys handed to the secure library and the challenge it returns for the token exchange. */
    public static class InitLib {
        /**
         * JSON of the list-keys data, made in startTokenExchange.
         */
        private String keys;
        /**
         * Filled through setChallenge. sendTokenRequest reads it as a JSON list of CredMessage.
         */
        private String challenge;

        public InitLib(String keys) {
            this.keys = keys;
        }

        public String getKeys() {
            return keys;
        }

        public String getChallenge() {
            return challenge;
        }

        public void setChallenge(String challenge) {
            this.challenge = challenge;
        }
    }

    private OliveIpnManager() {
        // Passes itself to TransportManager as the IpnConnectionListener; its onSuccessResponse
        // and onFailureResponse below take the server replies.
        transportManager = TransportManager.getInstance(this);
    }

    /** The context given last (when not null) is the one requests run with. */
    public static OliveIpnManager getInstance(Context context) {
        // A first call with a null context creates the instance without one, and requests run with
        // a null context until a later call passes one.
        if (instance == null) {
            instance = new OliveIpnManager();
        }
        if (context != null) {
            instance.context = context;
        }
        return instance;
    }

    public void setListener(OliveUpiEventListener listener) {
        this.listener = listener;
    }

    public void setToken(String token) {
        transportManager.setToken(token);
    }

    public String getToken() {
        return transportManager.getToken();
    }

    public void sendRequest(OliveRequest request) {
        // One fresh transaction id per call. Most transport calls receive it, REQUEST_TOKEN
        // prefers the request's own token id, and the SaveAccount bodies use it as their txnId.
        String id = OliveUtils.getTranid();
        Object data = request.getRequestData();
        switch (request.getRequestType()) {
            case IpnService.REQUEST_SERVER_HEALTH_CHECK:
                transportManager.serverHealth(context, id, request);
                break;
            case IpnService.REQUEST_BIND_MOBILE1:
                // The screen sends the random number as a String, and the body becomes an
                // EncRequest that carries it.
                EncRequest encRequest = new EncRequest();
                encRequest.setRandomNum((String) data);
                request.setRequestData(encRequest);
                transportManager.getMobileNumber(context, id, request);
                break;
            case IpnService.REQUEST_CUSTOMER_REGISTRATION:
            case IpnService.REQUEST_CUSTOMER_REGISTRATION1:
                transportManager.customerReg(context, id, request);
                break;
            case IpnService.REQUEST_AUTHENTICATE:
                // Username and device come from the stored mobile_number and deviceId and replace
                // whatever the screen set; this call is made without a transaction id.
                Authenticate authenticate = (Authenticate) data;
                authenticate.setUsername(DatabaseManager.Companion.getInstance().getStringForKey("mobile_number"));
                authenticate.setDevice(DatabaseManager.Companion.getInstance().getStringForKey("deviceId"));
                transportManager.authenticate1(context, request);
                break;
            case IpnService.REQUEST_LIST_BANKS:
                transportManager.listBanks(context, request);
                break;
            case IpnService.REQUEST_FETCH_ACCOUNT:
                // The FetchAccount is rebuilt as an AcRequest with the stored mobile number and
                // this device. Its own txnId is kept, not id.
                request.setRequestData(acRequest((FetchAccount) data));
                transportManager.fetchAccounts(context, id, request);
                break;
            case IpnService.REQUEST_SAVE_ACCOUNT:
                // The saved account goes out as an IpnPinRequest whose txnId is this call's id.
                request.setRequestData(pinRequest((SaveAccount) data, id));
                transportManager.updateAccounts(context, id, request);
                break;
            case IpnService.REQUEST_GIPA:
                // A SaveAccount body is converted as for REQUEST_SAVE_ACCOUNT; any other body goes
                // out unchanged.
                if (data instanceof SaveAccount) {
                    request.setRequestData(pinRequest((SaveAccount) data, id));
                }
                transportManager.setGIpa(context, id, request);
                break;
            case IpnService.REQUEST_ACCOUNT_OTP:
                transportManager.sendAccountOTPRequest(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_ACCOUNT_TOKEN_OTP:
                // Enrolment: the credential the secure library made from the account token.
                InitiateCred enrolment = (InitiateCred) data;
                // Unlike REQUEST_ACCOUNT_OTP, the body is replaced by a GenOTPRequest and gets no
                // device through withDevice.
                request.setRequestData(otpRequest(enrolment, enrolment.getCredMessage(), enrolment.getTxnId()));
                transportManager.sendAccountOTPRequest(context, id, request);
                break;
            case IpnService.REQUEST_ACCOUNT_SET_RESET_IPN:
                transportManager.accountMobReg(context, id, request);
                break;
            case IpnService.REQUEST_CHANGE_IPIN:
                transportManager.getChangeMpin(context, id, request);
                break;
            case IpnService.REQUEST_ALL_ACCOUNTS:
                // The body is built here from scratch, so any data the screen put on the request
                // is dropped.
                CustomerAcRequest customerAcRequest = new CustomerAcRequest();
                customerAcRequest.setMobileNumber(DatabaseManager.Companion.getInstance().getStringForKey("mobile_number"));
                customerAcRequest.setDevice(OliveUtils.getDeviceDetails(context));
                request.setRequestData(customerAcRequest);
                transportManager.fetchAllAccounts(context, id, request);
                break;
            case IpnService.REQUEST_VERIFY_IPA:
                // The checksum is made over this mobile number and the payee; the screens set it on the payer only.
                ((com.calbedor.oliveipn.transport.model.VerifyIpa) data).setMobileNumber(DatabaseManager.Companion.getInstance().getStringForKey("mobile_number"));
                transportManager.verifyIpa(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_FEE_ENQUIRY:
                transportManager.feeEnquiry(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_PAY:
                transportManager.pay(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_TOKEN:
                // A token txn id on the request is used in place of the fresh id.
                transportManager.getToken(context, request.getTokenTxnId() != null ? request.getTokenTxnId() : id, withDevice(request));
                break;
            case IpnService.REQUEST_LIST_KEYS:
                transportManager.listKeys(context, id, request);
                break;
            case IpnService.REQUEST_ACCOUNT_BALANCE:
                transportManager.getBal(context, id, request);
                break;
            case IpnService.REQUEST_ACCOUNT_MINISTAT:
                transportManager.getMiniStat(context, id, request);
                break;
            case IpnService.REQUEST_SET_PSP_IPA:
                transportManager.setPspIpa(context, id, request);
                break;
            case IpnService.REQUEST_REJECT:
                transportManager.rejectPending(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_IPA_AVAILABILITY:
                transportManager.ipaSuggestions(context, id, request);
                break;
            case IpnService.REQUEST_PENDING_TRANSACTION:
                transportManager.getPendingTransactions(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_SAVE_IPA:
                transportManager.saveIpa(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_REMOVE_IPA:
                transportManager.removeIpa(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_LIST_IPA:
                transportManager.listIpa(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_TXN_HISTORY:
                transportManager.getTransactionHistory(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_TXN_COMPLAINT:
                transportManager.raiseComplaint(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_TXN_COMPLAINT_LIST:
                transportManager.listComplaints(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_COLLECT:
                transportManager.collectRequest(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_COLLECT_PAY:
                transportManager.collectApprove(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_DELETE_ACCOUNT:
                transportManager.deleteAccount(context, id, request);
                break;
            case IpnService.REQUEST_BLOCK_LIST:
                transportManager.blockList(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_UNBLOCK:
                transportManager.unBlockIPA(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_BANNER:
                transportManager.bannerList(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_INBOX:
                transportManager.getInboxList(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_INBOX_READ_STATUS:
                transportManager.getInboxReadStatus(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_SPLIT_BILL:
                transportManager.splitBillRequest(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_DONATION_LIST:
                transportManager.getDonationEntityList(context, id, withDevice(request));
                break;
            // The INITIATE_ types go to the secure library with the mode for their job, and its
            // answer returns through onReceiveResult.
            case IpnService.INITIATE_ACCOUNT_OTP:
                manageAccount(CommonLibService.MODE_REQUEST_OTP, request);
                break;
            case IpnService.INITIATE_SET_RESET_IPN:
                manageAccount(CommonLibService.MODE_SET_MPIN, request);
                break;
            case IpnService.INITIATE_CHANGE_MPIN:
                manageAccount(CommonLibService.MODE_CHANGE_MPIN, request);
                break;
            case IpnService.INITIATE_ACCOUNT_BALANCE:
                manageAccount(CommonLibService.MODE_BAL_ENQ, request);
                break;
            case IpnService.INITIATE_ACCOUNT_MINISTAT:
                manageAccount(CommonLibService.MODE_MINI_STAT, request);
                break;
            case IpnService.INITIATE_PAY:
            case IpnService.INITIATE_COLLECT_PAY:
                initiatePay(request);
                break;
            case IpnService.DISPLAY_ACCOUNT_OTP:
            case IpnService.DISPLAY_ACCOUNT_BALANCE:
            case IpnService.DISPLAY_ACCOUNT_MINISTAT:
                displaySLScreen(request);
                break;
            default:
                // No transport call is made. For example, type 999 posts a failure with the text
                // "Unknown request 999", which onFailureResponse turns into code 500.
                onFailureResponse(request, "Unknown request " + request.getRequestType());
        }
    }

    /** Shows the server's encrypted data (OTP, balance, mini statement) on the secure display. */
    public void displaySLScreen(OliveRequest request) {
        // The request goes to the library as it is; nothing here reads its data.
        commonLib().getdisplay(CommonLibService.MODE_DISPLAY_CONTENT, request);
    }

    private CommonLibService commonLib() {
        // The library service is built by the first request that needs it.
        if (commonLibService == null) {
            commonLibService = new CommonLibService(context, this);
        }
        return commonLibService;
    }

    /** Asks the secure library for the account credential of an InitiateCred. */
    private void manageAccount(int mode, OliveRequest request) {
        // The data must be an InitiateCred; any other body throws ClassCastException here.
        InitiateCred cred = (InitiateCred) request.getRequestData();
        AccountTransportData data = new AccountTransportData();
        data.setAccount(cred.getAccount());
        data.setOtp(cred.getOtp());
        // A null or empty txnId, such as "", gets a fresh id. A given id is kept, so a job can go
        // on under its first id.
        data.setTxnId(TextUtils.isEmpty(cred.getTxnId()) ? OliveUtils.getTranid() : cred.getTxnId());
        libData(data, cred.getKeys());
        // The same id goes on the request, where onReceiveResult reads it for the pin or OTP body.
        request.setTxnId(data.getTxnId());
        request.setClTransportData(data);
        // An OliveUpiException from the library reaches the listener as a failure carrying its
        // error code.
        try {
            commonLib().manageAccount(mode, request);
        } catch (OliveUpiException e) {
            onServiceError(request, e);
        }
    }

    /** Asks the secure library for the payment credential of an InitiatePayCred. */
    private void initiatePay(OliveRequest request) {
        // The payment fields are copied from the InitiatePayCred into a PayRequest kept on the
        // transport data. onReceiveResult later adds the credential to its payer.
        InitiatePayCred cred = (InitiatePayCred) request.getRequestData();
        Payer payer = new Payer();
        payer.setAccount(cred.getAccount());
        PayRequest payRequest = new PayRequest();
        payRequest.setTxnId(TextUtils.isEmpty(cred.getTxnId()) ? OliveUtils.getTranid() : cred.getTxnId());
        payRequest.setAmount(cred.getAmount());
        payRequest.setPayer(payer);
        payRequest.setPayee(cred.getPayee());
        payRequest.setRemarks(cred.getRemarks());
        payRequest.setIsOnus(cred.getIsOnus());
        payRequest.setPspFee(cred.getPspFee());
        payRequest.setBankFee(cred.getBankFee());
        payRequest.setBearFee(cred.getBearFee());
        payRequest.setTipsFees(cred.getTipsFees());
        PayTransportData data = new PayTransportData();
        // A clMode of 0 means none was chosen, so MODE_INITIATE_TXN is used.
        data.setMode(cred.getClMode() != 0 ? cred.getClMode() : CommonLibService.MODE_INITIATE_TXN);
        data.setPayrequest(payRequest);
        data.setAccount(cred.getAccount());
        // A null amount gives a null original value instead of failing on getOrgValue.
        data.setAmount(cred.getAmount() == null ? null : cred.getAmount().getOrgValue());
        data.setTxnId(payRequest.getTxnId());
        libData(data, cred.getKeys());
        request.setTxnId(payRequest.getTxnId());
        request.setClTransportData(data);
        try {
            commonLib().initiatePay(request);
        } catch (OliveUpiException e) {
            onServiceError(request, e);
        }
    }

    /**
     * Shared by both library paths: the keys from the cred, this device, the stored common-library
     * token and the saved language.
     */
    private void libData(LibTransportData data, String keys) {
        DatabaseManager db = DatabaseManager.Companion.getInstance();
        data.setListKeys(keys);
        data.setDeviceDetails(OliveUtils.getDeviceDetails(context));
        // This is the token onSuccessResponse stores after a successful REQUEST_TOKEN.
        data.setCommonLibToken(db.getStringForKey("commonlibToken"));
        data.setLanguage(db.getStringForKey("Saved Locale"));
    }

    /** After the list keys: the secure library's challenge starts the token exchange (17). */
    private void startTokenExchange(Object keys) {
        // Typed REQUEST_TOKEN from the start; it keeps the list keys in an InitLib until its
        // challenge is filled.
        OliveRequest tokenRequest = new OliveRequest(IpnService.REQUEST_TOKEN);
        tokenRequest.setClInitData(new InitLib(new Gson().toJson(keys)));
        // When the library reports MODE_CREATE_CHALLENGE, through onServiceConnected or
        // onReceiveResult, sendTokenRequest takes over.
        commonLib().initService(CommonLibService.MODE_CREATE_CHALLENGE, tokenRequest);
    }

    /** The challenge's credentials (SLK, SK, PAK) go to the server in a GetToken. */
    private void sendTokenRequest(OliveRequest request) {
        InitLib initLib = (InitLib) request.getClInitData();
        ArrayList<CredMessage> creds = new Gson().fromJson(initLib.getChallenge(), new OliveIpnManager$1(this).getType());
        GetToken getToken = new GetToken();
        getToken.setMobileNumber(DatabaseManager.Companion.getInstance().getStringForKey("mobile_number"));
        getToken.setType("initial");
        getToken.setDevice(OliveUtils.getDeviceDetails(context));
        // Matched by type: SLK goes to slk, SK to kcv and PAK to pa. Other types are ignored, and
        // a repeated type replaces the earlier one.
        for (CredMessage cred : creds) {
            if ("SLK".equals(cred.getType())) {
                getToken.setSlk(cred);
            } else if ("SK".equals(cred.getType())) {
                getToken.setKcv(cred);
            } else if ("PAK".equals(cred.getType())) {
                getToken.setPa(cred);
            }
        }
        request.setRequestData(getToken);
        // Nothing is sent to the server here: the listener gets the request carrying the GetToken
        // under code REQUEST_TOKEN.
        notifyCommonLib(IpnService.REQUEST_TOKEN, request);
    }

    @Override
    public void onReceiveResult(int resultCode, int mode, Object clTransportData, OliveRequest request) {
        // Challenge creation brings no credential bundle, so it is handled before the bundle is
        // read.
        if (mode == CommonLibService.MODE_CREATE_CHALLENGE) {
            sendTokenRequest(request);
            return;
        }
        // The credential is the JSON string under "credential" in a Bundle; any other data counts
        // as no credential.
        String json = clTransportData instanceof Bundle ? ((Bundle) clTransportData).getString("credential") : null;
        if (json == null) {
            // Without a credential, RESULT_RESEND_OTP gives code CLRO and any other result code
            // gives CLRE.
            boolean resend = resultCode == SecureInputActivity.RESULT_RESEND_OTP;
            if (resend) {
                // A new OTP comes from the OTP request: the screens send it again on its failure with code CLRO.
                request.setRequestType(IpnService.INITIATE_ACCOUNT_OTP);
            }
            onServiceError(mode, new OliveUpiException(resend ? "CLRO" : "CLRE"), request);
            return;
        }
        CredMessage credential = new Gson().fromJson(json, CredMessage.class);
        // For INITIATE_PAY the credential goes on the payer of the PayRequest built by
        // initiatePay, and that PayRequest is handed on as REQUEST_PAY.
        if (request.getRequestType() == IpnService.INITIATE_PAY) {
            PayRequest payRequest = ((PayTransportData) request.getClTransportData()).getPayrequest();
            payRequest.getPayer().setCredmessage(credential);
            notifyCommonLib(IpnService.REQUEST_PAY, payRequest);
            return;
        }
        if (request.getRequestType() == IpnService.INITIATE_COLLECT_PAY) {
            // Paying a received request: the credential goes out as its approval (19).
            PayRequest payRequest = ((PayTransportData) request.getClTransportData()).getPayrequest();
            payRequest.getPayer().setCredmessage(credential);
            CollectApproveRequest approve = new CollectApproveRequest();
            approve.setTxnId(payRequest.getTxnId());
            approve.setIsOnus(payRequest.getIsOnus());
            approve.setAmount(payRequest.getAmount());
            approve.setPspFee(payRequest.getPspFee());
            approve.setBankFee(payRequest.getBankFee());
            approve.setBearFee(payRequest.getBearFee());
            approve.setTipsFees(payRequest.getTipsFees());
            approve.setRemarks(payRequest.getRemarks());
            approve.setPayer(payRequest.getPayer());
            notifyCommonLib(IpnService.REQUEST_COLLECT_PAY, approve);
            return;
        }
        // The remaining types are manageAccount jobs, so the data is the InitiateCred read there.
        InitiateCred cred = (InitiateCred) request.getRequestData();
        Payer payer = new Payer();
        payer.setAccount(cred.getAccount());
        payer.setCredmessage(credential);
        IpnPinRequest pinRequest;
        // The OTP job becomes a GenOTPRequest. The others become an IpnPinRequest with the payer
        // and the txnId set by manageAccount.
        if (request.getRequestType() == IpnService.INITIATE_ACCOUNT_OTP) {
            pinRequest = otpRequest(cred, credential, request.getTxnId());
        } else {
            pinRequest = new IpnPinRequest();
            pinRequest.setTxnId(request.getTxnId());
            pinRequest.setPayer(payer);
        }
        // The screen sends it back as the server request of the same job (5NN - 500).
        notifyCommonLib(request.getRequestType() - 500, pinRequest);
    }

    private GenOTPRequest otpRequest(InitiateCred cred, CredMessage credential, String txnId) {
        // The OTP body holds the payer with its credential, the cred's purpose and amount, and the
        // fixed TransportConstants currency.
        Payer payer = new Payer();
        payer.setAccount(cred.getAccount());
        payer.setCredmessage(credential);
        OtpData otpData = new OtpData();
        otpData.setPurpose(cred.getPurpose());
        otpData.setAmount(cred.getAmount());
        otpData.setCurrency(TransportConstants.CURRENCY);
        GenOTPRequest otpRequest = new GenOTPRequest();
        otpRequest.setTxnId(txnId);
        otpRequest.setPayer(payer);
        otpRequest.setOtpData(otpData);
        return otpRequest;
    }

    @Override
    public void onServiceError(int mode, OliveUpiException e, OliveRequest request) {
        // A null exception still reports a failure, with code CLSD.
        onServiceError(request, e != null ? e : new OliveUpiException("CLSD"));
    }

    @Override
    public void onServiceConnected(int mode, OliveRequest request) {
        // Challenge creation can finish here as well as in onReceiveResult; both paths lead to
        // sendTokenRequest.
        if (mode == CommonLibService.MODE_CREATE_CHALLENGE) {
            sendTokenRequest(request);
        }
    }

    private void notifyCommonLib(int code, Object data) {
        // The listener is read when the post runs, so a listener set in between gets the result;
        // with none, the result is dropped.
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onCommonLibResponse(code, data);
            }
        });
    }

    private void onServiceError(OliveRequest request, OliveUpiException e) {
        // The code comes from the exception's error code and the text from its message, for
        // example "CLRE" when no credential came back.
        Result<String> result = new Result<>();
        result.setCode(e.getErrorCode());
        result.setResult(e.getMessage());
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onFailureResponse(request, result);
            }
        });
    }

    /** Fills the body's device (or the whole body, when the call sends only the device). */
    private OliveRequest withDevice(OliveRequest request) {
        Object data = request.getRequestData();
        // A request with no body gets the device details as its whole body.
        if (data == null) {
            request.setRequestData(OliveUtils.getDeviceDetails(context));
            return request;
        }
        // Tries getDevice/setDevice and then getDeviceDetails/setDeviceDetails. A value is set
        // only when the getter returns DeviceDetails and currently gives null, so a device the
        // screen set is kept. A body without these methods throws NoSuchMethodException, which is
        // caught and skipped.
        for (String name : new String[]{"Device", "DeviceDetails"}) {
            try {
                Method getter = data.getClass().getMethod("get" + name);
                if (getter.getReturnType() == DeviceDetails.class && getter.invoke(data) == null) {
                    data.getClass().getMethod("set" + name, DeviceDetails.class).invoke(data, OliveUtils.getDeviceDetails(context));
                }
            } catch (ReflectiveOperationException e) {
                // this body carries no device under that name
            }
        }
        return request;
    }

    private AcRequest acRequest(FetchAccount fetchAccount) {
        // Copies the bank id, txnId and credential, then adds the stored mobile number and this
        // device.
        AcRequest acRequest = new AcRequest();
        acRequest.setBankId(fetchAccount.getBankId());
        acRequest.setTxnId(fetchAccount.getTxnId());
        acRequest.setCredMessage(fetchAccount.getCredMessage());
        acRequest.setMobileNumber(DatabaseManager.Companion.getInstance().getStringForKey("mobile_number"));
        acRequest.setDevice(OliveUtils.getDeviceDetails(context));
        return acRequest;
    }

    /** The account with the IPA asked for (the screen's own account keeps its IPA until the reply). */
    private IpnPinRequest pinRequest(SaveAccount saveAccount, String id) {
        Gson gson = new Gson();
        Account account = gson.fromJson(gson.toJson(saveAccount.getAccount()), Account.class);
        // An empty or null vpa leaves the account's own IPA in place.
        if (!TextUtils.isEmpty(saveAccount.getVpa())) {
            account.setIpa(saveAccount.getVpa());
        }
        Payer payer = new Payer();
        payer.setAccount(account);
        IpnPinRequest pinRequest = new IpnPinRequest();
        pinRequest.setTxnId(id);
        pinRequest.setPayer(payer);
        return pinRequest;
    }

    @Override
    public void onSuccessResponse(OliveRequest request, Result result) {
        // A null result becomes a failure with null text, and so code 500.
        if (result == null) {
            onFailureResponse(request, null);
            return;
        }
        // Only a successful authenticate whose data is a TokenResponse stores the token. Other
        // replies skip this step but still reach the listener below.
        if (SUCCESS.equals(result.getCode()) && request.getRequestType() == IpnService.REQUEST_AUTHENTICATE
                && result.getData() instanceof TokenResponse) {
            // The session token goes on the TransportManager whose client sends it.
            TokenResponse tokenResponse = (TokenResponse) result.getData();
            setToken(tokenResponse.getToken());
            // A null name leaves any stored firstName as it was.
            if (tokenResponse.getName() != null) {
                // The home screen greets the customer by this name.
                DatabaseManager.Companion.getInstance().setValueForKey("firstName", tokenResponse.getName());
            }
        }
        if (SUCCESS.equals(result.getCode()) && request.getRequestType() == IpnService.REQUEST_TOKEN
                && result.getData() instanceof CredMessage) {
            // The common-library token signs the trust string of every later credential.
            DatabaseManager db = DatabaseManager.Companion.getInstance();
            // Stores the encrypted base64 string of the credential data and marks the secure
            // library as registered.
            db.setValueForKey("commonlibToken", ((CredMessage) result.getData()).getData().getEncryptedBase64String());
            db.setValueForKey("slRegistered", true);
        }
        if (SUCCESS.equals(result.getCode()) && request.getRequestType() == IpnService.REQUEST_LIST_KEYS
                && result.getData() != null) {
            // Posted before the listener callback below, so on the main thread the token exchange
            // starts first and the screen hears of the keys afterwards.
            mainHandler.post(() -> startTokenExchange(result.getData()));
        }
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            // The code alone picks the callback: "00000" goes to onSuccessResponse, and any other
            // server code goes to onFailureResponse with the Result as received.
            if (SUCCESS.equals(result.getCode())) {
                listener.onSuccessResponse(request, result);
            } else {
                listener.onFailureResponse(request, result);
            }
        });
    }

    @Override
    public void onFailureResponse(OliveRequest request, Object message) {
        Result<String> result = new Result<>();
        // Any message is turned into text; a null message gives null text and code 500.
        String text = message == null ? null : message.toString();
        result.setResult(text);
        if ("Unauthorized".equals(text)) {
            result.setCode(CODE_UNAUTHORIZED);
        } else if (context != null && context.getString(R.string.no_internet_connection).equals(text)) {
            result.setCode(CODE_NO_INTERNET);
        } else {
            result.setCode(CODE_FAILED);
        }
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onFailureResponse(request, result);
            }
        });
    }
}
