/*
 * Lists the given beneficiaries through FavouriteBottomListAdapter, which reports row taps back to
 * this sheet as an OnFragmentListItemSelectListener. newInstance stores the listener, mode and
 * list in static fields for onCreateView to read. An empty list shows the no_favourites message,
 * and the back button dismisses the sheet.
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
import com.calbedor.insta_pay.adapter.FavouriteBottomListAdapter;
import com.calbedor.insta_pay.listener.OnBottomSheetListener;
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener;
import com.calbedor.oliveipn.transport.model.BeneIpa;

import java.util.ArrayList;

/**
 * Favourites picker: a tapped beneficiary goes to the listener as 2 with its BeneIpa. The mode is
 * the caller's tab, which picks the identifier each row shows.
 */
public class CustomBottomSheetFavoriteList extends BottomSheetDialogFragment implements OnFragmentListItemSelectListener {
    /**
     * These are static, so each instance reads the values from the latest newInstance call.
     */
    private static OnBottomSheetListener mListener;
    private static int mode;
    private static ArrayList<BeneIpa> beneList;
    RecyclerView list_favourites;
    OliveTextView no_favourites;
    OliveButton btnBack;

    public static CustomBottomSheetFavoriteList newInstance(OnBottomSheetListener listener, int mode, ArrayList<BeneIpa> beneList) {
        CustomBottomSheetFavoriteList fragment = new CustomBottomSheetFavoriteList();
        mListener = listener;
        CustomBottomSheetFavoriteList.mode = mode;
        // A null list becomes an empty one, so the isEmpty check and the adapter never see null.
        CustomBottomSheetFavoriteList.beneList = beneList != null ? beneList : new ArrayList<>();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_favourite_bottom_sheet, container, false);
        list_favourites = view.findViewById(R.id.list_favourites);
        no_favourites = view.findViewById(R.id.no_favourites);
        btnBack = view.findViewById(R.id.btnBack);
        list_favourites.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets this sheet as its item listener, plus the mode that picks each row's
        // identifier.
        list_favourites.setAdapter(new FavouriteBottomListAdapter(requireActivity(), this, beneList, mode));
        no_favourites.setVisibility(beneList.isEmpty() ? View.VISIBLE : View.GONE);
        btnBack.setOnClickListener(new CustomBottomSheetFavoriteListOnClickListener(this));
        return view;
    }

    /**
     * This is the back button's click body and only closes the sheet.
     */
    public void _lambda$onCreateView$2$CustomBottomSheetFavoriteList(View view) {
        dismiss();
    }

    @Override
    public void onListItemSelected(int itemId, Object data) {
        // Only the bene_list id is handled, and its data must be a BeneIpa. Any other id is
        // ignored and the sheet stays open.
        if (itemId == R.id.bene_list) {
            mListener.onBottomSheetInteraction(2, (BeneIpa) data, null);
            this.dismiss();
        }
    }

    /**
     * Long clicks and the action-id variant are not used by this sheet.
     */
    @Override
    public void onListItemLongClicked(int itemId, Object data, View view) {
    }

    @Override
    public void onListItemSelected(int itemId, int actionId, Object data) {
    }
}
