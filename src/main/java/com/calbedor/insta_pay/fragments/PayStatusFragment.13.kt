package com.calbedor.insta_pay.fragments

import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.TransactionData

class PayStatusFragment : BaseFragment(), View.OnClickListener, OnFragmentListItemSelectListener, OnBottomSheetListener,
        ActivityResultHandler.OnActivityResult, IPermissionListener, ServiceUpdateListener.ServiceUpdateNotification {

    var isAmountVisible = false
    /**
     * The same rule holds for these view and layout fields: assign each before any access.
     */
    lateinit var success_img: ImageView
    /**
     * Must be assigned before its first read, since reading an unset lateinit property throws
     * UninitializedPropertyAccessException; lateinit also rules out null.
     */
    lateinit var transactionData: TransactionData
    lateinit var nestedView: NestedScrollView
    lateinit var layoutManager: LinearLayoutManager
    var amount: String = ""

}
