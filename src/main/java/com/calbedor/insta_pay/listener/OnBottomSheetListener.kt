/*
 * Declares one callback that passes a fragment id, optional data and an optional request.
 */
package com.calbedor.insta_pay.listener

interface OnBottomSheetListener {
    fun onBottomSheetInteraction(fragmentId: Int, data: Any?, request: Any?)
}
