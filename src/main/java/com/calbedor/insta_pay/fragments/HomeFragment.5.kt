package com.calbedor.insta_pay.fragments

import android.view.View
import android.widget.FrameLayout
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

// Home screen: holds the views for the manage account link, the connection
// frame, the banner, the offers link and the transactions link.
class HomeFragment : BaseFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification, View.OnClickListener {

    /**
     * These lateinit views must be assigned before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewAllTransactions: OliveTextView
    lateinit var manageAccount: OliveTextView

    lateinit var view_all_offers: OliveTextView
    /**
     * Starts null, so callers must handle a missing banner.
     */
    var bannerFragment: BannerFragment? = null
    lateinit var fragment_connection: FrameLayout
}
