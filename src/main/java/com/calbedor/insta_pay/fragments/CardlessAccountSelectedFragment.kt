/*
 * Lets the user pick an account address from a spinner and enter an amount, checks the amount and
 * sends an InitiateCred request through ServiceUpdateListener. The fragment registers itself as
 * that listener's callback on each resume, so replies come back through onCommonLibResponse,
 * onSuccessResponse and onFailureResponse. Confirm sends request type 510. A shared-library reply
 * of type 10 shows progress and is passed on as request type 10. A successful type-10 response
 * builds an OTP display payload from acc and sends it with type 610. Account lists are read from
 * IPNCache once, when the view is created.
 */
package com.calbedor.insta_pay.fragments

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Toast
import com.zalbetix.meezapaysl.vo.SLDisplayData
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.adapter.AccountVpaItem
import com.calbedor.insta_pay.adapter.IpaListAdapter
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveButton
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveSpinner
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.CustomerBankAccounts
import com.calbedor.oliveipn.transport.model.InitiateCred

class CardlessAccountSelectedFragment : BaseFragment(), View.OnClickListener,
    ServiceUpdateListener.ServiceUpdateNotification {
    lateinit var spinner_select: LinearLayout
    lateinit var spinner_select_vpa: OliveSpinner<AccountVpaItem>
    lateinit var btn_confirm: OliveButton
    lateinit var edit_amount: OliveEditText
    var ipaListAdapter: IpaListAdapter? = null
    var selectedVpa: AccountVpaItem? = null
    var acc: Account? = null
    var bankAccounts: ArrayList<CustomerBankAccounts>? = null
    override fun onResume() {
        // The screen name is set before super.onResume, and the listener is registered after it,
        // so this fragment takes over the service callbacks on every resume.
        setScreenName(18, getString(R.string.card_less_nservices))
        super.onResume()
        ServiceUpdateListener.getInstance().setListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.ip_card_less_account_selection, container, false)
        spinner_select = view.findViewById(R.id.spinner_select)
        spinner_select_vpa = view.findViewById(R.id.spinner_select_vpa)
        btn_confirm = view.findViewById(R.id.btn_confirm)
        edit_amount = view.findViewById(R.id.edit_amount)
        // Bank accounts are read once, when the view is created. Nothing in this class refreshes
        // them later.
        bankAccounts = IPNCache.getInstance().myBankAccounts
        updateVpaAdapter(bankAccounts)
        // Preselects the ipa of the first active IPA account. getValueFromVpa needs
        // ipaListAdapter, which updateVpaAdapter builds only from a non-empty bankAccounts list.
        val accounts = IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.ACTIVE_IPA)
        if (accounts != null && accounts.size > 0) {
            spinner_select_vpa.setValue(
                ipaListAdapter!!.getValueFromVpa(
                    accounts[0].ipa
                )
            ) { item -> item.ipa }
        } else
            Toast.makeText(
                activity,
                getString(R.string.no_accounts_found_click_here_to_add_an_account),
                Toast.LENGTH_SHORT
            ).show()
        val spinner = spinner_select_vpa.spinner
        // Selection changes are handled by a separate listener object that holds this fragment.
        spinner.onItemSelectedListener = CardlessAccountSelectedFragmentOnItemSelectedListener(this)
        spinner_select.setOnClickListener(this)
        btn_confirm.setOnClickListener(this)
        return view
    }

    /**
     * On a null or empty list nothing happens and the spinner is left as it was. The first call
     * creates the adapter only while an activity is attached, and later calls refresh it through
     * updateBanks. The spinner defaults to the first item and shows each item's ipa.
     */
    private fun updateVpaAdapter(bankAccounts: ArrayList<CustomerBankAccounts>?) {
        if (bankAccounts != null && bankAccounts.size > 0) {
            val accountVpaItems: ArrayList<AccountVpaItem> = Utils.getVpaFromBankAccounts(bankAccounts)
            if (ipaListAdapter == null) ipaListAdapter =
                if (activity != null) IpaListAdapter(
                    activity as Context,
                    accountVpaItems
                ) else null else ipaListAdapter!!.updateBanks(accountVpaItems)
            spinner_select_vpa.initialize(accountVpaItems,
                accountVpaItems[0]
            ) { item -> item.ipa }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // The checks run in order and the first failure shows a toast and stops: empty,
            // leading dot, leading zero, then Utils.amountValid. For example "0.5" fails the
            // leading-zero check before amountValid runs, while "12.50" reaches the send path.
            R.id.btn_confirm -> if (TextUtils.isEmpty(edit_amount.text)) Toast.makeText(
                activity,
                getString(R.string.please_enter_amount),
                Toast.LENGTH_SHORT
            ).show() else if (edit_amount.text!!.startsWith(".")) Toast.makeText(
                activity,
                getString(R.string.amount_starts_dot),
                Toast.LENGTH_SHORT
            ).show() else if (edit_amount.text!!.startsWith("0")) Toast.makeText(
                activity,
                getString(R.string.amount_starts_zero),
                Toast.LENGTH_SHORT
            ).show() else if (!Utils.amountValid(edit_amount.text.toString())) Toast.makeText(
                activity,
                getString(R.string.amount_starts_format_worng),
                Toast.LENGTH_SHORT
            ).show() else {
                val amount = edit_amount.text.toString()
                val formattedAmount = Utils.getformattedAmount(amount.trim())
                // The 18-character limit applies to the formatted amount, but the request carries
                // the raw trimmed text.
                if (formattedAmount.length > 18) Toast.makeText(
                    activity,
                    getString(R.string.amount_length_exceed),
                    Toast.LENGTH_SHORT
                ).show() else {
                    val request = InitiateCred()
                    // The request takes acc exactly as it stands on this fragment at click time.
                    request.account = acc
                    request.keys = IPNCache.getInstance().listKeys
                    request.amount = edit_amount.text.toString().trim()
                    // Sent with 18 and type 510. Any reply arrives asynchronously through the
                    // callback methods below.
                    ServiceUpdateListener.getInstance(activity).passData(
                        OliveRequest(
                            18,
                            510,
                            request
                        )
                    )
                }
            }
            // Tapping the wrapper layout opens the dropdown only when the spinner has items.
            R.id.spinner_select -> if (spinner_select_vpa.spinner.count != 0) spinner_select_vpa.spinner.performClick()
        }
    }

    override fun onSuccessResponse(
        request: OliveRequest?,
        data: Result<*>?
    ) {
        // Only request type 10 is handled, and every other type is ignored. Both the progress
        // dialog and the display request depend on it.
        when (request!!.requestType) {
            10 -> {
                DialogUtil.stopProgressDisplay()
                val slDisplayData = SLDisplayData()
                slDisplayData.setDisplayType("OTP")
                // A null data makes the payload the string "null", because calling toString on a
                // null value returns that text.
                slDisplayData.setEncryptedData(data?.data.toString())
                slDisplayData.setLanguage(DatabaseManager.getInstance().getStringForKey("Saved Locale"))
                // acc must be set by this point, or the non-null assertion throws.
                slDisplayData.setBankName(acc!!.bankName)
                slDisplayData.setAccountNo(acc!!.maskedAccNo)
                slDisplayData.setAccountSubType(acc!!.subAccType)
                ServiceUpdateListener.getInstance(getmActivity()).displaySLScreen(
                    OliveRequest(
                        18,
                        610, slDisplayData
                    )
                )
            }
        }
    }

    override fun onFailureResponse(
        request: OliveRequest,
        data: Result<*>?
    ) {
        // A null data throws here. A message is shown only when a result is present, and progress
        // is stopped in both cases.
        if (data!!.result != null) DialogUtil.showToast(context, data.getResult())
        DialogUtil.stopProgressDisplay()
    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {
        when (reqType) {
            // Shows progress, then forwards the library data as request type 10. The success of
            // that request is picked up in onSuccessResponse, which stops the progress again.
            10 -> {
                DialogUtil.displayProgress(getmActivity())
                ServiceUpdateListener.getInstance(getmActivity()).passData(
                    OliveRequest(
                        18,
                        10, data
                    )
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): CardlessAccountSelectedFragment {
            return CardlessAccountSelectedFragment()
        }
    }
}
