/*
 * Builds a BeneIpa from the cached or given transaction's payee and sends it through the shared
 * ServiceUpdateListener, which calls this sheet back with the result. newInstance stores the
 * listener and transaction in static fields that onCreateView and the response methods read. The
 * save click reaches saveFavourite through _lambda$7AryzAwrfyEOhn7_sYL1deMlV_c. The progress
 * dialog stays up across both requests and stops only at the end or on failure.
 */
package com.calbedor.insta_pay.custom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calbedor.insta_pay.R;
import com.calbedor.insta_pay.cache.IPNCache;
import com.calbedor.insta_pay.database.ServiceUpdateListener;
import com.calbedor.insta_pay.helper.DialogUtil;
import com.calbedor.insta_pay.helper.Utils;
import com.calbedor.insta_pay.listener.OnBottomSheetListener;
import com.calbedor.oliveipn.OliveUtils;
import com.calbedor.oliveipn.transport.OliveRequest;
import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.BeneIpa;
import com.calbedor.oliveipn.transport.model.BeneIpaRequest;
import com.calbedor.oliveipn.transport.model.TransactionData;

import java.util.ArrayList;

/**
 * Saves the payee of a finished transaction as a favourite (28), then reloads the favourites (30)
 * into the cache. The listener gets 10 once the favourite is added, or 100 with the result and the
 * request on failure.
 */
public class AddFavouriteBottomSheet extends BottomSheetDialogFragment implements ServiceUpdateListener.ServiceUpdateNotification {
    /**
     * These are static, so every instance reads whatever the most recent newInstance call stored.
     */
    private static OnBottomSheetListener mListener;
    private static TransactionData transactionData;
    OliveTextView tv_favourite_ipa;
    OliveEditText et_favourite_name;
    OliveButton btn_save;

    public static AddFavouriteBottomSheet newInstance(TransactionData data, OnBottomSheetListener listener) {
        AddFavouriteBottomSheet fragment = new AddFavouriteBottomSheet();
        mListener = listener;
        transactionData = data;
        return fragment;
    }

    public static AddFavouriteBottomSheet newInstance(OnBottomSheetListener listener) {
        // This overload takes the transaction from IPNCache, which must already hold one.
        return newInstance(IPNCache.getInstance().getTransactionData(), listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_add_favourite_bottom_sheet, container, false);
        tv_favourite_ipa = view.findViewById(R.id.tv_favourite_ipa);
        et_favourite_name = view.findViewById(R.id.et_favourite_name);
        btn_save = view.findViewById(R.id.btn_save);
        // transactionData must be non-null here, or the getPayeeIPA call throws.
        tv_favourite_ipa.setText(Utils.displayWithOutHandler(transactionData.getPayeeIPA()));
        et_favourite_name.setText(transactionData.getPayeeName());
        btn_save.setOnClickListener(new AddFavouriteBottomSheetOnClickListener(this));
        return view;
    }

    public static void _lambda$7AryzAwrfyEOhn7_sYL1deMlV_c(AddFavouriteBottomSheet sheet, View view) {
        sheet.saveFavourite();
    }

    /**
     * The payee address goes into the field its handler names, as IPNCache.findIpa looks it up.
     */
    private void saveFavourite() {
        // The name is trimmed, so a blank or spaces-only name shows the error and sends nothing.
        String name = et_favourite_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            et_favourite_name.setError(getString(R.string.sheets_favourite_name));
            return;
        }
        String payee = transactionData.getPayeeIPA();
        BeneIpa beneIpa = new BeneIpa();
        beneIpa.setName(name);
        beneIpa.setComment("");
        beneIpa.setBeneId(OliveUtils.getTranid());
        if (payee.endsWith("@mobile.ipn")) {
            beneIpa.setMobileNumber(payee);
        } else if (payee.endsWith("@account.ipn")) {
            beneIpa.setAccountNumber(payee);
        } else if (payee.endsWith("@card.ipn")) {
            beneIpa.setCardNumber(payee);
        } else {
            beneIpa.setIpa(payee);
        }
        BeneIpaRequest beneIpaRequest = new BeneIpaRequest();
        beneIpaRequest.setBeneIpa(beneIpa);
        DialogUtil.displayProgress(getActivity());
        // The listener is set before passData so that the response reaches this sheet.
        ServiceUpdateListener.getInstance(getActivity()).setListener(this);
        ServiceUpdateListener.getInstance(getActivity()).passData(new OliveRequest(20, 28, beneIpaRequest));
    }

    @Override
    public void onSuccessResponse(OliveRequest request, Result result) {
        // A success for 28 only chains the reload request and leaves the progress showing. Any
        // other request type is ignored.
        switch (request.getRequestType()) {
            case 28:
                ServiceUpdateListener.getInstance(getActivity()).passData(new OliveRequest(20, 30, null));
                break;
            case 30:
                DialogUtil.stopProgressDisplay();
                // The result data is cast unchecked to a list of BeneIpa, and that list replaces
                // the cached one before the cache's copy goes to the listener.
                IPNCache.getInstance().setBeneList((ArrayList<BeneIpa>) result.getData());
                mListener.onBottomSheetInteraction(10, IPNCache.getInstance().getBeneList(), null);
                dismiss();
                break;
        }
    }

    @Override
    public void onFailureResponse(OliveRequest request, Result result) {
        // A failure of either request ends here. If 28 succeeded but 30 failed, the favourite is
        // saved yet the listener still gets 100.
        DialogUtil.stopProgressDisplay();
        mListener.onBottomSheetInteraction(100, result, request);
        dismiss();
    }

    @Override
    public void onCommonLibResponse(int code, Object object) {
    }
}
