/*
 * Loads the next page of transaction history when the list is scrolled down to its end. On each
 * downward scroll it writes the layout manager's counts into three caller-owned Ref.IntRef
 * holders. It then calls getTranHistory only when the fragment is not loading, a new page exists
 * and filterdata is false.
 */
package com.calbedor.insta_pay.fragments.TransactionHistory

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class TransactionHistoryScrollListener(
    private val fragment: TransactionHistoryFragment,
    private val visibleItemCount: Ref.IntRef,
    private val totalItemCount: Ref.IntRef,
    private val pastVisiblesItems: Ref.IntRef
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = fragment.layoutManager ?: return

        // Load the next page once the user scrolls down to the end of the list
        if (dy > 0) {
            visibleItemCount.element = layoutManager.childCount
            totalItemCount.element = layoutManager.itemCount
            pastVisiblesItems.element = layoutManager.findFirstVisibleItemPosition()

            if (!fragment.isLoading) {
                // The end is reached when the visible children plus the first visible position
                // cover the item count; for example, 10 visible from position 40 gives 50, which
                // is at least 50 items.
                if (fragment.newPageExist && (visibleItemCount.element + pastVisiblesItems.element) >= totalItemCount.element) {
                    if (!fragment.filterdata) {
                        fragment.getTranHistory()
                    }
                }
            }
        }
    }
}
