package com.calbedor.insta_pay.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.adapter.RecipientConfirmationListAdapter
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.SplitData
import java.util.ArrayList

class PayStatusFragment : BaseFragment(), View.OnClickListener,
    OnFragmentListItemSelectListener, OnBottomSheetListener, ActivityResultHandler.OnActivityResult, IPermissionListener, ServiceUpdateListener.ServiceUpdateNotification {
    /**
     * Each of these must be assigned before it is first read; reading a lateinit property earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tvShowMore: OliveTextView
    lateinit var payer_list: RecyclerView
    lateinit var recipientListAdapter: RecipientConfirmationListAdapter
    lateinit var receiverNameSplit: OliveTextView

    /**
     * Created with the fragment, so it is never null; the reference is fixed, but entries can be
     * added or cleared.
     */
    val recipientList = ArrayList<SplitData>()
}
