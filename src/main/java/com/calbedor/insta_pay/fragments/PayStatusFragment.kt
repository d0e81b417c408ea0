package com.calbedor.insta_pay.fragments

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.adapter.RecipientConfirmationListAdapter
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.SplitData
import com.calbedor.oliveipn.transport.model.TransactionData
import java.util.ArrayList

/**
 * This fragment is its own click, list-selection, bottom-sheet, activity-result, permission and
 * service-update listener, so all those callbacks land on this one instance. Every lateinit field
 * below throws UninitializedPropertyAccessException if read before it is assigned, so callbacks
 * must not touch them before they are set.
 */
class PayStatusFragment : BaseFragment(), View.OnClickListener,
    OnFragmentListItemSelectListener,
    OnBottomSheetListener,
    ActivityResultHandler.OnActivityResult,
    IPermissionListener,
    ServiceUpdateListener.ServiceUpdateNotification {
    companion object
    lateinit var fee_layout: LinearLayout
    lateinit var layoutClose: RelativeLayout
    lateinit var btnPrimary : RelativeLayout
    lateinit var btnSecondary : RelativeLayout
    lateinit var amount_layout : RelativeLayout
    lateinit var reference_layout : RelativeLayout

    lateinit var mMoreDetails : OliveTextView
    lateinit var split_layout : LinearLayout


    lateinit var primaryBtnText : OliveTextView
    lateinit var remarks : OliveTextView
    lateinit var primaryBtnImage : ImageView

    lateinit var sender_name : OliveTextView
    lateinit var sender_ipa : OliveTextView
    lateinit var recieverrImage : ImageView
    lateinit var senderImage : ImageView
    lateinit var total_amount : OliveTextView
    lateinit var receiver_name : OliveTextView
    lateinit var receiver_ipa : OliveTextView
    lateinit var success_img : ImageView

    lateinit var btn_home : RelativeLayout
    lateinit var btn_home_primary : RelativeLayout
    lateinit var reference_id : OliveTextView
    lateinit var addFavourite : ImageView

    lateinit var tran_status_msg : OliveTextView
    lateinit var title_text : OliveTextView
    lateinit var total_fee_amount : OliveTextView
    lateinit var tran_amount : OliveTextView
    lateinit var tran_date : OliveTextView
    lateinit var tran_date_collect: OliveTextView
    lateinit var tran_time_collect: OliveTextView

    lateinit var sender : OliveTextView
    lateinit var receiver : OliveTextView
    lateinit var receiverIpaSplit : OliveTextView
    lateinit var receiverTextSplit : OliveTextView
    lateinit var imagePaymentStatus : ImageView
    lateinit var showMore : ConstraintLayout
    lateinit var tvShowMore : OliveTextView
    lateinit var sendCollectLayout : LinearLayout
    lateinit var receiverImageSplit : ImageView
    lateinit var receiverNameSplit : OliveTextView
    lateinit var reference_layout_collect : RelativeLayout
    lateinit var payer_list : RecyclerView



    lateinit var buttonsLayout : LinearLayout
    private lateinit var container: ViewGroup
    private lateinit var inflater: LayoutInflater

    lateinit var remarks_collect : OliveTextView

    lateinit var nestedView: NestedScrollView
    lateinit var resendButton: RelativeLayout

    lateinit var layoutManager: LinearLayoutManager
    /**
     * The list reference is fixed, but its contents can change in place, so anything holding this
     * same list sees later additions or removals.
     */
    private val recipientList = ArrayList<SplitData>()

    lateinit var recipientListAdapter: RecipientConfirmationListAdapter





    /**
     * Reading this before it is assigned throws, unlike a nullable field, which would give null.
     */
    lateinit var transactionData: TransactionData
    lateinit var collapse: ConstraintLayout
    lateinit var tvCollapse : OliveTextView

    lateinit var totalAmountLabel : OliveTextView
    lateinit var walletLabel : OliveTextView

    private var amount: String = ""


    private var REQUEST_STORAGE_SHARE = 106
    /**
     * From Android 11 onward this permission grants no extra write access to shared storage, so a
     * grant alone does not allow writing there.
     */
    private val PERMISSIONS_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
    private var isAmountVisible: Boolean = false




}
