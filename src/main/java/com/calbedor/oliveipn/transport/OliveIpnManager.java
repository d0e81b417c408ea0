package com.calbedor.oliveipn.transport;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calbedor.oliveipn.OliveUtils;
import com.calbedor.oliveipn.R;
import com.calbedor.oliveipn.database.DatabaseManager;
import com.calbedor.oliveipn.transport.api.IpnService;
import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.AcRequest;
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
import com.google.gson.Gson;

import java.lang.reflect.Method;

/**
 * The app's request dispatcher: turns each OliveRequest into its server call (TransportManager)
 * and hands the answer back to the listener on the main thread. A reply whose code is not
 * "00000" and every transport failure reach onFailureResponse as a Result with its code.
 */
public class OliveIpnManager implements TransportManager.IpnConnectionListener {
    static final String SUCCESS = "00000";
    static final String CODE_UNAUTHORIZED = "401";
    static final String CODE_FAILED = "500";
    static final String CODE_NO_INTERNET = "501";

    private static OliveIpnManager instance;
    private final TransportManager transportManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private OliveUpiEventListener listener;

    /** Keys handed to the secure library and the challenge it returns for the token exchange. */
    public static class InitLib {
        private String keys;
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
        transportManager = TransportManager.getInstance(this);
    }

    /** The context given last (when not null) is the one requests run with. */
    public static OliveIpnManager getInstance(Context context) {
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
        String id = OliveUtils.getTranid();
        Object data = request.getRequestData();
        switch (request.getRequestType()) {
            case IpnService.REQUEST_SERVER_HEALTH_CHECK:
                transportManager.serverHealth(context, id, request);
                break;
            case IpnService.REQUEST_BIND_MOBILE1:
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
                Authenticate authenticate = (Authenticate) data;
                authenticate.setUsername(DatabaseManager.Companion.getInstance().getStringForKey("mobile_number"));
                authenticate.setDevice(DatabaseManager.Companion.getInstance().getStringForKey("deviceId"));
                transportManager.authenticate1(context, request);
                break;
            case IpnService.REQUEST_LIST_BANKS:
                transportManager.listBanks(context, request);
                break;
            case IpnService.REQUEST_FETCH_ACCOUNT:
                request.setRequestData(acRequest((FetchAccount) data));
                transportManager.fetchAccounts(context, id, request);
                break;
            case IpnService.REQUEST_SAVE_ACCOUNT:
                request.setRequestData(pinRequest((SaveAccount) data, id));
                transportManager.updateAccounts(context, id, request);
                break;
            case IpnService.REQUEST_GIPA:
                if (data instanceof SaveAccount) {
                    request.setRequestData(pinRequest((SaveAccount) data, id));
                }
                transportManager.setGIpa(context, id, request);
                break;
            case IpnService.REQUEST_ACCOUNT_OTP:
                transportManager.sendAccountOTPRequest(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_ACCOUNT_SET_RESET_IPN:
                transportManager.accountMobReg(context, id, request);
                break;
            case IpnService.REQUEST_CHANGE_IPIN:
                transportManager.getChangeMpin(context, id, request);
                break;
            case IpnService.REQUEST_ALL_ACCOUNTS:
                CustomerAcRequest customerAcRequest = new CustomerAcRequest();
                customerAcRequest.setMobileNumber(DatabaseManager.Companion.getInstance().getStringForKey("mobile_number"));
                customerAcRequest.setDevice(OliveUtils.getDeviceDetails(context));
                request.setRequestData(customerAcRequest);
                transportManager.fetchAllAccounts(context, id, request);
                break;
            case IpnService.REQUEST_VERIFY_IPA:
                transportManager.verifyIpa(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_FEE_ENQUIRY:
                transportManager.feeEnquiry(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_PAY:
                transportManager.pay(context, id, withDevice(request));
                break;
            case IpnService.REQUEST_TOKEN:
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
            default:
                if (request.getRequestType() >= IpnService.INITIATE_ACCOUNT_OTP) {
                    displaySLScreen(request);
                } else {
                    onFailureResponse(request, "Unknown request " + request.getRequestType());
                }
        }
    }

    /**
     * Secure-library jobs (5NN credentials, 6NN displays). The library's service is not in this
     * build yet, so they end as its connection failure (CLIF).
     */
    public void displaySLScreen(OliveRequest request) {
        onServiceError(request, new OliveUpiException("CLIF"));
    }

    private void onServiceError(OliveRequest request, OliveUpiException e) {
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
        if (data == null) {
            request.setRequestData(OliveUtils.getDeviceDetails(context));
            return request;
        }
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
        if (result == null) {
            onFailureResponse(request, null);
            return;
        }
        if (SUCCESS.equals(result.getCode()) && request.getRequestType() == IpnService.REQUEST_AUTHENTICATE
                && result.getData() instanceof TokenResponse) {
            // The session token goes on the TransportManager whose client sends it.
            setToken(((TokenResponse) result.getData()).getToken());
        }
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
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
