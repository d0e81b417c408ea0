/*
 * Shows FAQ question and answer pairs as an accordion list in which at most one row is expanded,
 * tracked by a single stored position. Binding compares each row's position with that value to
 * choose answer and divider visibility and the arrow icon. A row tap updates the position and
 * rebinds every row. Text alignment and the collapsed arrow direction follow the "Saved Locale"
 * value read from DatabaseManager.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.database.DatabaseManager

/**
 * mainList and subList are paired by index, and itemCount comes from mainList, so subList must be
 * at least as long or binding throws an index error.
 */
class FaqsListAdapter(val context: Context, var listener: OnFragmentListItemSelectListener?, var mainList: Array<String>, var subList: Array<String>) :
    RecyclerView.Adapter<FaqsVH>() {
    /**
     * -1 means no row is expanded.
     */
    var mExpandedPosition = -1

    override fun getItemCount(): Int {
        return mainList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqsVH {
        val inflater = LayoutInflater.from(context)
        val childView = inflater.inflate(R.layout.faqs_list_row, parent, false)
        return FaqsVH(childView)
    }

    override fun onBindViewHolder(holder: FaqsVH, position: Int) {
        val isExpanded = position == mExpandedPosition

        val main_item = mainList[position]
        val sub_item = subList[position]

        holder.itemView.isActivated = isExpanded
        holder.main_text!!.text = main_item
        holder.sub_text!!.text = sub_item
        holder.horizontalLine.visibility = View.GONE
        holder.sub_text.visibility = View.GONE
        // isExpanded and position are captured at bind time, and notifyDataSetChanged rebinds all
        // rows so each one recomputes its state. For example, with row 2 expanded, tapping row 5
        // sets the value to 5 and collapses row 2. Taps do nothing while listener is null.
        holder.rl.setOnClickListener {
            if (listener != null) {
                holder.sub_text.visibility = View.VISIBLE
                holder.horizontalLine.visibility = View.VISIBLE
                // tapping the expanded row collapses it, any other row becomes the expanded one
                mExpandedPosition = if (isExpanded) -1 else position
                notifyDataSetChanged()
            }
        }

        // For "ar" the text is right-aligned and the collapsed arrow uses ic_keyboard_arrow_left.
        if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
            holder.faq_arrow.setImageResource(if (isExpanded) R.drawable.ic_arrow_down else R.drawable.ic_keyboard_arrow_left)
            holder.sub_text.gravity = Gravity.RIGHT
            holder.main_text.gravity = Gravity.RIGHT

        } else {
            holder.faq_arrow.setImageResource(if (isExpanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_forward)
            holder.sub_text.gravity = Gravity.LEFT
            holder.main_text.gravity = Gravity.LEFT
        }
        // These lines set the final visibility, replacing the GONE values set above.
        holder.sub_text.visibility = if (isExpanded) View.VISIBLE else View.GONE
        holder.horizontalLine.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }
}
