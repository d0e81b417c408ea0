/*
 * Shows the user's saved favourites in a searchable list and lets them delete or edit entries.
 * Each resume registers the fragment as the shared service listener and sends request type 30. The
 * success callback caches the returned list in IPNCache and draws it through updateBeneList.
 * Search text filters that cached copy. A star tap sends a delete (type 29), and its success
 * triggers a fresh type 30 fetch. An edit tap builds a BeneIpaDetails and opens a bottom sheet,
 * whose callback re-registers this fragment and redraws from the cache.
 */
package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.adapter.BeneficiaryListAdapter
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.models.BeneIpaDetails
import com.calbedor.insta_pay.models.BeneLists
import com.calbedor.insta_pay.utils.ToastUtil
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.BeneIpa
import com.calbedor.oliveipn.transport.model.BeneRemoveReq

/**
 * The views below are lateinit and assigned in onCreateView, so updateBeneList and the search
 * watcher must only run after that.
 */
class BeneficiaryListFragment : BaseFragment(), OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification, OnBottomSheetListener {

    lateinit var mTitle: OliveTextView
    lateinit var bene_list: RecyclerView
    lateinit var search_vpa: OliveEditText
    lateinit var add_bene: RelativeLayout
    lateinit var no_favorites: LinearLayout
    lateinit var go_back: RelativeLayout
    lateinit var back_arrow: ImageView

    override fun onResume() {
        setScreenName(19, getString(R.string.favorites))
        super.onResume()
        // The listener is set before passData, so the type 30 response reaches onSuccessResponse
        // here. The progress dialog shown next stays until that response or onFailureResponse
        // stops it.
        ServiceUpdateListener.getInstance().setListener(this)
        DialogUtil.displayProgress(activity)
        // request type 30 fetches the favourites list
        ServiceUpdateListener.getInstance(activity).passData(OliveRequest(3, 30, null))
    }

