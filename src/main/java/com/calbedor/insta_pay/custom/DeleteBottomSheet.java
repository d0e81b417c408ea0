/*
 * Shows the account's address in a confirmation message and wires back, cancel and delete. Two of
 * the click bodies dismiss and the third builds the delete request. newInstance stores the
 * listener and the account in static fields for the view and the click bodies to read. The request
 * goes through the shared ServiceUpdateListener, which calls this sheet back.
 */
package com.calbedor.insta_pay.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calbedor.insta_pay.R;
import com.calbedor.insta_pay.cache.IPNCache;
import com.calbedor.insta_pay.database.ServiceUpdateListener;
import com.calbedor.insta_pay.helper.DialogUtil;
import com.calbedor.insta_pay.listener.OnBottomSheetListener;
import com.calbedor.oliveipn.OliveUtils;
import com.calbedor.oliveipn.transport.OliveRequest;
import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.api.IpnService;
import com.calbedor.oliveipn.transport.model.Account;
import com.calbedor.oliveipn.transport.model.IpnPinRequest;
import com.calbedor.oliveipn.transport.model.Payer;

/**
 * Asks before deleting an account, then sends the delete request (35). The listener gets 101 with
 * the result and 911 (close the account screen) on success, or 100 with the result and the
 * request on failure.
 */
public class DeleteBottomSheet extends BottomSheetDialogFragment implements ServiceUpdateListener.ServiceUpdateNotification {
    /**
     * These are static, so every instance uses the account and listener from the latest
     * newInstance call.
     */
    private static OnBottomSheetListener mListener;
    private static Account account;
    RelativeLayout back_arrow;
    OliveTextView tv_delete_message;
    OliveButton btn_cancel;
    OliveButton btn_delete;

    public static DeleteBottomSheet newInstance(Account ac, OnBottomSheetListener listener) {
        DeleteBottomSheet fragment = new DeleteBottomSheet();
        mListener = listener;
        account = ac;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_delete_bottom_sheet, container, false);
        back_arrow = view.findViewById(R.id.back_arrow);
        tv_delete_message = view.findViewById(R.id.tv_delete_message);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_delete = view.findViewById(R.id.btn_delete);
        // account must be non-null, because its IPA is formatted into the message.
        tv_delete_message.setText(getString(R.string.delete_account_message, account.getIpa()));
        back_arrow.setOnClickListener(new DeleteBottomSheetOnClickListener3(this));
        btn_cancel.setOnClickListener(new DeleteBottomSheetOnClickListener(this));
        btn_delete.setOnClickListener(new DeleteBottomSheetOnClickListener2(this));
        return view;
    }

    public void _lambda$onCreateView$4$DeleteBottomSheet(View view) {
        dismiss();
    }

    public void _lambda$onCreateView$5$DeleteBottomSheet(View view) {
        dismiss();
    }

    public void _lambda$onCreateView$6$DeleteBottomSheet(View view) {
        // The request carries a fresh transaction id and a Payer that wraps the account to delete.
        IpnPinRequest request = new IpnPinRequest();
        Payer payer = new Payer();
        payer.setAccount(account);
        request.setTxnId(OliveUtils.getTranid());
        request.setPayer(payer);
        DialogUtil.displayProgress(getActivity());
        // The listener is registered before passData so the response comes back here.
        ServiceUpdateListener.getInstance(getActivity()).setListener(this);
        ServiceUpdateListener.getInstance(getActivity()).passData(
                new OliveRequest(26, IpnService.REQUEST_DELETE_ACCOUNT, request));
    }

    @Override
    public void onSuccessResponse(OliveRequest request, Result result) {
        // The progress stops on any success, but only the delete request type acts. Any other type
        // leaves the sheet open.
        DialogUtil.stopProgressDisplay();
        if (request.getRequestType() == IpnService.REQUEST_DELETE_ACCOUNT) {
            // The cached accounts are marked for refresh before the listener hears of the
            // deletion.
            IPNCache.getInstance().setRefreshAccounts(true);
            // 101 with the result goes first, then 911, and then the sheet closes.
            mListener.onBottomSheetInteraction(101, result, request);
            mListener.onBottomSheetInteraction(911, null, null);
            dismiss();
        }
    }

    @Override
    public void onFailureResponse(OliveRequest request, Result result) {
        // A failure always stops the progress, reports 100 and closes the sheet.
        DialogUtil.stopProgressDisplay();
        mListener.onBottomSheetInteraction(100, result, request);
        dismiss();
    }

    @Override
    public void onCommonLibResponse(int code, Object object) {
    }
}
