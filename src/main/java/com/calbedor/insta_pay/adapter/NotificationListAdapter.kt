/*
 * Binds a list of inbox notifications into RecyclerView rows, each showing a category-based title
 * and icon, the split title text, a formatted date and a read overlay. onCreateViewHolder inflates
 * a row whose holder records the layout's initial title and icon. onBindViewHolder restores those
 * defaults before applying category rules, because holders are reused. Row taps go through
 * postDelay, which disables the row for two seconds, then pass the notification to the optional
 * listener.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.model.InboxNotifications

class NotificationListAdapter(
    val context: Context,
    var listener: OnFragmentListItemSelectListener?,
    var items: ArrayList<InboxNotifications>
) : RecyclerView.Adapter<NotificationListAdapter.NotificationVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationListAdapter.NotificationVH {
        return NotificationVH(
            LayoutInflater.from(context).inflate(R.layout.notification_list_row, parent, false)
        )
    }

    override fun getItemCount() = items.size

    // item click protection
    fun postDelay(view: View) {
        view.isEnabled = false
        // The row is re-enabled by a runnable posted to the current thread's looper after 2000 ms,
        // so repeated taps within that window are ignored.
        Handler().postDelayed({ view.isEnabled = true }, 2000)
    }

    override fun onBindViewHolder(holder: NotificationVH, position: Int) {
        holder.apply {
            val inboxNotifications = items[position]
            subTitle.text = Utils.getSplitString(inboxNotifications.title)
            date.text = Utils.getFormattedDate(inboxNotifications.dateTime)

            // categories starting with "app:" or "url:" keep the row's default title and icon
            val category = inboxNotifications.category
            // Resetting first is needed because a recycled holder would otherwise keep the title
            // and icon of a previously bound category row.
            title.text = defaultTitle
            notification_img.setImageDrawable(defaultImg)
            // A null category also keeps the default title and icon, not only the "app:" and
            // "url:" prefixes.
            if (category != null && !category.startsWith("app:") && !category.startsWith("url:")) {
                when (category) {
                    "CREDIT" -> {
                        title.text = context.getString(R.string.receive_request)
                        notification_img.setImageResource(R.drawable.receive_request)
                    }

                    "DEBIT" -> {
                        title.text = context.getString(R.string.send_money)
                        notification_img.setImageResource(R.drawable.ic_blue_collect_money)
                    }

                    "COLLECTION" -> {
                        title.text = context.getString(R.string.collect_request)
                        notification_img.setImageResource(R.drawable.ic_blue_collect_money)
                    }

                    "NOTIFY" -> {
                        title.text = context.getString(R.string.notify)
                        notification_img.setImageResource(R.drawable.notify)
                    }

                    else -> {
                        title.text = context.getString(R.string.new_bank_account)
                        notification_img.setImageResource(R.drawable.add_acc_not)
                    }
                }
            }

            // Only the exact status "READ" shows the overlay; any other value, including null,
            // hides it, and both branches are set because holders are reused.
            if(inboxNotifications.readStatus == "READ"){
                overlayImage.visibility = View.VISIBLE
            }else{
                overlayImage.visibility = View.GONE
            }

            notification_iten.setOnClickListener {
                this@NotificationListAdapter.postDelay(notification_iten)
                // The view id R.id.txtViewDetail is passed as the selected item's id; with a null
                // listener the tap only triggers the two-second disable.
                this@NotificationListAdapter.listener?.onListItemSelected(
                    R.id.txtViewDetail,
                    inboxNotifications
                )
            }

            if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
                date.gravity = Gravity.RIGHT
            }
        }
    }

    class NotificationVH(view: View) : RecyclerView.ViewHolder(view) {
        val title : OliveTextView = view.findViewById(R.id.title)
        val subTitle : OliveTextView = view.findViewById(R.id.subTitle)
        val date : OliveTextView = view.findViewById(R.id.date)
        val notification_iten : ConstraintLayout = view.findViewById(R.id.notification_iten)
        val notification_img : ImageView = view.findViewById(R.id.notification_img)
        val overlayImage : ImageView = view.findViewById(R.id.item_overlay_image)
        /**
         * Captured once, when the holder is built from the freshly inflated layout and before any
         * binding, so these always hold the layout's own title text and drawable.
         */
        val defaultTitle = title.text
        val defaultImg = notification_img.drawable
    }

}
