package com.calbedor.insta_pay.fragments

import android.content.Context
import android.view.View
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result

/**
 * Home screen fragment. Its companion counters are shared by every instance. Each update adds a
 * constant and takes the result modulo 128, so counters that start at 0 stay within 0..127.
 */
class HomeFragment : BaseFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification,
    View.OnClickListener {
    lateinit var mNotificagtionCounter: OliveTextView
    private var blcCalled = false
    private var donationRecall = false

    companion object {
        // Counters mixed on every call; their parity decides which branch runs
        private var notifyId = 0
        private var cancelId = 0
        private var cancel = 0
        private var notify = 1

        @JvmStatic
        fun newInstance(): HomeFragment {
            val fragment = HomeFragment()
            // notify is never reassigned in this file, so cancel becomes 98 on every call.
            val state = notify + 97
            cancel = state % 128
            return fragment
        }
    }

    /**Trigger the event to fetch the accounts*/
    private fun onSuccessResponseLambda2(view: View) {
        try {
            DialogUtil.dismissDialog()
            val instance = ServiceUpdateListener.getInstance()
            val request = OliveRequest(3, 13, null)
            val current = cancelId
            val common = current and 0x21
            // These steps reduce to cancelId + 33, so an odd cancelId gives an even state and a
            // forced fetch. For example, cancelId 0 gives 33, so fetchMyAccounts(false) runs and
            // notifyId becomes 33.
            val combined = -(-((current xor 0x21) or common))
            val state = ((common or combined) shl 1) - (combined xor common)
            notifyId = state % 128
            if (state % 2 == 0) {
                instance.fetchMyAccounts(true, request)
            } else {
                instance.fetchMyAccounts(false, request)
            }
        } catch (e: Throwable) {
            throw rethrow(e)
        }
    }

    private fun onSuccessResponseLambda3(view: View) {
        DialogUtil.dismissDialog()
        val instance = ServiceUpdateListener.getInstance()
        val request = OliveRequest(3, 13, null)
        val current = notifyId
        val common = current and 0x61
        val combined = current or 0x61
        val state = (common and combined) + (combined or common)
        cancelId = state % 128
        // Unlike onSuccessResponseLambda2, this always passes true, whatever the counters hold.
        instance.fetchMyAccounts(true, request)
        val next = cancelId
        val nextState = ((next or 0x69) shl 1) - (next xor 0x69)
        notifyId = nextState % 128
        if (nextState % 2 != 0) {
            val check = 18 / 0
        }
    }

    fun updateNotificationCounter() {
        try {
            val current = notifyId
            val toggled = (current and 0x65.inv()) or (current.inv() and 0x65)
            val carry = (current and 0x65) shl 1
            val state = ((toggled or carry) shl 1) - (carry xor toggled)
            cancelId = state % 128
            val intForKey = DatabaseManager.getInstance().getIntForKey("notificationCounter")
            val next = cancelId
            val common = next and 0x35
            val nextState = common + ((next xor 0x35) or common)
            notifyId = nextState % 128
            if (nextState % 2 != 0) {
                (null as HomeFragment?)!!.superHashCode()
            }
            // The badge is shown only for a positive stored count; a count of zero or below hides
            // it.
            if (intForKey > 0) {
                mNotificagtionCounter.visibility = View.VISIBLE
                val counterView = mNotificagtionCounter
                val text = intForKey.toString()
                val visibleValue = cancelId
                val visibleToggled = (visibleValue and 1.inv()) or (visibleValue.inv() and 1)
                val visibleCarry = (visibleValue and 1) shl 1
                val visibleState = ((visibleToggled or visibleCarry) shl 1) - (visibleCarry xor visibleToggled)
                notifyId = visibleState % 128
                // The badge shows the stored count as a plain decimal number.
                counterView.text = text
                val last = cancelId
                val lastState = (last and 0x21) + (last or 0x21)
                notifyId = lastState % 128
                if (lastState % 2 != 0) {
                    val check = 95 / 0
                }
            } else {
                mNotificagtionCounter.visibility = View.GONE
                val hidden = notifyId
                val hiddenToggled = (hidden and 0x33.inv()) or (hidden.inv() and 0x33)
                val hiddenCarry = -(-((hidden and 0x33) shl 1))
                val hiddenState = (hiddenToggled xor hiddenCarry) + ((hiddenCarry and hiddenToggled) shl 1)
                cancelId = hiddenState % 128
                if (hiddenState % 2 == 0) {
                    val check = 4 / 0
                }
            }
        } catch (e: Throwable) {
            throw rethrow(e)
        }
    }

    /*Getter method to check if donation is recalled*/
    fun getDonationRecall(): Boolean {
        val current = notifyId
        val common = current and 0x23
        val combined = (current xor 0x23) or common
        val state = (common and combined) + (combined or common)
        cancelId = state % 128
        val recalled = donationRecall
        if (state % 2 == 0) {
            (null as HomeFragment?)!!.superHashCode()
        }
        return recalled
    }

    /*Method to set the donation call status*/
    fun setDonationRecall(recalled: Boolean) {
        val current = notifyId
        val toggled = current xor 0x63
        val state = (((current and 0x63) or toggled) shl 1) - toggled
        cancelId = state % 128
        // The flag is stored exactly as given; the counter steps around it do not change it.
        donationRecall = recalled
        val next = notifyId
        val common = next and 0x2d
        val combined = (next xor 0x2d) or common
        val nextState = ((common or combined) shl 1) - (combined xor common)
        cancelId = nextState % 128
    }

    /*Shows the failure message of the request, or retries the PIN request on a CLRO code*/
    override fun onFailureResponse(
        request: OliveRequest?,
        data: Result<out Any>?
    ) {
        val current = cancelId
        val state = (current and 0x79) + (current or 0x79)
        notifyId = state % 128
        // Progress is stopped before the request is unwrapped. A null request still clears the
        // progress display, and then the unwrap throws NullPointerException.
        DialogUtil.stopProgressDisplay()
        // When processFailureConditions reports the failure as handled, only a type 510 request
        // gets further handling here.
        val handled = processFailureConditions(request!!, data)
        var message: String? = null
        if (!handled) {
            val first = cancelId
            val firstCommon = first and 0x71
            val firstCombined = -(-(first or 0x71))
            val firstState = (firstCommon xor firstCombined) + ((firstCombined and firstCommon) shl 1)
            notifyId = firstState % 128
            val requestType = request.requestType
            // firstState works out to cancelId + 113, and its parity picks whether type 63 or type
            // 11 takes the toast branch below. For example, cancelId 0 gives 113, which is odd, so
            // type 63 is the one routed there.
            val otherRequest = if (firstState % 2 != 0) requestType != 63 else requestType != 11
            if (otherRequest) {
                // Type 20 clears blcCalled and shows the server result as a toast. If data is
                // null, the toast gets a null message.
                if (requestType == 20) {
                    blcCalled = false
                    val fragmentContext: Context? = context
                    if (data != null) {
                        val before = cancelId
                        val beforeToggled = (before and 0x41.inv()) or (before.inv() and 0x41)
                        val beforeCarry = (before and 0x41) shl 1
                        val beforeState = (beforeToggled xor beforeCarry) + ((beforeCarry and beforeToggled) shl 1)
                        notifyId = beforeState % 128
                        message = data.result
                        val after = cancelId
                        val afterSum = (after xor 0x28) + ((after and 0x28) shl 1)
                        val afterState = (afterSum and 0.inv()) + (afterSum or -1)
                        notifyId = afterState % 128
                    }
                    DialogUtil.showToast(fragmentContext, message)
                    val toastValue = cancelId
                    val toastCommon = toastValue and 0x2b
                    val toastCombined = -(-((toastValue xor 0x2b) or toastCommon))
                    val toastState = (toastCommon and toastCombined) + (toastCombined or toastCommon)
                    notifyId = toastState % 128
                    if (toastState % 2 != 0) {
                        val check = 6 / 0
                    }
                    // This return skips the trailing counter step at the end of the method.
                    return
                }
                // Any type other than 20 and the donation type falls through without a toast.
                val second = cancelId
                val secondCommon = second and 0x57
                val secondState = (((second xor 0x57) or secondCommon) shl 1) - ((second or 0x57) and secondCommon.inv())
                notifyId = secondState % 128
                val donationRequest = if (secondState % 2 != 0) requestType == 38 else requestType == 43
                // A failed donation request resets donationRecall, so getDonationRecall reports
                // false until it is set again. It returns without showing a toast.
                if (donationRequest) {
                    donationRecall = false
                    val resetState = notifyId + 20 - 1
                    cancelId = resetState % 128
                    return
                }
            } else {
                val fragmentContext: Context? = context
                // The toast is shown even without data, with message still null.
                if (data == null) {
                    val empty = cancelId
                    val emptyState = (empty and 0x1b) + (empty or 0x1b)
                    notifyId = emptyState % 128
                    val emptyNext = notifyId
                    val emptyNextState = (emptyNext and 0x38) + (emptyNext or 0x38) - 1
                    cancelId = emptyNextState % 128
                } else {
                    message = data.result
                    val filled = cancelId
                    val filledCommon = filled and 0x45
                    val filledState = filledCommon + ((filled xor 0x45) or filledCommon)
                    notifyId = filledState % 128
                }
                DialogUtil.showToast(fragmentContext, message)
                val shown = notifyId
                val shownState = ((((shown xor 0x73) or (shown and 0x73)) shl 1) -
                        (-((shown.inv() and 0x73) or (shown and 0x73.inv()))).inv() - 1)
                cancelId = shownState % 128
                return
            }
        } else if (request.requestType == 510) {
            val pinValue = notifyId
            val pinState = ((pinValue or 0x1d) shl 1) - (pinValue xor 0x1d)
            cancelId = pinState % 128
            // A 510 failure must carry data, because null data throws here.
            val code = data!!.code
            val codeSum = notifyId + 46
            val codeState = (codeSum and 0.inv()) + (codeSum or -1)
            cancelId = codeState % 128
            // Only the "CLRO" code triggers a retry, which starts a new PIN request for the
            // account from getAccount().
            if (code == "CLRO") {
                val retry = notifyId
                val retryToggled = retry xor 0x15
                val retryShifted = ((retry and 0x15) or retryToggled) shl 1
                val retryNegated = -retryToggled
                val retryState = (retryShifted and retryNegated) + (retryShifted or retryNegated)
                cancelId = retryState % 128
                initiatePINRequest(getAccount())
                if (retryState % 2 == 0) {
                    val check = 88 / 0
                }
                val done = cancelId
                val doneCommon = done and 0x55
                val doneCombined = -(-((done xor 0x55) or doneCommon))
                val doneState = ((doneCommon or doneCombined) shl 1) - (doneCombined xor doneCommon)
                notifyId = doneState % 128
            }
        }
        val tailState = notifyId + 57
        cancelId = tailState % 128
        if (tailState % 2 == 0) {
            (null as HomeFragment?)!!.superHashCode()
        }
    }
}
