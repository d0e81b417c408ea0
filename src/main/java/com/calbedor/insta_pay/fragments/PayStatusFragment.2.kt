package com.calbedor.insta_pay.fragments

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

/**
 * Implements each listener interface itself, so the fragment can be passed directly as the
 * callback for clicks, selections, sheets, results, permissions and service updates.
 */
class PayStatusFragment : BaseFragment(), View.OnClickListener,
    OnFragmentListItemSelectListener,
    OnBottomSheetListener, ActivityResultHandler.OnActivityResult, IPermissionListener,
    ServiceUpdateListener.ServiceUpdateNotification {

    /**
     * These lateinit views must be assigned before first use; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var split_layout: LinearLayout

    lateinit var collapse: ConstraintLayout

    lateinit var showMore: ConstraintLayout

    lateinit var sendCollectLayout: LinearLayout
    lateinit var tvCollapse: OliveTextView


}
