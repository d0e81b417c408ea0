package com.calbedor.insta_pay.fragments.TransactionHistory

import androidx.constraintlayout.widget.ConstraintLayout
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.BaseFragment
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.OnFilterActionListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

// Property state for the date filter strings, the empty view, the search field,
// the current page and the new-page flag.
class TransactionHistoryFragment : BaseFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification, OnFilterActionListener {
    var currentPage = 0

    /**
     * Reading this or empty_view before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var search_vpa: OliveEditText
    lateinit var empty_view: ConstraintLayout

    /**
     * Both dates are null until a range is assigned, so readers must handle null.
     */
    var fromDate:String? = null
    var toDate:String? = null
    var newPageExist = false

}
