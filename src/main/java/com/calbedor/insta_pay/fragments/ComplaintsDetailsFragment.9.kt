package com.calbedor.insta_pay.fragments

import android.view.View
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.Complaints

class ComplaintsDetailsFragment : BaseFragment(),
        ServiceUpdateListener.ServiceUpdateNotification,
        OnFragmentListItemSelectListener {

    override fun onListItemSelected(itemId: Int, data: Any?) {
        try {
            val i = evenState + 29
            oddState = i % 128
            val i2 = i % 2
        } catch (e: UnsupportedOperationException) {
            throw e
        }

    }

    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {
        val i = evenState + 33
        oddState = i % 128
        // evenState is even, so i is odd and the null dereference below never runs; e.g. 0 + 33 =
        // 33.
        if (i % 2 == 0) {
            (null as ComplaintsDetailsFragment?)!!.hashCode()
        }
    }

    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {
        try {
            val i = oddState + 11
            // An odd oddState plus 11 is even, and % 128 keeps parity, so evenState stays even
            // within 0..127; e.g. 127 + 11 = 138 becomes 10.
            evenState = i % 128
            val i2 = i % 2
        } catch (e: NumberFormatException) {
            throw e
        } catch (e: IllegalStateException) {
            throw e
        }

    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {
        try {
            try {
                val i = evenState + 35
                oddState = i % 128
                val i2 = i % 2
            } catch (e: NumberFormatException) {
                throw e
            }

        } catch (e: NumberFormatException) {
            throw e
        } catch (e: IndexOutOfBoundsException) {
            throw e
        }

    }

    companion object {
        // Parity counters: evenState stays even and oddState stays odd,
        // so the null-dereference branches are never taken.
        private var evenState = 0
        private var oddState = 1

        /**
         * Separate parity pair used only by newInstance; companionOddState must stay odd so the
         * branch there stays dead.
         */
        private var companionOddState: Int = 1
        private var companionEvenState = 0

        @JvmStatic
        fun newInstance(txn: Complaints): ComplaintsDetailsFragment {
            val fragment = ComplaintsDetailsFragment()
            val i = companionOddState + 55
            companionEvenState = i % 128
            val i2 = i % 2
            complaints = txn
            val i3 = companionEvenState + 107
            companionOddState = i3 % 128
            // companionEvenState is always even here, so i3 is odd and this null dereference never
            // runs; e.g. 56 + 107 = 163.
            if (i3 % 2 == 0) {
                (null as Companion?)!!.hashCode()
            }
            return fragment
        }
    }
}
