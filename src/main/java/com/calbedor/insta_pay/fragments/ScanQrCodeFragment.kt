/*
 * Inflates the QR scan layout as this fragment's view; it keeps no state.
 */
package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbedor.insta_pay.R

class ScanQrCodeFragment : BaseFragment() {

    companion object {

        /**
         * Callable from Java as a static method.
         */
        @JvmStatic
        fun newInstance(): ScanQrCodeFragment {
            return ScanQrCodeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // false: the fragment manager attaches the view itself.
        return inflater.inflate(R.layout.fragment_qr_scan, container, false)
    }
}
