/*
 * Routes payment-library traffic through one shared object. Screens register a
 * ServiceUpdateNotification, and requests go out through OliveIpnManager. This class is registered
 * as the manager's event listener, so it receives each response, stores bank lists, accounts,
 * banners, donations and list keys in IPNCache, and then forwards the response. setListener must
 * run before any response or cached answer arrives, because the notification field is used without
 * a null check. Token requests raised by the library are resent here behind a progress dialog that
 * the success and failure handlers close.
 */
package com.calbedor.insta_pay.database;

import android.content.Context;

import com.google.gson.Gson;
import com.calbedor.insta_pay.cache.IPNCache;
import com.calbedor.insta_pay.helper.DialogUtil;
import com.calbedor.oliveipn.transport.OliveIpnManager;
import com.calbedor.oliveipn.transport.OliveRequest;
import com.calbedor.oliveipn.transport.OliveUpiEventListener;
import com.calbedor.oliveipn.transport.api.IpnService;
import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.IpnBanks;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;

public class ServiceUpdateListener implements OliveUpiEventListener {
    ServiceUpdateNotification notification;
    OliveIpnManager manager;
    private Context context;

    /**
     * Shared instance, created on the first getInstance call; the no-argument overload keeps
     * whatever context an earlier call stored.
     */
    private static ServiceUpdateListener updateManager;

    public static ServiceUpdateListener getInstance() {
        if (updateManager == null) {
            updateManager = new ServiceUpdateListener();
        }

        return updateManager;
    }

    /**
     * Replaces the stored context on every call, so the latest caller's Context is the one later
     * given to OliveIpnManager, IPNCache and DialogUtil.
     */
    public static ServiceUpdateListener getInstance(Context context) {
        if (updateManager == null) {
            updateManager = new ServiceUpdateListener();
        }

        updateManager.setContext(context);
        return updateManager;
    }

    public interface ServiceUpdateNotification {
        void onSuccessResponse(OliveRequest request, Result result);

        void onFailureResponse(OliveRequest request, Result result);

        void onCommonLibResponse(int code, Object object);
    }

    /**
     * Registers this object, not the given notification, with the manager, so every library event
     * passes through the handlers below first; a later call replaces the earlier notification.
     */
    public void setListener(ServiceUpdateNotification notification) {
        this.notification = notification;
        OliveIpnManager manager = getIpnManager();
        manager.setListener(this);
    }

    /**
     * Looks the manager up for the current context on each call and also keeps it in the manager
     * field.
     */
    private OliveIpnManager getIpnManager() {
        OliveIpnManager instance = OliveIpnManager.getInstance(this.context);
        manager = instance;
        return instance;
    }

    public void setToken(String token) {
        getIpnManager().setToken(token);
    }

    public String getToken() {
        return getIpnManager().getToken();
    }

    public void passData(OliveRequest request) {
        getIpnManager().sendRequest(request);
    }

    public void displaySLScreen(OliveRequest request) {
        getIpnManager().displaySLScreen(request);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The flag and the cache read do not change the flow: the request is always sent.
     */
    public void getUPIBankList(boolean notifyOnly, OliveRequest request) {
        IPNCache.getInstance().getBankList();
        getIpnManager().sendRequest(request);
    }

    public void fetchMyAccounts(boolean notifyOnly, OliveRequest request) {
        AbstractCollection myBankAccounts = IPNCache.getInstance().getMyBankAccounts();
        // Answer from the cache when accounts are stored and no fresh request is wanted
        if (myBankAccounts != null && myBankAccounts.size() != 0 && !notifyOnly) {
            // Builds a code "00" result from the cached list and answers with a new accounts-type
            // request instead of the one passed in, so no request is sent.
            Result result = new Result<>();
            result.setCode("00");
            result.setData(myBankAccounts);
            notification.onSuccessResponse(new OliveRequest(IpnService.REQUEST_ALL_ACCOUNTS), result);
            return;
        }

        getIpnManager().sendRequest(request);
    }

    public void bannerRequest(boolean notifyOnly, OliveRequest request) {
        AbstractCollection banners = IPNCache.getInstance().getBanners();
        // Answer from the cache when banners are stored and no fresh request is wanted
        if (banners != null && banners.size() != 0 && !notifyOnly) {
            Result result = new Result<>();
            result.setCode("00");
            result.setData(banners);
            notification.onSuccessResponse(new OliveRequest(IpnService.REQUEST_BANNER), result);
            return;
        }

        getIpnManager().sendRequest(request);
    }

    @Override
    public void onSuccessResponse(OliveRequest request, Result response) {
        int requestType = request.getRequestType();

        // Sorts the list in place by bank name before storing it, so the forwarded response also
        // carries the sorted list.
        if (requestType == IpnService.REQUEST_LIST_BANKS) {
            ArrayList banks = (ArrayList) response.getData();
            Collections.sort(banks, IpnBanks.bankNameComparator);
            IPNCache.getInstance().saveAllPSP(banks);
            notification.onSuccessResponse(request, response);
            return;
        }

        if (requestType == IpnService.REQUEST_ALL_ACCOUNTS) {
            ArrayList accounts = (ArrayList) response.getData();
            // Only null is skipped here, so an empty account list still overwrites the cache.
            if (accounts != null) {
                IPNCache.getInstance().setMyBankAccounts(accounts, context);
            }
            notification.onSuccessResponse(request, response);
            return;
        }

        if (requestType == IpnService.REQUEST_BANNER) {
            ArrayList banners = (ArrayList) response.getData();
            // Unlike accounts, an empty banner list leaves the cache as it is, so banners stored
            // earlier still satisfy bannerRequest.
            if (banners != null && banners.size() > 0) {
                IPNCache.getInstance().setBanners(banners);
            }
            notification.onSuccessResponse(request, response);
            return;
        }

        if (requestType == IpnService.REQUEST_DONATION_LIST) {
            if (response.getData() != null) {
                ArrayList donations = (ArrayList) response.getData();
                IPNCache.getInstance().setDonations(donations);
            }
            notification.onSuccessResponse(request, response);
            return;
        }

        if (requestType == IpnService.REQUEST_TOKEN) {
            // Closes the progress opened in onCommonLibResponse before forwarding.
            DialogUtil.stopProgressDisplay();
            notification.onSuccessResponse(request, response);
            return;
        } else if (requestType == IpnService.REQUEST_LIST_KEYS) {
            // List keys are only cached, the listener is not notified
            ArrayList keys = (ArrayList) response.getData();
            if (keys != null) {
                IPNCache.getInstance().setListKeys(new Gson().toJson(keys));
            }
            return;
        }

        notification.onSuccessResponse(request, response);
    }

    @Override
    public void onFailureResponse(OliveRequest request, Result error) {
        // Token failures close the same progress; all other failures are forwarded unchanged.
        if (request.getRequestType() == IpnService.REQUEST_TOKEN) {
            DialogUtil.stopProgressDisplay();
        }
        notification.onFailureResponse(request, error);
    }

    @Override
    public void onCommonLibResponse(int code, Object object) {
        // The progress shown here is closed when the type 17 response succeeds or fails.
        if (code == IpnService.REQUEST_TOKEN) {
            DialogUtil.displayProgress(context);
            // The object is cast to the request to resend, and it goes out through the same
            // manager, so its answer comes back to onSuccessResponse or onFailureResponse here.
            OliveRequest request = (OliveRequest) object;
            getIpnManager().sendRequest(request);
            return;
        }

        // Every other code goes straight to the registered notification.
        notification.onCommonLibResponse(code, object);
    }
}
