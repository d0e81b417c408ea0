package com.calbedor.insta_pay.fragments

import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.AddFavouriteBottomSheet
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.SplitData
import com.calbedor.oliveipn.transport.model.TransactionData
import java.util.ArrayList

class PayStatusFragment : BaseFragment(), View.OnClickListener,
    OnFragmentListItemSelectListener, OnBottomSheetListener,
    ServiceUpdateListener.ServiceUpdateNotification,
    ActivityResultHandler.OnActivityResult, IPermissionListener {

    lateinit var mMoreDetails: OliveTextView
    private var amount: String? = null
    lateinit var amount_layout: RelativeLayout
    lateinit var transactionData: TransactionData
    lateinit var total_amount: OliveTextView
    lateinit var nestedView: NestedScrollView
    lateinit var btn_home: RelativeLayout
    lateinit var btn_home_primary: RelativeLayout
    private val recipientList = ArrayList<SplitData>()
    var inflater: LayoutInflater? = null

    /**
     * Shows the payee as saved and stops the button being used again.
     */
    private fun disableFavouriteButton() {
        addFavourite.isEnabled = false
        addFavourite.setImageResource(R.drawable.ic_favourite_filled)
    }

    private fun setListSize(recipientList: ArrayList<SplitData>): Int {
        // Mirrors size - 1 into a non-negative count, e.g. 3 recipients gives 2 and an empty list
        // gives 1 rather than -1.
        return Math.abs(recipientList.size - 1)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.layout_close -> {
                mListener!!.onFragmentUpdate(210, null)
            }
            R.id.btn_secondary -> {
                postDelay(btnSecondary)
                // Clicking the label while it reads the more-details text runs its own handler
                // once before the label is hidden.
                if (mMoreDetails.text.equals(resources.getString(R.string.more_details))) {
                    mMoreDetails.performClick()
                }
                mMoreDetails.visibility = View.GONE
                amount_layout.visibility = View.GONE
                // Throws if amount is still null when this button is pressed, so amount must be
                // set before the screen is shown.
                total_amount.text =
                    Utils.getDisplayableAmount((amount as CharSequence).trim().toString(), true)
                totalAmountLabel.text = resources.getString(R.string.transfer_amount)
                // Waits 300 ms on the main thread so the hidden views and new amount text are laid
                // out before the bitmap is captured.
                Handler().postDelayed({
                    // Capture the scroll content as the receipt image
                    val height = nestedView.getChildAt(0).height
                    val width = nestedView.getChildAt(0).width
                    store(getBitmapFromView(nestedView, height, width), "receipt.png")
                }, 300)
            }
            R.id.btn_home_primary, R.id.btn_home -> run {
                postDelay(btn_home)
                mListener!!.onFragmentUpdate(210, null)
            }
            R.id.image_add_favourite -> {
                if (canProceessButton(R.id.image_add_favourite)) {
                    val favouritePayeeDetails = IPNCache.getInstance().findIpa(
                        transactionData.payeeIPA
                    )
                    // An empty lookup result means this payee is not saved yet, so the add sheet
                    // is offered.
                    if (TextUtils.isEmpty(favouritePayeeDetails)) {
                        val bottomSheet = AddFavouriteBottomSheet.newInstance(IPNCache.getInstance().transactionData, this)
                        bottomSheet.show(
                            requireActivity().supportFragmentManager, bottomSheet.tag
                        )
                    } else {
                        DialogUtil.showToast(
                            activity, transactionData.payeeIPA + " is already saved in your favorite list."
                        )
                    }
                }
            }
        }
    }
}
