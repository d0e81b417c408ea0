/*
 * Lists the accounts that IPNCache holds in WITH_IPA mode through AccountBottomSheetListAdapter,
 * with this sheet as the item listener. The three flags from newInstance go to the adapter, which
 * decides which row ids a tap reports. onListItemSelected maps those ids to interaction codes and
 * then dismisses the sheet.
 */
package com.calbedor.insta_pay.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calbedor.insta_pay.R;
import com.calbedor.insta_pay.adapter.AccountBottomSheetListAdapter;
import com.calbedor.insta_pay.cache.IPNCache;
import com.calbedor.insta_pay.listener.OnBottomSheetListener;
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener;
import com.calbedor.oliveipn.transport.model.Account;

import java.util.ArrayList;

/**
 * Account picker: a row tap reports 1 (choose the account), 503 (balance) or 504 (statement) with
 * the Account to the listener, following the adapter's flags.
 */
public class CustomBottomSheetListView extends BottomSheetDialogFragment implements OnFragmentListItemSelectListener {
    /**
     * The listener is static and shared by all instances, while the flags belong to the instance.
     * A fragment created without newInstance therefore has all three flags false.
     */
    private static OnBottomSheetListener mListener;
    private boolean isBalanceView;
    private boolean isStatementView;
    private boolean showLabel;
    RecyclerView list_accounts;
    OliveButton btnBack;

    public static CustomBottomSheetListView newInstance(OnBottomSheetListener listener, boolean isBalanceView,
                                                        boolean isStatementView, boolean showLabel) {
        CustomBottomSheetListView fragment = new CustomBottomSheetListView();
        mListener = listener;
        fragment.isBalanceView = isBalanceView;
        fragment.isStatementView = isStatementView;
        fragment.showLabel = showLabel;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_account_bottom_sheet, container, false);
        list_accounts = view.findViewById(R.id.list_accounts);
        btnBack = view.findViewById(R.id.btnBack);
        // A null from the cache becomes an empty list, so the adapter always gets a list.
        ArrayList<Account> accounts = IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.WITH_IPA);
        if (accounts == null) {
            accounts = new ArrayList<>();
        }
        list_accounts.setLayoutManager(new LinearLayoutManager(getActivity()));
        list_accounts.setAdapter(new AccountBottomSheetListAdapter(requireActivity(), this, accounts,
                isBalanceView, isStatementView, showLabel));
        // The back button's body is the _lambda method below, which only dismisses.
        btnBack.setOnClickListener(new CustomBottomSheetListViewOnClickListener(this));
        return view;
    }

    public void _lambda$onCreateView$3$CustomBottomSheetListView(View view) {
        dismiss();
    }

    @Override
    public void onListItemSelected(int itemId, Object data) {
        // Each handled id reports its code with the row's Account and then dismisses. An id not
        // listed here is ignored and the sheet stays open. For example, a tap that reports
        // view_bal_wrapper sends 503.
        switch (itemId) {
            case R.id.home_acc_list:
                mListener.onBottomSheetInteraction(1, (Account) data, null);
                this.dismiss();
                break;
            case R.id.view_bal_wrapper:
                mListener.onBottomSheetInteraction(503, (Account) data, null);
                this.dismiss();
                break;
            case R.id.all:
                mListener.onBottomSheetInteraction(504, (Account) data, null);
                this.dismiss();
                break;
        }
    }

    /**
     * Long clicks and the action-id variant are not used here.
     */
    @Override
    public void onListItemLongClicked(int itemId, Object data, View view) {
    }

    @Override
    public void onListItemSelected(int itemId, int actionId, Object data) {
    }
}
