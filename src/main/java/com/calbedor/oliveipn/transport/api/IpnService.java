/*
 * Declares the HTTP endpoints that a Retrofit client builds for the app, plus a set of integer
 * codes. Each method maps to a relative path under the v1 prefix, which Retrofit resolves against
 * the base URL of the Retrofit instance that creates this interface. Retrofit fills {txnId} from
 * the first argument, serializes the @Body object with the registered converter, and decodes the
 * reply into a Result of the declared type. Calling a method only builds a Call: nothing is sent
 * until execute or enqueue runs, and each Call can run once unless it is cloned. None of the
 * endpoints here read the int constants.
 */
package com.calbedor.oliveipn.transport.api;

import com.zalbetix.meezapaysl.vo.CredMessage;
import com.calbedor.oliveipn.transport.model.AcRequest;
import com.calbedor.oliveipn.transport.model.AcResponse;
import com.calbedor.oliveipn.transport.model.AuthorizeMandateRequest;
import com.calbedor.oliveipn.transport.model.BankFeesInqRequest;
import com.calbedor.oliveipn.transport.model.BankFeesInqResponse;
import com.calbedor.oliveipn.transport.model.Banner;
import com.calbedor.oliveipn.transport.model.BeneBlock;
import com.calbedor.oliveipn.transport.model.BeneIpa;
import com.calbedor.oliveipn.transport.model.BeneIpaRequest;
import com.calbedor.oliveipn.transport.model.BeneRemoveReq;
import com.calbedor.oliveipn.transport.model.CollectApproveRequest;
import com.calbedor.oliveipn.transport.model.CollectRequest;
import com.calbedor.oliveipn.transport.model.ComplaintRequest;
import com.calbedor.oliveipn.transport.model.Complaints;
import com.calbedor.oliveipn.transport.model.CustIpaResponse;
import com.calbedor.oliveipn.transport.model.CustomerAcRequest;
import com.calbedor.oliveipn.transport.model.CustomerBankAccounts;
import com.calbedor.oliveipn.transport.model.DeviceDetails;
import com.calbedor.oliveipn.transport.model.EncRequest;
import com.calbedor.oliveipn.transport.model.Entity;
import com.calbedor.oliveipn.transport.model.GenOTPRequest;
import com.calbedor.oliveipn.transport.model.GetToken;
import com.calbedor.oliveipn.transport.model.HealthCheckReq;
import com.calbedor.oliveipn.transport.model.HealthCheckResp;
import com.calbedor.oliveipn.transport.model.InboxNotifications;
import com.calbedor.oliveipn.transport.model.InboxReadReq;
import com.calbedor.oliveipn.transport.model.IpnBanks;
import com.calbedor.oliveipn.transport.model.IpnPinRequest;
import com.calbedor.oliveipn.transport.model.PayRequest;
import com.calbedor.oliveipn.transport.model.PendingRequest;
import com.calbedor.oliveipn.transport.model.Registration;
import com.calbedor.oliveipn.transport.model.RegistrationReq;
import com.calbedor.oliveipn.transport.model.RejectRequest;
import com.calbedor.oliveipn.transport.model.SplitRequest;
import com.calbedor.oliveipn.transport.model.SplitResponse;
import com.calbedor.oliveipn.transport.model.SuggestionsRequest;
import com.calbedor.oliveipn.transport.model.TokenResponse;
import com.calbedor.oliveipn.transport.model.TxnHistoryRequest;
import com.calbedor.oliveipn.transport.model.TxnHistoryResponse;
import com.calbedor.oliveipn.transport.model.UnBlockRequest;
import com.calbedor.oliveipn.transport.model.UpdateMandate;
import com.calbedor.oliveipn.transport.model.VerifyIpa;
import com.calbedor.oliveipn.transport.model.VerifyIpaResp;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IpnService {
    /**
     * Joined at compile time onto every path annotation below. Because it starts with a slash,
     * Retrofit resolves each path from the host root, so any path segment in the base URL is
     * replaced rather than extended.
     */
    public static final String API_V1 = "/v1/";
    /**
     * Codes that callers can use to tell operations apart. No two constants in this interface
     * share a value, so each one works as a distinct key. The small codes are not in declaration
     * order, since 36 sits between 20 and 21, and 4 and 8 are unused.
     */
    public static final int REQUEST_INFO = 0;
    public static final int REQUEST_SERVER_HEALTH_CHECK = 1;
    public static final int REQUEST_BIND_MOBILE = 2;
    /**
     * The variants ending in 1 use 101 and 102 rather than the next free small number, which keeps
     * them outside the 0 to 43 range of the base codes.
     */
    public static final int REQUEST_BIND_MOBILE1 = 101;
    public static final int REQUEST_CUSTOMER_REGISTRATION = 3;
    public static final int REQUEST_CUSTOMER_REGISTRATION1 = 102;
    public static final int REQUEST_AUTHENTICATE = 5;
    public static final int REQUEST_LIST_BANKS = 6;
    public static final int REQUEST_FETCH_ACCOUNT = 7;
    public static final int REQUEST_SAVE_ACCOUNT = 9;
    public static final int REQUEST_ACCOUNT_OTP = 10;
    /**
     * 710 is the account OTP code 10 plus 700, the same offset pattern the 5xx and 6xx groups
     * below follow.
     */
    public static final int REQUEST_ACCOUNT_TOKEN_OTP = 710;
    public static final int REQUEST_ACCOUNT_SET_RESET_IPN = 11;
    public static final int REQUEST_CHANGE_IPIN = 12;
    public static final int REQUEST_ALL_ACCOUNTS = 13;
    public static final int REQUEST_VERIFY_IPA = 14;
    public static final int REQUEST_FEE_ENQUIRY = 15;
    public static final int REQUEST_PAY = 16;
    public static final int REQUEST_TOKEN = 17;
    public static final int REQUEST_LIST_KEYS = 18;
    public static final int REQUEST_COLLECT_PAY = 19;
    public static final int REQUEST_ACCOUNT_BALANCE = 20;
    public static final int REQUEST_ACCOUNT_MINISTAT = 36;
    public static final int REQUEST_UPDATE_MANDATE = 21;
    public static final int REQUEST_DECLINE_BLOCK_MANDATE = 22;
    public static final int REQUEST_GIPA = 23;
    public static final int REQUEST_SET_PSP_IPA = 24;
    public static final int REQUEST_REJECT = 25;
    public static final int REQUEST_IPA_AVAILABILITY = 26;
    public static final int REQUEST_PENDING_TRANSACTION = 27;
    public static final int REQUEST_SAVE_IPA = 28;
    public static final int REQUEST_REMOVE_IPA = 29;
    public static final int REQUEST_LIST_IPA = 30;
    public static final int REQUEST_TXN_HISTORY = 31;
    public static final int REQUEST_TXN_COMPLAINT = 32;
    public static final int REQUEST_TXN_COMPLAINT_LIST = 33;
    public static final int REQUEST_COLLECT = 34;
    public static final int REQUEST_DELETE_ACCOUNT = 35;
    public static final int REQUEST_BLOCK_LIST = 37;
    public static final int REQUEST_UNBLOCK = 38;
    public static final int REQUEST_BANNER = 39;
    public static final int REQUEST_INBOX = 40;
    public static final int REQUEST_INBOX_READ_STATUS = 41;
    public static final int REQUEST_SPLIT_BILL = 42;
    public static final int REQUEST_DONATION_LIST = 43;

    /**
     * Each INITIATE code is its REQUEST code plus 500. For example, account OTP 10 becomes 510,
     * pay 16 becomes 516 and ministatement 36 becomes 536. INITIATE_CHANGE_MPIN at 512 lines up
     * with REQUEST_CHANGE_IPIN at 12.
     */
    public static final int INITIATE_ACCOUNT_OTP = 510;
    public static final int INITIATE_SET_RESET_IPN = 511;
    public static final int INITIATE_CHANGE_MPIN = 512;
    public static final int INITIATE_COLLECT_PAY = 519;
    public static final int INITIATE_ACCOUNT_BALANCE = 520;
    public static final int INITIATE_ACCOUNT_MINISTAT = 536;
    public static final int INITIATE_UPDATE_MANDATE = 521;
    public static final int INITIATE_PAY = 516;
    /**
     * DISPLAY codes add 600 instead: account OTP 10 gives 610, balance 20 gives 620 and
     * ministatement 36 gives 636.
     */
    public static final int DISPLAY_ACCOUNT_OTP = 610;
    public static final int DISPLAY_ACCOUNT_BALANCE = 620;
    public static final int DISPLAY_ACCOUNT_MINISTAT = 636;

    /**
     * 100 lies outside every REQUEST, INITIATE and DISPLAY value, so it cannot collide with an
     * operation code.
     */
    public static final int NO_INTERNET = 100;

    /**
     * The only negative constant, which keeps it apart from every operation code.
     */
    public static final int COMMON_LIB_PROCESSED = -100;



    /**
     * One of three GET endpoints, with listBanks and listKeys. These send no request body, so they
     * carry at most a path value.
     */
    @GET(API_V1+"info")
    Call<Result<String>> info();

    /**
     * The txnId argument replaces the {txnId} segment. Retrofit URL-encodes it by default, so a
     * value containing a slash stays within one segment.
     */
    @POST(API_V1+"healthCheck/{txnId}")
    Call<Result<HealthCheckResp>> serverCheck(@Path("txnId") String txnId, @Body HealthCheckReq healthCheckReq);

    /**
     * bind and bind1 take the same EncRequest body and return the same Registration result; only
     * the path differs.
     */
    @POST(API_V1+"bind/{txnId}")
    Call<Result<Registration>> getMobile(@Path("txnId") String txnId, @Body EncRequest deviceDetails);

    @POST(API_V1+"bind1/{txnId}")
    Call<Result<Registration>> getMobile1(@Path("txnId") String txnId, @Body EncRequest deviceDetails);

    @POST(API_V1+"customer/allaccounts/{txnId}")
    Call<Result<List<CustomerBankAccounts>>> getAllAccounts(@Path("txnId") String txnId, @Body CustomerAcRequest deviceDetails);

    /**
     * register and register1 likewise share RegistrationReq and a String result, and differ only
     * in path.
     */
    @POST(API_V1+"customer/register/{txnId}")
    Call<Result<String>> customerReg(@Path("txnId") String txnId, @Body RegistrationReq registration);

    @POST(API_V1+"customer/register1/{txnId}")
    Call<Result<String>> customerReg1(@Path("txnId") String txnId, @Body RegistrationReq registration);

    @POST(API_V1+"setpspipa/{txnId}")
    Call<Result<String>> setPspIpa(@Path("txnId") String txnId, @Body IpnPinRequest pinRequest);

    @POST(API_V1+"setgiipa/{txnId}")
    Call<Result<String>> setGIpa(@Path("txnId") String txnId, @Body IpnPinRequest pinRequest);

    @POST(API_V1+"customer/accounts/{txnId}")
    Call<Result<AcResponse>> accountFetch(@Path("txnId") String txnId, @Body AcRequest customer);

    @POST(API_V1+"customer/otp/{txnId}")
    Call<Result<String>> accountOtp(@Path("txnId") String txnId, @Body GenOTPRequest regGenOTP);

    @POST(API_V1+"customer/accounts/setipin/{txnId}")
    Call<Result<String>> accountMobileReg(@Path("txnId") String txnId, @Body IpnPinRequest ipnPinRequest);

    /**
     * Posts to verifyGiIpa and decodes a CustIpaResponse. Every other endpoint here that takes an
     * IpnPinRequest body declares a String result instead.
     */
    @POST(API_V1+"verifyGiIpa/{txnId}")
    Call<Result<CustIpaResponse>> accountSave(@Path("txnId") String txnId, @Body IpnPinRequest ipnPinRequest);

    /**
     * Balance and ministatement both return a String result, so any structure inside the reply is
     * left to the caller to parse.
     */
    @POST(API_V1+"balenq/{txnId}")
    Call<Result<String>> getBal(@Path("txnId") String txnId, @Body IpnPinRequest ipnPinRequest);

    @POST(API_V1+"actxsinq/{txnId}")
    Call<Result<String>> getMiniStat(@Path("txnId") String txnId, @Body IpnPinRequest ipnPinRequest);

    @GET(API_V1+"listBanks/{txnId}")
    Call<Result<List<IpnBanks>>> listBanks(@Path("txnId") String txnId);

    /**
     * Credentials and device id travel as the X-Auth-Username, X-Auth-Password and X-Auth-Device
     * headers. This is the only POST with neither a txnId nor a body. Retrofit leaves out a header
     * whose argument is null.
     */
    @POST(API_V1+"authenticate")
    Call<Result<TokenResponse>> authenticate1(@Header("X-Auth-Username") String username, @Header("X-Auth-Password") String password, @Header("X-Auth-Device") String deviceId);

    @POST(API_V1+"changeipnpin/{txnId}")
    Call<Result<String>> getChangeMpin(@Path("txnId") String txnId, @Body IpnPinRequest resetIpnPin);

    /**
     * Several list endpoints (entities, complaints, beneficiaries, blocks, banners, inbox, pending
     * collects) send only a DeviceDetails body. They differ in path and in the element type of the
     * returned list.
     */
    @POST(API_V1+"listEntities/{txnId}")
    Call<Result<List<Entity>>> getEntityList(@Path("txnId") String txnId, @Body DeviceDetails ipnPinRequest);

    @POST(API_V1+"complaint/{txnId}")
    Call<Result<String>> raiseComplaint(@Path("txnId") String txnId, @Body ComplaintRequest ipnPinRequest);

    @POST(API_V1+"complaint/list/{txnId}")
    Call<Result<List<Complaints>>> listComplaints(@Path("txnId") String txnId, @Body DeviceDetails ipnPinRequest);

    @POST(API_V1+"bene/save/{txnId}")
    Call<Result<String>> saveIpa(@Path("txnId") String txnId, @Body BeneIpaRequest ipnPinRequest);

    /**
     * Returns List<BeneIpa>, the same result type as bene/list, whereas bene/save returns a
     * String.
     */
    @POST(API_V1+"bene/remove/{txnId}")
    Call<Result<List<BeneIpa>>> removeIpa(@Path("txnId") String txnId, @Body BeneRemoveReq ipnPinRequest);

    @POST(API_V1+"bene/list/{txnId}")
    Call<Result<List<BeneIpa>>> listIpa(@Path("txnId") String txnId, @Body DeviceDetails ipnPinRequest);

    @POST(API_V1+"delete/account/{txnId}")
    Call<Result<String>> deleteAccount(@Path("txnId") String txnId, @Body IpnPinRequest ipnPinRequest);

    @POST(API_V1+"block/list/{txnId}")
    Call<Result<List<BeneBlock>>> blockList(@Path("txnId") String txnId, @Body DeviceDetails deviceDetails);

    @POST(API_V1+"banner/list/{txnId}")
    Call<Result<List<Banner>>> bannerList(@Path("txnId") String txnId, @Body DeviceDetails deviceDetails);

    @POST(API_V1+"inbox/list/{txnId}")
    Call<Result<List<InboxNotifications>>> getInboxList(@Path("txnId") String txnId, @Body DeviceDetails deviceDetails);

    @POST(API_V1+"inbox/read/{txnId}")
    Call<Result<String>> getInboxReadStatus(@Path("txnId") String txnId, @Body InboxReadReq inboxReadReq);

    @POST(API_V1+"bene/unblock/{txnId}")
    Call<Result<String>> unBlockIPA(@Path("txnId") String txnId, @Body UnBlockRequest unBlockRequest);

    /**
     * getToken and listKeys decode CredMessage, a class from a separate package rather than this
     * project's model package. Its field layout therefore governs how those replies are read.
     */
    @POST(API_V1+"token/{txnId}")
    Call<Result<CredMessage>> getToken(@Path("txnId") String txnId, @Body GetToken getToken);

    @GET(API_V1+"listkeys/{txnId}")
    Call<Result<List<CredMessage>>> listKeys(@Path("txnId") String txnId);

    /**
     * Unlike the list endpoints above, history returns a single TxnHistoryResponse object rather
     * than a List.
     */
    @POST(API_V1+"tran/list/{txnId}")
    Call<Result<TxnHistoryResponse>> getTransactionHistory(@Path("txnId") String txnId, @Body TxnHistoryRequest txnHistoryRequest);

    /**
     * Returns plain strings rather than a model type, so suggestions carry no fields beyond the
     * text itself.
     */
    @POST(API_V1+"ipaSuggestions/{txnId}")
    Call<Result<List<String>>> ipaSuggestions(@Path("txnId") String txnId, @Body SuggestionsRequest deviceDetails);

    @POST(API_V1+"verifyipa/{txnId}")
    Call<Result<VerifyIpaResp>> verifyIpa(@Path("txnId") String txnId, @Body VerifyIpa verifyIpa);

    @POST(API_V1+"bankfeeinq/{txnId}")
    Call<Result<BankFeesInqResponse>> feeEnquiry(@Path("txnId") String txnId, @Body BankFeesInqRequest bankFeesInqRequest);

    @POST(API_V1+"splitbill/{txnId}")
    Call<Result<SplitResponse>> splitBillRequest(@Path("txnId") String txnId, @Body SplitRequest splitRequest);

    /**
     * Payment and the collect endpoints all sit under bank/transactions and take a txnId path
     * segment, apart from the two mandate calls below.
     */
    @POST(API_V1+"bank/transactions/pay/{txnId}")
    Call<Result<String>> payReq(@Path("txnId") String txnId, @Body PayRequest payRequest);

    /**
     * The mandate endpoints identify the caller through customerid and appid query parameters
     * instead of a txnId path segment. Retrofit leaves out a query parameter whose argument is
     * null.
     */
    @POST(API_V1+"bank/transactions/authorizemandate ")
    Call<Result<String>> declineMandate(@Query("customerid") String customerid, @Query("appid") String appid, @Body AuthorizeMandateRequest authorizeMandateRequest);

    @POST(API_V1+"bank/transactions/updatemandate")
    Call<Result<String>> updateMandate(@Query("customerid") String customerid, @Query("appid") String appid, @Body UpdateMandate updateMandate);

    /**
     * Pending collects come back as a List of PendingRequest. The approve and reject calls that
     * follow each send their own request type and get back a String result.
     */
    @POST(API_V1+"bank/transactions/collectpending/{txnId}")
    Call<Result<List<PendingRequest>>> getPendingTransactions(@Path("txnId") String txnId, @Body DeviceDetails deviceDetails);

    @POST(API_V1+"bank/transactions/collectapprove/{txnId}")
    Call<Result<String>> collectApprove(@Path("txnId") String txnId, @Body CollectApproveRequest collectApproveRequest);

    @POST(API_V1+"bank/transactions/collectreject/{txnId}")
    Call<Result<String>> rejectPending(@Path("txnId") String txnId, @Body RejectRequest rejectRequest);

    /**
     * Raises a new collect request, with the same txnId path form and String result as approve and
     * reject.
     */
    @POST(API_V1+"bank/transactions/collect/{txnId}")
    Call<Result<String>> collectRequest(@Path("txnId") String txnId, @Body CollectRequest collectRequest);
}
