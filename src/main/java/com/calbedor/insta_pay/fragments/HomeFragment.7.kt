package com.calbedor.insta_pay.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.CustomerBankAccounts
import com.calbedor.oliveipn.transport.model.IpnBanks
import com.viewpagerindicator.CirclePageIndicator
import java.util.ArrayList

class HomeFragment : BaseFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification, View.OnClickListener {

    var dots: CirclePageIndicator? = null

    /**
     * While this is true, onResume skips the notification count request. Only setBlcCalled changes
     * it here, so it stays false unless set from outside.
     */
    private var blcCalled: Boolean = false

    fun getBlcCalled(): Boolean {
        return blcCalled
    }

    fun setBlcCalled(blcCalled: Boolean) {
        this.blcCalled = blcCalled
    }

    override fun onResume() {
        this.setScreenName(3, "EBC PAY")
        super.onResume()
        val activity: FragmentActivity? = getActivity()
        // The listener is set again on every resume, so service callbacks reach the fragment that
        // is currently showing.
        ServiceUpdateListener.getInstance(activity as Context?)
            .setListener(this)
        val instance: IPNCache = IPNCache.getInstance()
        val myBankAccounts: ArrayList<CustomerBankAccounts>? = instance.myBankAccounts
        val bankList: ArrayList<IpnBanks>? = IPNCache.getInstance().bankList
        // Fetch from the server when cached data is missing or marked for refresh
        if (myBankAccounts == null || bankList == null || IPNCache.getInstance().isRefreshAccounts) {
            DialogUtil.displayProgress(getActivity())
            ServiceUpdateListener.getInstance().getUPIBankList(
                false,
                OliveRequest(3, 6, null)
            )
        } else {
            // With both lists cached and no refresh flag, accounts of every mode are shown from
            // the cache without a server call. A null result leaves the list unchanged.
            val accounts: ArrayList<Account>? = IPNCache.getInstance()
                .getAccounts(IPNCache.ACCOUNT_MODES.ALL)
            if (accounts != null) {
                updateBankList(accounts)
            }
        }
        if (!this.blcCalled) {
            getNotificationCount()
        }
    }

    fun getNotificationCount() {
        // A null activity is passed through to getInstance unchanged.
        val activity: Context? = getActivity()
        val instance: ServiceUpdateListener =
            ServiceUpdateListener.getInstance(activity)
        val request = OliveRequest(30, 40, null)
        instance.passData(request)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }
}
