package com.calbedor.insta_pay.fragments

import android.view.View
import android.widget.ImageView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.model.Account

/**
 * A simple [Fragment] subclass.
 * Use the [HomeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HomeFragment : BaseFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification, View.OnClickListener {
    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {}
    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {}

    override fun onClick(p0: View?) {
        val transactionData = IPNCache.getInstance().transactionData
        // Each branch sends a numeric code to mListener, which must be attached here; unmatched
        // ids do nothing.
        when (p0!!.id) {
            R.id.manage_account -> {
                // Set tabMode before requesting screen code 6, so the cached value is already in
                // place when the host handles the request.
                transactionData.tabMode = 3
                mListener!!.onFragmentInteraction(6, null)
            }
            R.id.add_acc -> {
                mListener!!.onFragmentInteraction(5, null)
            }
            R.id.add_account_home -> {
                // Unlike add_acc and add_new_acc, this path clears the isFromRegistration flag
                // before requesting the same code 5.
                DatabaseManager.getInstance().setValueForKey("isFromRegistration", false)
                mListener!!.onFragmentInteraction(5, null)
            }

            R.id.tv_view_all_transactions -> {
                val transactionData = IPNCache.getInstance().transactionData
                // Reset the cached selectedAcc before requesting code 8, so a selection left from
                // earlier is not the value the host reads.
                transactionData.selectedAcc=""
                mListener!!.onFragmentInteraction(8, null)
            }
            R.id.notification_bell -> {
                mListener!!.onFragmentInteraction(30, null)
            }
            R.id.view_all_services -> {
                mListener!!.onFragmentInteraction(37, null)
            }
            R.id.view_all -> {
                mListener!!.onFragmentInteraction(16, null)
            }
            R.id.view_all_offers -> {
                mListener!!.onFragmentInteraction(43, null)
            }
            R.id.add_new_acc -> {
                mListener!!.onFragmentInteraction(5,null)

            }

            else -> {
            }
        }
    }
    private fun showAccountDetails(account: Account) {
        // Passes the account as data along with code 26.
        mListener!!.onFragmentInteraction(26, account)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment HomeFragment.
         */
        @JvmStatic
        fun newInstance(): HomeFragment {
            val fragment = HomeFragment()
            return fragment
        }
    }
    /**
     * Reading any of these before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var view_all_services: OliveTextView
    lateinit var view_all_offers: OliveTextView
    lateinit var view_all: OliveTextView
    lateinit var add_acc: OliveTextView
    lateinit var add_new_acc: ImageView
    lateinit var add_account_home: OliveTextView
    private lateinit var notification_bell: ImageView
}
