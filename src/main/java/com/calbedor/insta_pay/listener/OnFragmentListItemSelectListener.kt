/*
 * Declares list-item callbacks, with onListItemSelected overloaded so one form also takes an
 * action id.
 */
package com.calbedor.insta_pay.listener

import android.view.View

interface OnFragmentListItemSelectListener {
    fun onListItemSelected(itemId: Int, data: Any?)
    fun onListItemLongClicked(itemId: Int, data: Any?, view: View?)
    fun onListItemSelected(itemId: Int, actionId: Int, data: Any?)
}
