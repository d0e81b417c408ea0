/*
 * Shows the cached favourite bills in a bottom sheet that switches between a list mode and a
 * manage mode. getInstance stores the bills and the host listener in companion state. setupDialog
 * then reads that state as it inflates the layout, binds the views, wires the clicks and builds
 * the adapter. The adapter needs mServiceParamObj, which only setServiceParamResp supplies, and
 * onTitleRefresh swaps in another list and rebuilds it. Clicks toggle the two modes, dismiss the
 * sheet, report back to the host listener or start MainActivity.
 */
package com.calbedor.insta_pay.custom

import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.bill.ManageFavBillAdapter
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.billModel.MyBillsReq
import com.calbedor.oliveipn.transport.model.billModel.billparams.ServiceParamsResp

class BillsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener, ServiceUpdateListener.ServiceUpdateNotification, OnFragmentListItemSelectListener, OnBottomSheetListener {

    lateinit var mBillsRecycler: RecyclerView
    lateinit var bills_title: OliveTextView
    lateinit var bills_Manage: OliveTextView
    lateinit var back_arrow: RelativeLayout
    private var lang: String? = null
    private var layoutManager: LinearLayoutManager? = null
    private var catalogVersion: String? = null
    private var billManageAdapter: ManageFavBillAdapter? = null
    private var mServiceParamObj: ServiceParamsResp? = null
    /**
     * List the adapter shows: setupDialog points it at the companion mFavBillLists, and
     * onTitleRefresh replaces it with the list it receives.
     */
    private var mBillsFavList: ArrayList<MyBillsReq>? = null
    private var billFavRadio: RadioButton? = null
    lateinit var check_favourite: CheckBox

    //manage
    var manage_layout: LinearLayout? = null
    lateinit var btnBack: OliveButton
    lateinit var button_text: OliveTextView
    lateinit var btn_add: RelativeLayout
    lateinit var btn_save: LinearLayout
    private var image_arrow: ImageView? = null

