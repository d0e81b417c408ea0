package com.calbedor.insta_pay.fragments.TransactionHistory

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.BaseFragment
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.OnFilterActionListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

// Views of the transaction history screen; they must be assigned before they are read.
class TransactionHistoryFragment : BaseFragment(),
OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification,
    OnFilterActionListener {

    /**
     * Reading any lateinit view here before assignment throws
     * UninitializedPropertyAccessException; check with ::name.isInitialized where order is
     * uncertain.
     */
    lateinit var back_arrow: ImageView

    lateinit var layout_back_arrow: RelativeLayout

    /**
     * Lateinit properties cannot hold null, so these references can only be replaced, never
     * cleared.
     */
    lateinit var mFilter: ImageView

    lateinit var filterCounter: OliveTextView

    lateinit var search_layout: ConstraintLayout

}
