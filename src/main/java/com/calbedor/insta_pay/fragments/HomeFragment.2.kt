package com.calbedor.insta_pay.fragments

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalbetix.meezapaysl.vo.CredMessage
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class HomeFragment : BaseFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification,
    View.OnClickListener {
    /**
     * These lateinit fields must be assigned before any read; reading one unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pending_list: RecyclerView
    lateinit var account_list: RecyclerView
    lateinit var keys: ArrayList<CredMessage>
    lateinit var layoutManager: LinearLayoutManager

}
