package com.calbedor.insta_pay.fragments

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.SplitData
import com.calbedor.oliveipn.transport.model.TransactionData

class PayStatusFragment : BaseFragment(), View.OnClickListener, OnFragmentListItemSelectListener,
    OnBottomSheetListener, ActivityResultHandler.OnActivityResult, IPermissionListener,
    ServiceUpdateListener.ServiceUpdateNotification {


    public lateinit var mMoreDetails: OliveTextView
    public lateinit var collapse: ConstraintLayout
    public lateinit var tvCollapse: OliveTextView
    /**
     * This holds either only the first split recipient or all of them, and toggleView reads its
     * size to tell which.
     */
    private val recipientList: java.util.ArrayList<SplitData> = java.util.ArrayList<SplitData>()

    public lateinit var amount_layout: RelativeLayout

    companion object {
        private fun onViewCreatedLambda1(
            fragment: PayStatusFragment,
            view: View
        ) {
            // Details are hidden: show the sections that belong to the transaction mode
            if (fragment.amount_layout.visibility != View.VISIBLE &&
                fragment.reference_layout_collect.visibility != View.VISIBLE
            ) {
                fragment.mMoreDetails
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_keyboard_arrow_up,
                        0
                    )
                fragment.setAmountVisible(true)
                if (fragment.transactionData.transactionMode != TransactionData.MODE_COLLECT_REQUEST) {
                    fragment.reference_layout.visibility = View.VISIBLE
                    fragment.amount_layout.visibility = View.VISIBLE
                } else {
                    fragment.reference_layout_collect.visibility = View.VISIBLE
                }
                fragment.mMoreDetails.setText(fragment.resources.getString(R.string.hide_details))
                return
            }
            // Collect requests toggle only the collect reference layout, while other modes toggle
            // the reference and amount layouts together.
            if (fragment.transactionData.transactionMode == TransactionData.MODE_COLLECT_REQUEST) {
                fragment.reference_layout_collect.visibility = View.GONE
            } else {
                fragment.reference_layout.visibility = View.GONE
                fragment.amount_layout.visibility = View.GONE
            }
            fragment.setAmountVisible(false)
            fragment.mMoreDetails.setText(fragment.resources.getString(R.string.more_details))
            fragment.mMoreDetails
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
        }

        private fun onViewCreatedLambda2(
            fragment: PayStatusFragment,
            view: View
        ) {
            fragment.toggleView()
        }
    }

    private fun toggleView() {
        // The size must be read before the clear below, because it is the only record of whether
        // the list is collapsed (at most one entry) or expanded.
        val size: Int = recipientList.size
        recipientList.clear()
        // A size of 0 or 1 counts as collapsed, so an empty list also expands. If splitData is
        // empty, the list stays empty and the next toggle expands again.
        if (size <= 1) {
            // Expand the list to all recipients
            val recipientList1: java.util.ArrayList<SplitData> = recipientList
            val splitData: java.util.ArrayList<SplitData> = transactionData.splitRequest.splitData
            recipientList1.addAll(splitData)
            tvCollapse.setText(resources.getString(R.string.collapse))
            tvCollapse.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_keyboard_arrow_up,
                0
            )
        } else {
            // Collapse the list to the first recipient
            recipientList.add(transactionData.splitRequest.splitData.get(0))
            tvCollapse.setText(
                "" + getString(R.string.and) + ' '
                        + setListSize(transactionData.splitRequest.splitData) + ' ' + getString(
                    R.string.more_others
                )
            )
            tvCollapse.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_arrow_down,
                0
            )
        }
        // This runs on both branches so the shown list follows the cleared and refilled
        // recipientList.
        updateAdapter()
    }
}
