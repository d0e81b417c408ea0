/*
 * Each onResume registers the fragment as listener and requests the inbox (40) with progress
 * shown. The response replaces inbox, and showInbox switches between the list and the empty view,
 * stores the unread count under notificationCounter, and shows mark-all only when something is
 * unread. Tapping a row's detail view calls markRead, which flips readStatus locally before
 * sending 41. openLinked then routes by category prefix or value to an interaction code. Mark-all
 * marks every unread item and redraws at once; a 41 response redraws again if the view still
 * exists.
 */
package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.adapter.NotificationListAdapter
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.models.WebViewParam
import com.calbedor.insta_pay.utils.Constants
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.InboxNotifications
import com.calbedor.oliveipn.transport.model.InboxReadReq

/**
 * The inbox (request 40). Opening a message marks it read (41) and opens the screen it links to:
 * "url:" links in the web view, "app:" links and the message categories in their screens.
 */
class NotificationFragment : BaseFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification {

    lateinit var title_text: OliveTextView
    lateinit var go_back: RelativeLayout
    lateinit var back_arrow: ImageView
    lateinit var notification_list: RecyclerView
    lateinit var empty_view: OliveTextView
    lateinit var mark_all_read: OliveTextView
    /**
     * Replaced, not appended, on each 40 response, so repeated resumes never duplicate messages.
     */
    private var inbox = ArrayList<InboxNotifications>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_notification_list, container, false)
        title_text = view.findViewById(R.id.title_text)
        go_back = view.findViewById(R.id.go_back)
        back_arrow = view.findViewById(R.id.back_arrow)
        notification_list = view.findViewById(R.id.notification_list)
        empty_view = view.findViewById(R.id.empty_view)
        mark_all_read = view.findViewById(R.id.mark_all_read)
        title_text.text = getString(R.string.notifications)
        notification_list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        go_back.setOnClickListener(NotificationClickFirstListener(this))
        mark_all_read.setOnClickListener(NotificationClickSecondListener(this))
        if (isArabic) back_arrow.setImageResource(R.drawable.ic_arrow_forward)
        return view
    }

    override fun onResume() {
        setScreenName(30, getString(R.string.notifications))
        super.onResume()
        ServiceUpdateListener.getInstance(activity).setListener(this)
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity).passData(OliveRequest(30, 40, null))
    }

    private fun showInbox() {
        // An adapter is built only for a non-empty inbox. An empty inbox just swaps in the empty
        // view.
        if (inbox.isEmpty()) {
            notification_list.visibility = View.GONE
            empty_view.visibility = View.VISIBLE
        } else {
            notification_list.adapter = NotificationListAdapter(requireActivity(), this, inbox)
            notification_list.visibility = View.VISIBLE
            empty_view.visibility = View.GONE
        }
        // The comparison is exact and case-sensitive. For example, three messages with two marked
        // "UNREAD" store 2 and show mark-all.
        val unread = inbox.count { it.readStatus == "UNREAD" }
        DatabaseManager.getInstance().setValueForKey("notificationCounter", unread)
        mark_all_read.visibility = if (unread > 0) View.VISIBLE else View.GONE
    }

    private fun markRead(item: InboxNotifications) {
        // Read items send nothing, so mark-all sends one 41 request per unread item. The local
        // flag flips first, so the list shows the item as read before the server answers.
        if (item.readStatus != "UNREAD") return
        item.readStatus = "READ"
        val readReq = InboxReadReq()
        readReq.notificationId = item.notificationId
        ServiceUpdateListener.getInstance(activity).passData(OliveRequest(30, 41, readReq))
    }

    /**
     * The screen a message leads to: its "url:" or "app:" link, else its category.
     */
    private fun openLinked(item: InboxNotifications) {
        val category = item.category ?: return
        when {
            // The link is the text after the prefix, with surrounding spaces trimmed.
            category.startsWith(Constants.URL_NOTIFY) -> {
                val param = WebViewParam()
                param.setUrl(category.substring(Constants.URL_NOTIFY.length).trim())
                mListener?.onFragmentInteraction(32, param)
            }
            category.startsWith(Constants.APP_NOTIFY) -> {
                // The target is trimmed and upper-cased before matching, so differences in case
                // still match. An unknown target does nothing.
                when (category.substring(Constants.APP_NOTIFY.length).trim().uppercase()) {
                    Constants.NOTIFY_COLLECT -> openPending(item)
                    Constants.NOTIFY_PAY, Constants.NOTIFY_HISTORY -> mListener?.onFragmentInteraction(8, null)
                    Constants.NOTIFY_FAVOURITES -> mListener?.onFragmentInteraction(19, null)
                    Constants.NOTIFY_ACCOUNTS -> mListener?.onFragmentInteraction(10, null)
                    Constants.NOTIFY_ADD_ACCOUNT -> mListener?.onFragmentInteraction(5, null)
                }
            }
            // Categories without a prefix: COLLECTION opens the pending list, CREDIT and DEBIT use
            // the same code as pay and history, NOTIFY does nothing, and any other value uses the
            // accounts code.
            category == "COLLECTION" -> openPending(item)
            category == Constants.CREDIT || category == Constants.DEBIT -> mListener?.onFragmentInteraction(8, null)
            category == "NOTIFY" -> {}
            else -> mListener?.onFragmentInteraction(10, null)
        }
    }

    /**
     * The pending list opens the request this message is about.
     */
    private fun openPending(item: InboxNotifications) {
        // These keys are written before the screen switch. refId is stored only when present, so
        // otherwise an earlier txnIdforTxnHighlight value stays.
        DatabaseManager.getInstance().setValueForKey("isThroughNotification", true)
        if (item.refId != null) {
            DatabaseManager.getInstance().setValueForKey("txnIdforTxnHighlight", item.refId)
        }
        mListener?.onFragmentInteraction(16, null)
    }

    override fun onListItemSelected(itemId: Int, data: Any?) {
        // Only taps on the detail view react; other item ids are ignored.
        if (itemId == R.id.txtViewDetail) {
            val item = data as InboxNotifications
            markRead(item)
            openLinked(item)
        }
    }

    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {
    }

    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        when (request!!.requestType) {
            40 -> {
                DialogUtil.stopProgressDisplay()
                inbox = ArrayList()
                (data?.data as List<*>?)?.forEach { if (it is InboxNotifications) inbox.add(it) }
                showInbox()
            }
            // A 41 response can arrive after the view is gone, so the redraw runs only while the
            // view exists.
            41 -> if (view != null) showInbox()
        }
    }

    override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        // The toast appears only for a 40 failure that processFailureConditions did not handle. A
        // 40 failure always redraws with the current inbox so that the list or empty state is
        // shown.
        if (!processFailureConditions(request!!, data) && request.requestType == 40) {
            DialogUtil.showToast(activity, data?.result)
        }
        if (request.requestType == 40) showInbox()
    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {
    }

    companion object {
        @JvmStatic
        fun newInstance(): NotificationFragment {
            return NotificationFragment()
        }

        @JvmStatic
        fun dispatchClickFirst(fragment: NotificationFragment, view: View) {
            fragment.requireActivity().onBackPressed()
        }

        @JvmStatic
        fun dispatchClickSecond(fragment: NotificationFragment, view: View) {
            // Calls markRead on every item; markRead skips items that are already read. The list
            // is redrawn at once, without waiting for the 41 responses.
            ArrayList(fragment.inbox).forEach { fragment.markRead(it) }
            fragment.showInbox()
        }
    }
}