    /**
     * These values live in the companion, so every instance shares them, and a later getInstance
     * call overwrites the bills and listener of a sheet that is already showing.
     */
    companion object {
        private var mListener: OnBottomSheetListener? = null
        var mFavBillLists: ArrayList<MyBillsReq> = ArrayList()
        private var validBillLists: ArrayList<MyBillsReq> = ArrayList()
        fun getInstance(bills: ArrayList<MyBillsReq>?, sheetListener: OnBottomSheetListener): BillsBottomSheet {
            // A null or empty argument keeps the previous list. Otherwise the companion keeps the
            // caller's own list object, not a copy.
            if(bills.isNullOrEmpty().not()) mFavBillLists = bills!!

            // validBillLists now refers to the same list object as mFavBillLists. The removeIf
            // below therefore also drops entries whose mBillModelData is null from mFavBillLists
            // and from the caller's list. For example, three bills with one null model leave two
            // bills in all three references.
            validBillLists = mFavBillLists
            if(validBillLists.isNotEmpty()) validBillLists.removeIf { it.mBillModelData == null }

            val f = BillsBottomSheet()
            // The listener is stored on the companion, and the btnBack branch of onClick asserts
            // it is non-null, so getInstance must run before that click.
            this.mListener = sheetListener
            return f
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {

        // The view is inflated without a parent and then set as the dialog content. The cast below
        // relies on setContentView having placed it in a parent whose layout params are
        // CoordinatorLayout.LayoutParams.
        val v = View.inflate(context, R.layout.bills_list_sheet_df, null)
        dialog.setContentView(v)
        mBillsRecycler = v.findViewById(R.id.mBillsRecycler)
        bills_title = v.findViewById(R.id.bills_title)
        bills_Manage = v.findViewById(R.id.bills_Manage)
        back_arrow = v.findViewById(R.id.back_arrow)

        // Manage Bills
        manage_layout = v.findViewById(R.id.manage_layout)
        btnBack = v.findViewById(R.id.btnBack)
        button_text = v.findViewById(R.id.button_text)
        btn_add = v.findViewById(R.id.btn_add)
        btn_save = v.findViewById(R.id.btn_save)

        mBillsFavList = ArrayList()
        // mBillsFavList and the companion mFavBillLists now refer to the same list object.
        mBillsFavList = mFavBillLists

        val params = ((v.parent) as View).layoutParams as CoordinatorLayout.LayoutParams
        // set the bottom sheet behavior
        val behavior = params.behavior
        if (behavior is BottomSheetBehavior<*>) {
            // set callback for changes
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN)
                        cancel()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }
        // All four views share this fragment as their click listener, and onClick tells them apart
        // by id. setUpAdapter runs after the recycler has been bound because it sets the
        // recycler's layout manager and adapter.
        di{
            bills_Manage!!.setOnClickListener(this)
            btnBack!!.setOnClickListener(this)
            btn_add!!.setOnClickListener(this)
            back_arrow!!.setOnClickListener(this)

            setUpAdapter()
        }
    }

    /**
     * The response is only stored and no list is redrawn here, so it affects only the next
     * setUpAdapter call, for example from onTitleRefresh.
     */
    override fun setServiceParamResp(mModelData: ServiceParamsResp) {
        mServiceParamObj = mModelData
    }

    override fun onApiFailure() {
    }

    override fun onItemSelect(index: Int) {
    }

    override fun onAddFavourite(mTitle: String, isFavourite: Boolean) {

    }

    override fun onTitleUpdate(title: String) {
    }

    override fun onClick(v: View) {
        di{
            when (v.id) {
                // Reverses the bills_Manage branch below: both branches set the same four views,
                // in opposite ways.
                R.id.btnBack -> {

                    di{
                        btn_add!!.visibility = View.VISIBLE
                        manage_layout!!.visibility = View.GONE
                        back_arrow!!.visibility = View.VISIBLE
                        bills_title!!.text = "Favorite Lists"

                        //ToDo set selected item data from recycler view
                    }
                    di{
                        // mListener is set only by getInstance, so a sheet built any other way
                        // throws here.
                        mListener!!.onEvent_(false, 0)
                    }
                }
                R.id.back_arrow -> {
                di{
                    dismiss()
                    cancel()
                }
                }
                // Enters manage mode, the exact opposite of the btnBack branch above.
                R.id.bills_Manage -> {
                    btn_add!!.visibility = View.GONE
                    manage_layout!!.visibility = View.VISIBLE
                    back_arrow!!.visibility = View.GONE
                    bills_title!!.text = "Manage Lists"

                }
                R.id.btn_add -> {

                    di{
                        hide()
                        mActivity!!.launchActivity<MainActivity>{
                            putExtra("type", BaseActivity.launchBackToBill)
                        }
                    }
                }
            }
        }
    }

    override fun onEvent_Call_Back(item: Boolean, type: Int) {}

    override fun getBillsBottomSheet(): OliveBottomSheetDialog? {
        return super.getBillsBottomSheet()
    }

    override fun onEvent(status: Boolean) {

    }

    /**
     * Creates a new layout manager and ManageFavBillAdapter on every call. An empty list leaves
     * any earlier adapter in place. mServiceParamObj must already have been set through
     * setServiceParamResp, or the assertion when building the adapter throws.
     */
    private fun setUpAdapter() {
        if (mBillsFavList!!.size != 0) {
            layoutManager = LinearLayoutManager(mActivity)
            mBillsRecycler!!.layoutManager = layoutManager

            billManageAdapter = ManageFavBillAdapter(mActivity!!, mServiceParamObj!!)

            di{
                billManageAdapter!!.setWalletList(mBillsFavList!!)
                mBillsRecycler!!.adapter = billManageAdapter
            }

        }
    }

    /**
     * Only this sheet's list is replaced; the companion mFavBillLists keeps its old contents.
     */
    override fun onTitleRefresh(favBillList: ArrayList<MyBillsReq>) {
        mBillsFavList = favBillList
        setUpAdapter()
    }
}
