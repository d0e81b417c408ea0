package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.TransactionData

/**
 * Shows a payment's details; the title, labels and visible rows all depend on
 * transactionData.transactionMode.
 */
class PayStatusFragment : BaseFragment(), View.OnClickListener,
    OnFragmentListItemSelectListener, OnBottomSheetListener,
    ActivityResultHandler.OnActivityResult, IPermissionListener,
    ServiceUpdateListener.ServiceUpdateNotification {
    private var inflater: LayoutInflater? = null

    private var container: ViewGroup? = null


    lateinit var sender: OliveTextView


    lateinit var receiverTextSplit: OliveTextView
    lateinit var receiver: OliveTextView

    lateinit var fee_layout: LinearLayout

    lateinit var btnSecondary: RelativeLayout

    override fun onResume() {
        // Screen title depends on the kind of transaction
        when (transactionData.transactionMode) {
            TransactionData.MODE_SCAN_PAY -> setScreenName(
                13, getString(R.string.scan_qr_code))
            TransactionData.MODE_COLLECT_REQUEST -> {
                setScreenName(
                    13, getString(R.string.request_money_title))
                // Collect requests show neither the amount row nor the secondary button; the fee
                // row is hidden further down.
                amount_layout.visibility = View.GONE
                btnSecondary.visibility = View.GONE
            }
            TransactionData.MODE_COLLECT_PAY -> setScreenName(
                13, getString(R.string.request_to_pay))
            else -> setScreenName(
                13, getString(R.string.send_money))
        }
        // Every mode sets its title before super.onResume() runs.
        super.onResume()

        // Modes not listed here, such as plain send money, keep the labels from the layout.
        when (transactionData.transactionMode) {
            TransactionData.MODE_SCAN_PAY -> {
                sender.text = getString(R.string.from)
                receiver.text = getString(R.string.to)
                // Scan-and-pay shows no receiver name row.
                receiver_name.visibility = View.GONE
            }
            TransactionData.MODE_COLLECT_PAY -> {
                sender.text = getString(R.string.from)
                receiver.text = getString(R.string.to)
                receiverTextSplit.text = getString(R.string.recipient)
            }
            TransactionData.MODE_COLLECT_REQUEST -> {
                sender.text = getString(R.string.collect_money_from_new)
                receiver.text = getString(R.string.to)
                receiverTextSplit.text = getString(R.string.recipient)

                fee_layout.visibility = View.GONE
            }
        }

        // Registered again on every resume so this fragment receives service update notifications.
        val instance = ServiceUpdateListener.getInstance(activity)
        instance.setListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.inflater = inflater
        this.container = container
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_pay_status, container, false)
    }

}