    /**
     * Redraws from the cache only when it holds entries. With an empty cache, the list and empty
     * view keep whatever state they had.
     */
    fun UpdateList() {
        val beneList = IPNCache.getInstance().getBeneList()
        if(beneList.size > 0) {
            updateBeneList(beneList, 4)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view =  inflater.inflate(R.layout.fragment_favourite_list, container, false)
        bene_list = view.findViewById(R.id.bene_list)
        bene_list.setNestedScrollingEnabled(false)
        add_bene  = view.findViewById(R.id.add_bene)
        search_vpa = view.findViewById(R.id.search_vpa)
        no_favorites = view.findViewById(R.id.no_favorites)
        back_arrow = view.findViewById(R.id.back_arrow)
        go_back = view.findViewById(R.id.go_back)
        mTitle = view.findViewById(R.id.title_text);
        mTitle.setText(getResources().getString(R.string.favorites))

        go_back.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Every text change rebuilds the adapter through updateList, with no debounce.
        search_vpa.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateList(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        add_bene.setOnClickListener{
            // The sheet receives this fragment, which implements OnBottomSheetListener.
            val addBeneFragment = AddBeneFragment.newInstance(this)
            addBeneFragment!!.show(requireActivity().supportFragmentManager, addBeneFragment.tag)
        }

        // Arabic reads right to left, so the back control shows a forward-pointing arrow.
        if (isArabic) {
            back_arrow.setImageResource(R.drawable.ic_arrow_forward)
        }

        return view
    }

    /**
     * Filters the cached list by a case-insensitive substring test on each BeneIpa's toString().
     * For example, "ali" keeps an entry whose string contains "Ali". An empty query shows the
     * whole cache, and a null cache leaves the screen unchanged.
     */
    private fun updateList(search_string: String) {
        val allBeneList = IPNCache.getInstance().getBeneList()
        allBeneList?.let {
            if(TextUtils.isEmpty(search_string)) {
                updateBeneList(allBeneList, 4)
            } else {
                val updated_beneList = ArrayList<BeneIpa>()
                for(ben_vpa in allBeneList) {
                    if(ben_vpa.toString().lowercase().contains(search_string.lowercase())) {
                        updated_beneList.add(ben_vpa)
                    }
                }
                updateBeneList(updated_beneList, 4)
            }
        }
    }

    /**
     * Builds a new layout manager and adapter on each call rather than updating the old ones. An
     * empty list hides the RecyclerView and shows the no_favorites view instead. tabindex is
     * passed straight to the adapter.
     */
    fun updateBeneList(beneList: ArrayList<BeneIpa>, tabindex: Int) {
        if(beneList.size > 0) {
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            val lstAdapter =
                BeneficiaryListAdapter(requireActivity(), this, beneList, tabindex)
            bene_list.layoutManager = layoutManager
            bene_list.adapter = lstAdapter
            bene_list.setVisibility(View.VISIBLE)
            no_favorites.setVisibility(View.GONE)
        } else {
            bene_list.setVisibility(View.GONE)
            no_favorites.setVisibility(View.VISIBLE)
        }
    }

    /**
     * This overload does nothing. Only the two-argument overload below handles row actions.
     */
    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {

    }

    override fun onListItemSelected(itemId: Int, data: Any?) {
        when(itemId) {
            // A star tap removes the favourite. A type 29 request carries only its beneId, and the
            // outcome arrives in onSuccessResponse or onFailureResponse.
            R.id.starfav -> {
                val beneIpa = data as BeneIpa
                val beneRemoveReq = BeneRemoveReq()
                beneRemoveReq.beneId = beneIpa.beneId
                DialogUtil.displayProgress(activity)
                // request type 29 deletes a favourite
                ServiceUpdateListener.getInstance().passData(OliveRequest(19, 29, beneRemoveReq))
            }
            // The edit list gets one BeneLists row per non-empty identifier, in the order IPA,
            // mobile, card, then account. An entry with none of them yields an empty list.
            R.id.edit_fav -> {
                val beneIpa = data as BeneIpa
                var bene_edit_list = ArrayList<BeneLists>()
                var beneDetails = BeneIpaDetails()

                if(!TextUtils.isEmpty(beneIpa.ipa)) {
                    var bene_stat = BeneLists()
                    bene_stat.setTitle(getString(R.string.ipa))
                    bene_stat.setIpa(beneIpa.ipa)
                    bene_edit_list.add(bene_stat)
                }

                if(!TextUtils.isEmpty((beneIpa.mobileNumber))) {
                    var bene_stat = BeneLists()
                    bene_stat.setTitle(getString(R.string.mobile_no))
                    bene_stat.setIpa(beneIpa.mobileNumber)
                    bene_edit_list.add(bene_stat)
                }

                if(!TextUtils.isEmpty((beneIpa.cardNumber))) {
                    var bene_stat = BeneLists()
                    bene_stat.setTitle(getString(R.string.card_no))
                    bene_stat.setIpa(beneIpa.cardNumber)
                    bene_edit_list.add(bene_stat)
                }

                if(!TextUtils.isEmpty(beneIpa.accountNumber)) {
                    val accountNumber = beneIpa.accountNumber
                    // Accounts starting with "EG" get their lookup key from
                    // getIbanAccountNumberFromIpa; other accounts use getBankId. In both branches
                    // the row is added only when that key is non-null and non-empty, so an account
                    // whose key cannot be derived is left out of the edit sheet.
                    if(accountNumber.startsWith("EG")) {
                        var bene_stat = BeneLists()
                        bene_stat.setTitle(getString(R.string.bank_account))
                        bene_stat.setIpa(accountNumber)
                        val IBAN = Utils.getIbanAccountNumberFromIpa(beneIpa.accountNumber)
                        IBAN?.let { iban ->
                            if(!TextUtils.isEmpty(iban)) {
                                val bankName = IPNCache.getInstance().findBankName(iban)
                                // The bank name is set only when the fragment's view contains an
                                // R.id.bankname view; otherwise the row gets an empty string.
                                bene_stat.setBankName(if (getView()?.findViewById<View>(R.id.bankname) == null) "" else bankName)
                                bene_edit_list.add(bene_stat)
                            }
                        }
                    } else {
                        var bene_stat = BeneLists()
                        bene_stat.setTitle(getString(R.string.bank_account))
                        bene_stat.setIpa(accountNumber)
                        var bank_id = Utils.getBankId(beneIpa.accountNumber)
                        bank_id?.let { bankid ->
                            if(!TextUtils.isEmpty(bankid)) {
                                val bankName = IPNCache.getInstance().findBankName(bankid)
                                bene_stat.setBankName(
                                    if (getView()?.findViewById<View>(R.id.bankname) == null) ""
                                    else (bankName))
                                bene_edit_list.add(bene_stat)
                            }
                        }
                    }
                }
                beneDetails.setName(beneIpa.name)
                // A null or empty preferred amount is sent to the sheet as "".
                if(!TextUtils.isEmpty(beneIpa.prefAmount)) {
                    beneDetails.setPrefAmount(beneIpa.prefAmount)
                } else {
                    beneDetails.setPrefAmount("")
                }

                // An entry without a beneId is given one from OliveUtils.getTranid().
                if(!TextUtils.isEmpty(beneIpa.beneId)) {
                    beneDetails.setBeneId(beneIpa.beneId)
                } else {
                    beneDetails.setBeneId(OliveUtils.getTranid())
                }
                beneDetails.setBeneList(bene_edit_list)
                val edit_fav_sheet = EditFavouriteFragment.newInstance(beneDetails, this)
                edit_fav_sheet.show(requireActivity().supportFragmentManager, edit_fav_sheet.tag)
            }
        }
    }

    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {

    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        // A null request throws here, because of the !! operator.
        when(request!!.getRequestType()) {
            // The delete branch does not stop the progress dialog. It re-requests type 30, and
            // that branch stops it.
            29-> {
                ToastUtil.toastShort(context, getString(R.string.favourite_delete_success))
                ServiceUpdateListener.getInstance(activity).passData(OliveRequest(3, 30, null))
            }
            30-> {
                DialogUtil.stopProgressDisplay()
                // The payload is cast unchecked to ArrayList<BeneIpa>. A null data throws, and a
                // payload of another type fails when its elements are read.
                val beneList = data!!.getData() as ArrayList<BeneIpa>
                // Caching before drawing lets search filtering and UpdateList work on this latest
                // list.
                IPNCache.getInstance().setBeneList(beneList)
                updateBeneList(beneList, 4)
            }
        }
    }

    override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        // When processFailureConditions returns true, the failure counts as handled and no toast
        // is shown. Otherwise the result text from data is shown, which may be null.
        if(processFailureConditions(request!!, data)) {
            return
        } else {
            DialogUtil.showToast(activity, data?.getResult())
        }
    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {

    }

    override fun onBottomSheetInteraction(requestType: Int, data: Any?, positiveData: Any?) {
        when(requestType) {
            // Both branches end up toasting the Result text. The first casts data to a non-null
            // Result, so a null data throws there. The second uses a safe call.
            100 -> {
                val request = positiveData as OliveRequest
                val result = data as Result<*>?
                if(processFailureConditions(request, result)) {
                    DialogUtil.showToast(activity, (data as Result<*>).getResult())
                } else {
                    val msg = result?.getResult()
                    DialogUtil.showToast(activity, msg)
                }
            }
            // Sheet codes 10 and 11 redraw from IPNCache without a new fetch. If the cache is
            // empty, UpdateList leaves the old list on screen.
            10, 11 -> {
                ServiceUpdateListener.getInstance(activity).setListener(this)
                this.UpdateList()
            }
        }
        // The fragment is re-registered as the service listener for every requestType, including
        // ones the when block does not match. Later responses then come back here.
        ServiceUpdateListener.getInstance(activity).setListener(this);
    }

    companion object {
        @JvmStatic
        fun newInstance(): BeneficiaryListFragment {
            val fragment = BeneficiaryListFragment()
            return fragment
        }
    }
}
