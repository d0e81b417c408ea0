package com.calbedor.insta_pay.fragments

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.adapter.ServiceListAdapter
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.PermissionHelper
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import java.util.ArrayList

class HomeFragment : BaseFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification,
    View.OnClickListener {
    private val arrayListImage = ArrayList<Int>()
    fun initViews() {
        arrayListImage.add(R.drawable.ic_send_money)
        arrayListImage.add(R.drawable.ic_collect_money)
        arrayListImage.add(R.drawable.ic_donation)
        arrayListImage.add(R.drawable.ic_manage_account)
        arrayListImage.add(R.drawable.ic_transactions_icon)
        if (isArabic()) arrayListImage.add(R.drawable.ic_pending_req_arabic) else arrayListImage.add(
            R.drawable.ic_pending_request
        )
        // Index i must name the icon at position i in arrayListImage. Both hold six entries in the
        // same service order.
        val arrayStringName = arrayOfNulls<String>(6)
        arrayStringName[0] = getString(R.string.send_money)
        arrayStringName[1] = getString(R.string.collect_money)
        arrayStringName[2] = getString(R.string.donations)
        arrayStringName[3] = getString(R.string.manage_accounts)
        arrayStringName[4] = getString(R.string.transation_history)
        arrayStringName[5] = getString(R.string.pending_requests)
        service_list.visibility = View.VISIBLE
        // Three columns lay the six services out as two rows.
        service_list.layoutManager = GridLayoutManager(activity, 3)
        val serviceAdapter: ServiceListAdapter?
        serviceAdapter = if (activity == null) {
            null
        } else {
            ServiceListAdapter(
                activity as Context,
                this,
                arrayListImage,
                arrayStringName
            )
        }
        service_list.adapter = serviceAdapter

        // Check the contacts permission, requesting it when needed
        fetchContacts()
    }

    /**
     * Any exception from the helper records contacts as unavailable rather than propagating.
     * Callers of the cache therefore always see false after a failure, never a stale true.
     */
    private fun fetchContacts() {
        val contactPermissionHelper = try {
            PermissionHelper.with(activity)
        } catch (e: Exception){
            IPNCache.getInstance().setContactPermissionAvailable(false)
            return
        }
        try {
            // No need to ask means the permission is already usable, so it is marked available
            // without prompting.
            if (!contactPermissionHelper.shouldAskPermission("android.permission.READ_CONTACTS")) {
                IPNCache.getInstance().setContactPermissionAvailable(true)
                return
            }
        } catch (e: Exception){
            IPNCache.getInstance().setContactPermissionAvailable(false)
            return
        }
        val contactPermissionHelper1 = try {
            PermissionHelper.with(activity)
        } catch (e: Exception){
            IPNCache.getInstance().setContactPermissionAvailable(false)
            return
        }
        try {
            // The flag becomes true only inside this callback. If the callback never runs, this
            // method leaves the flag unchanged.
            contactPermissionHelper1.requestContactPermission("android.permission.READ_CONTACTS") {
                IPNCache.getInstance().setContactPermissionAvailable(true)
            }
        } catch (e: Exception){
            IPNCache.getInstance().setContactPermissionAvailable(false)
            return
        }


    }
}
