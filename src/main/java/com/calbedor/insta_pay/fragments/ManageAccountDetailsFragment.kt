/*
 * Shows one linked bank account and runs its actions: mini statement, balance, PIN change, PIN set
 * or reset, address creation, transaction history and deletion. Each click builds a request object
 * and hands it to the ServiceUpdateListener singleton. Replies come back through
 * onCommonLibResponse, onSuccessResponse and onFailureResponse, and each of them switches on the
 * integer request type. The account on screen is the companion's acc, which newInstance sets
 * before the view is built and which is replaced when a refreshed account list arrives; updateUI
 * repaints the screen from it.
 */
package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalbetix.meezapaysl.vo.SLDisplayData
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.DeleteBottomSheet
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.utils.ToastUtil
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.CustomerBankAccounts
import com.calbedor.oliveipn.transport.model.InitiateCred
import com.calbedor.oliveipn.transport.model.SaveAccount
import com.calbedor.oliveipn.transport.model.TranHistory
import com.calbedor.oliveipn.transport.model.TransactionData
import com.calbedor.oliveipn.transport.model.TxnHistoryRequest

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlin.jvm.JvmStatic

/**
 * Implements the click, list, service-update and bottom-sheet callbacks itself, so one instance is
 * passed as the listener to all of them.
 */
class ManageAccountDetailsFragment : BaseFragment(), View.OnClickListener,
        OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification, OnBottomSheetListener {

    /**
     * Every lateinit view below is bound in onCreateView, so reading one before the view exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var psp_ipa: OliveTextView
    lateinit var reset_pin: OliveTextView
    lateinit var set_default_layout: OliveTextView
    lateinit var mini_state_layout: ConstraintLayout
    lateinit var check_balance_layout: ConstraintLayout
    lateinit var transaction_layout: ConstraintLayout
    lateinit var reset_layout: ConstraintLayout
    lateinit var change_layout: ConstraintLayout
    lateinit var delete_layout: ConstraintLayout
    lateinit var account_name: OliveTextView
    lateinit var text_bank: OliveTextView
    lateinit var ac_type: OliveTextView
    lateinit var back_arrow: ImageView
    lateinit var bank_logo: ImageView
    lateinit var go_back: RelativeLayout
    /**
     * These are overlay views. showDisabledViews shows view1, view2, view3 and view5, and
     * enableViews hides them; view4 and view6 are only looked up.
     */
    lateinit var view1: View
    lateinit var view2: View
    lateinit var view3: View
    lateinit var view4: View
    lateinit var view5: View
    lateinit var view6: View
    /**
     * Starts false and is changed only by updateUI, so it follows the hasIPNPIN value of the
     * account painted last.
     */
    var isAccountInactive = false

    override fun onResume() {
        setScreenName(26, getString(R.string.manage_accounts))
        super.onResume()
        // Registers this fragment again with the shared listener each time it comes back to the
        // foreground, so replies to requests it sends are delivered here.
        ServiceUpdateListener.getInstance().setListener(this)
        val request = TxnHistoryRequest()
        request.pageNo = 1
        request.uid = acc.uid
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.manage_account_details_layout, container, false)
        psp_ipa = view.findViewById(R.id.psp_ipa)
        ac_type = view.findViewById(R.id.ac_type)
        reset_pin = view.findViewById(R.id.reset_pin)
        set_default_layout = view.findViewById(R.id.set_default_layout)
        mini_state_layout = view.findViewById(R.id.mini_state_layout)
        check_balance_layout = view.findViewById(R.id.check_balance_layout)
        transaction_layout = view.findViewById(R.id.transaction_layout)
        reset_layout = view.findViewById(R.id.reset_layout)
        change_layout = view.findViewById(R.id.change_layout)
        delete_layout = view.findViewById(R.id.delete_layout)
        go_back = view.findViewById(R.id.go_back)
        account_name = view.findViewById(R.id.title_text)
        text_bank = view.findViewById(R.id.text_bank)
        back_arrow = view.findViewById(R.id.back_arrow)
        view1 = view.findViewById(R.id.view1)
        view2 = view.findViewById(R.id.view2)
        view3 = view.findViewById(R.id.view3)
        view4 = view.findViewById(R.id.view4)
        view5 = view.findViewById(R.id.view5)
        view6 = view.findViewById(R.id.view6)
        bank_logo = view.findViewById(R.id.bank_logo)
        set_default_layout.setOnClickListener(this)
        mini_state_layout.setOnClickListener(this)
        check_balance_layout.setOnClickListener(this)
        transaction_layout.setOnClickListener(this)
        reset_layout.setOnClickListener(this)
        change_layout.setOnClickListener(this)
        delete_layout.setOnClickListener(this)
        go_back.setOnClickListener(this)
        reset_pin.setOnClickListener(this)
        // Runs only after every view is bound, because updateUI writes to the logo, the text views
        // and the overlay views.
        updateUI(acc)
        // isArabic comes from BaseFragment. In that case the back arrow becomes the
        // forward-pointing icon and the three info texts are right-aligned for right-to-left
        // reading.
        if (isArabic) {
            back_arrow.setImageResource(R.drawable.ic_arrow_forward)
            text_bank.gravity = Gravity.RIGHT
            psp_ipa.gravity = Gravity.RIGHT
            ac_type.gravity = Gravity.RIGHT
        }
        return view
    }

    /**
     * Disables only the four rows that need a PIN. Set default, reset PIN, delete and back stay
     * clickable, so a user without a PIN can still set one or remove the account.
     */
    private fun showDisabledViews() {
        view1.visibility = View.VISIBLE
        view2.visibility = View.VISIBLE
        view3.visibility = View.VISIBLE
        view5.visibility = View.VISIBLE
        mini_state_layout.isClickable = false
        check_balance_layout.isClickable = false
        transaction_layout.isClickable = false
        change_layout.isClickable = false
    }

    /**
     * Exact reverse of showDisabledViews; updateUI picks one of the two from hasIPNPIN.
     */
    private fun enableViews() {
        view1.visibility = View.GONE
        view2.visibility = View.GONE
        view3.visibility = View.GONE
        view5.visibility = View.GONE
        mini_state_layout.isClickable = true
        check_balance_layout.isClickable = true
        transaction_layout.isClickable = true
        change_layout.isClickable = true
    }

    override fun onClick(v: View?) {
        // Dispatches on the clicked view's id. A null view makes v!! throw. Every branch except
        // transaction_layout and go_back first asks canProceessButton and does nothing when it
        // returns false.
        when (v!!.id) {
            R.id.set_default_layout -> {
                if (!canProceessButton(R.id.set_default_layout)) return
                // Any running progress is stopped here because validateIPA shows a fresh one at
                // once.
                DialogUtil.stopProgressDisplay()
                validateIPA()
            }
            R.id.mini_state_layout -> {
                if (!canProceessButton(R.id.mini_state_layout)) return
                // Sends the request only for an ACTIVE account that has a PIN ("Y"). Both failed
                // checks show the same in_active_msg toast.
                if (acc.status.equals("ACTIVE")) {
                    // mini statement request to activity
                    if (acc.hasIPNPIN.equals("Y")){
                        // initiateCred is a field, so it is rebuilt on each send and always holds
                        // the credentials of the latest request.
                        initiateCred = InitiateCred()
                        initiateCred.account = acc
                        initiateCred.keys = IPNCache.getInstance().listKeys
                        ServiceUpdateListener.getInstance(activity).passData(
                            OliveRequest(
                                26,
                                536, initiateCred
                            )
                        )
                    }else{
                        Toast.makeText(activity, getString(R.string.in_active_msg), Toast.LENGTH_SHORT).show()
                    }
                } else Toast.makeText(activity, getString(R.string.in_active_msg), Toast.LENGTH_SHORT).show()
            }
            R.id.check_balance_layout -> {
                if (!canProceessButton(R.id.check_balance_layout)) return
                if (acc.status.equals("ACTIVE")) {
                    // balance inquiry request to activity
                    if (acc.hasIPNPIN.equals("Y")){
                        initiateCred = InitiateCred()
                        initiateCred.account = acc
                        initiateCred.keys = IPNCache.getInstance().listKeys
                        ServiceUpdateListener.getInstance(activity).passData(
                            OliveRequest(
                                26,
                                520, initiateCred
                            )
                        )
                    }else{
                        Toast.makeText(activity, getString(R.string.in_active_msg), Toast.LENGTH_SHORT).show()
                    }

                } else {
                    Toast.makeText(activity, getString(R.string.in_active_msg), Toast.LENGTH_SHORT).show()
                }
            }
            R.id.transaction_layout -> {
                val data = TransactionData()
                // Puts the chosen account's uid into the cached TransactionData before asking the
                // host (id 8) to switch screens. With no mListener the safe call does nothing.
                data.selectedAcc = acc.uid
                IPNCache.getInstance().setTransactionData(data)
                mListener?.onFragmentInteraction(8, null)
            }
            R.id.reset_layout -> {
                if (!canProceessButton(R.id.reset_layout)) return
                // Has no status check, because initiateOTPProcess picks the purpose from
                // isAccountInactive.
                initiateOTPProcess()
            }
            R.id.change_layout -> {
                if (!canProceessButton(R.id.change_layout)) return
                if (acc.status.equals("ACTIVE")) {
                    if (acc.hasIPNPIN.equals("Y")) {
                        initiateCred = InitiateCred()
                        // Unlike the mini statement and balance requests, this one gets a fresh
                        // transaction id from OliveUtils.
                        initiateCred.txnId = OliveUtils.getTranid()
                        initiateCred.account = acc as Account
                        initiateCred.keys = IPNCache.getInstance().listKeys
                        ServiceUpdateListener.getInstance(activity)
                            .passData(OliveRequest(26, 512, initiateCred))
                    } else {
                        Toast.makeText(activity, getString(R.string.in_active_msg), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity, getString(R.string.in_active_msg), Toast.LENGTH_SHORT).show()
                }
            }
            R.id.delete_layout -> {
                if (!canProceessButton(R.id.delete_layout)) return
                // The bottom sheet receives this fragment as its listener, and its results come
                // back through onBottomSheetInteraction.
                dialogDeleteAccount(acc)
            }
            R.id.go_back -> {
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Builds a credential with a new transaction id and the cached keys and sends it as type 510.
     * handleErrorMessages calls it again when a 510 failure carries code CLRO, and each resend
     * gets another transaction id.
     */
    private fun initiateOTPProcess() {
        initiateCred = InitiateCred()
        initiateCred.account = acc
        initiateCred.txnId = OliveUtils.getTranid()
        initiateCred.keys = IPNCache.getInstance().listKeys
        if (isAccountInactive) {
            initiateCred.purpose = "ENROLLMENT"
        } else {
            initiateCred.purpose = "FORGETIPNPIN"
        }
        ServiceUpdateListener.getInstance(activity)
                .passData(OliveRequest(26, 510, initiateCred))
    }

    /**
     * Wraps the current account in SaveAccount and sends it as type 23. The progress shown here is
     * stopped by the type 23 branch of onSuccessResponse or by onFailureResponse.
     */
    fun validateIPA() {
        val accounts = acc as Account
        val saveAccount = SaveAccount()
        saveAccount.account = accounts
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity).passData(
            OliveRequest(26, 23, saveAccount)
        )
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        // request!! throws on a null request. Each handled branch stops the progress display
        // first; types without a branch are ignored.
        when (request!!.requestType) {
            36 -> {
                DialogUtil.stopProgressDisplay()
                val displayData= SLDisplayData()
                displayData.displayType="MINISTATEMENT"
                // Kotlin's toString on a null value gives the text "null", so a missing payload
                // becomes that string rather than an exception.
                displayData.encryptedData=data?.data.toString()
                // The language comes from the value stored under "Saved Locale", so the statement
                // screen follows the app's chosen language.
                displayData.language=DatabaseManager.getInstance().getStringForKey(
                    "Saved Locale"
                )
                displayData.accountNo=acc.maskedAccNo
                displayData.bankName=acc.bankName
                displayData.accountSubType = acc.subAccType
                ServiceUpdateListener.getInstance(activity).displaySLScreen(
                    OliveRequest(
                        10,
                        636, displayData
                    )
                )
            }
            20 -> {
                DialogUtil.stopProgressDisplay()
                val displayData= SLDisplayData()
                displayData.displayType="BALANCE"
                // Same assembly as the mini statement branch, but the display type is BALANCE.
                displayData.encryptedData=data?.data.toString()
                displayData.language=DatabaseManager.getInstance().getStringForKey(
                    "Saved Locale"
                )
                displayData.accountNo=acc.maskedAccNo
                displayData.bankName=acc.bankName
                displayData.accountSubType = acc.subAccType
                ServiceUpdateListener.getInstance(activity).displaySLScreen(
                    OliveRequest(
                        26,
                        620, displayData
                    )
                )
            }
            10 -> {
                DialogUtil.stopProgressDisplay()
                // Flags the cached accounts for refresh. It then builds a new credential with its
                // own transaction id and sends it as type 511, passing along the response payload
                // as the otp when present. data!! throws if the result is null.
                IPNCache.getInstance().setRefreshAccounts(true)
                val cred = InitiateCred()
                cred.account = acc as Account
                cred.txnId = OliveUtils.getTranid()
                cred.keys = IPNCache.getInstance().listKeys
                val otp = data!!.data
                if (otp != null) {
                    cred.otp = otp.toString()
                }
                DialogUtil.displayProgress(activity)
                ServiceUpdateListener.getInstance(activity)
                        .passData(
                                OliveRequest(
                                        26,
                                        511,
                                        cred
                                )
                        )
            }
            11 -> {
                DialogUtil.stopProgressDisplay()
                // Formats the current date as a two-digit day, two-digit month and four-digit
                // year, joined by dashes. Only the non-wallet message shows it.
                val sdf = DateTimeFormatter
                    .ofPattern("dd-MM-yyyy")
                val LocalDate = LocalDateTime.now()
                val dt = LocalDate.format(sdf)
                // WALLET and CARD accounts get a message without the date; every other type gets
                // mpin_success with the date filled in. In both cases OK refetches the accounts as
                // type 13, and its success repaints this screen.
                if (acc.accounttype.equals("WALLET") || acc.accounttype.equals("CARD")) {
                    DialogUtil.showDialogWithOneButton(
                        activity, "", getString(R.string.wallet_mpin_success),
                        getString(R.string.ok)
                    ) {
                        DialogUtil.dismissDialog()
                        ServiceUpdateListener.getInstance()
                                .fetchMyAccounts(true, OliveRequest(26, 13, null))
                    }
                } else {
                    DialogUtil.showDialogWithOneButton(
                        activity, "", getString(R.string.mpin_success, dt),
                        getString(R.string.ok)
                    ) {
                        DialogUtil.dismissDialog()
                        ServiceUpdateListener.getInstance()
                                .fetchMyAccounts(true, OliveRequest(26, 13, null))
                    }
                }
            }
            12 -> {
                DialogUtil.stopProgressDisplay()
                // Refetches the accounts as soon as the change succeeds, and again when the user
                // presses OK.
                ServiceUpdateListener.getInstance()
                    .fetchMyAccounts(true, OliveRequest(26, 13, null))
                DialogUtil.showDialogWithOneButton(activity, "", getString(R.string.change_pin_successful), getString(R.string.ok),{
                    ServiceUpdateListener.getInstance()
                        .fetchMyAccounts(true, OliveRequest(6, 13, null))
                    DialogUtil.dismissDialog()
                })
            }
            23 -> {
                DialogUtil.stopProgressDisplay()
                DialogUtil.showDialogWithOneButton(mActivity, "", getString(R.string.ipa_successfully_created),
                    getString(R.string.ok))
                {
                    DialogUtil.dismissDialog()
                    // Progress is shown again before the refetch, and the type 13 branch below
                    // stops it.
                    DialogUtil.displayProgress(activity)
                    ServiceUpdateListener.getInstance().fetchMyAccounts(true, OliveRequest(26, 13, null))
                }
            }
            35 -> {
                DialogUtil.stopProgressDisplay()
                ServiceUpdateListener.getInstance().fetchMyAccounts(true, OliveRequest(26, 13, null))
            }
            13 -> {
                DialogUtil.stopProgressDisplay()
                // The cast throws ClassCastException if the payload is not a list. Matching then
                // walks the cache's WITH_IPA accounts, not this list.
                val accounts = (data!!.data
                        as ArrayList<CustomerBankAccounts>)
                for (account in IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.WITH_IPA)) {
                    // Only an account with the same ipa replaces acc. With no match acc stays as
                    // it was, and with several matches each one repaints and the last wins.
                    if (acc.ipa == account.ipa) {
                        acc = account
                        updateUI(acc)
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun updateUI(account: Account) {
        // Uses the cached bitmap for the account's bank id and falls back to the generic bank icon
        // when the cache has none.
        if (IPNCache.getInstance().getImageFromBankId(account.bankId) != null) {
            bank_logo.setImageBitmap(IPNCache.getInstance().getImageFromBankId(account.bankId))
        } else {
            bank_logo.setImageResource(R.drawable.bank_ic)
        }
        account_name.text = account.bankName
        text_bank.text = account.bankName
        psp_ipa.text = account.ipa
        // Capitalises subAccType and appends the last eight characters of the masked number. For
        // example "SAVINGS" and "XXXXXXXX12345678" give "Savings 12345678". subAccType must be
        // non-empty and maskedAccNo at least eight characters long, or substring throws.
        ac_type.text = account.subAccType.substring(0, 1).uppercase(Locale.ROOT) + account.subAccType.substring(1).lowercase(
            Locale.ROOT
        ) + " " + account.maskedAccNo.substring(account.maskedAccNo.length - 8)
        // "Y" means a PIN exists: the label offers a reset and all rows are enabled. Anything else
        // offers to set a PIN and disables the PIN-only rows.
        if (account.hasIPNPIN.equals("Y")) {
            reset_pin.text = getString(R.string.reset_pin)
            isAccountInactive = false
            enableViews()
        } else {
            reset_pin.text = getString(R.string.set_ipn_pin)
            // Set to true here and cleared above, and it decides whether initiateOTPProcess asks
            // for ENROLLMENT or FORGETIPNPIN.
            isAccountInactive = true
            showDisabledViews()
        }
    }

    override fun onFailureResponse(request: OliveRequest, data: Result<*>?) {
        // Runs BaseFragment's shared failure handling first, then the type-specific messages. The
        // progress display is stopped last, whatever the type.
        processFailureConditions(request, data)
        handleErrorMessages(request, data)
        DialogUtil.stopProgressDisplay()
    }

    private fun handleErrorMessages(request: OliveRequest, data: Result<*>?) {
        // Types 11, 12, 20 and 36 show the server's result text in a one-button dialog. For 510,
        // data!! throws on a null result, and only code CLRO triggers a resend. Other types show
        // nothing here.
        when (request.requestType) {
            11 -> {
                DialogUtil.showDialogWithOneButton(activity, "", data?.result,    getString(R.string.ok)) { DialogUtil.dismissDialog() }
            }
            12 -> {
                DialogUtil.showDialogWithOneButton(activity, "", data?.result, getString(R.string.ok)) { DialogUtil.dismissDialog() }
            }
            //handle balance and mini statement request error messages
            20, 36 -> {
                DialogUtil.showDialogWithOneButton(activity, "", data?.result, getString(R.string.ok)) { DialogUtil.dismissDialog() }
            }
            510 -> {
                if (data!!.code.equals("CLRO")) {
                    initiateOTPProcess()
                }
            }
        }
    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {
        // Each known type shows progress and forwards the payload unchanged as a request of the
        // same type, so its reply comes back to the matching branch of onSuccessResponse or to
        // onFailureResponse. Unknown types are ignored.
        when (reqType) {
            36 -> {
                DialogUtil.displayProgress(mActivity)
                ServiceUpdateListener.getInstance(mActivity).passData(OliveRequest(26, 36, data))
            }
            20 -> {
                DialogUtil.displayProgress(mActivity)
                ServiceUpdateListener.getInstance(mActivity).passData(OliveRequest(26, 20, data))
            }
            23 -> {
                DialogUtil.displayProgress((activity))
                ServiceUpdateListener.getInstance((activity)).passData(
                    OliveRequest(
                        26,
                        23, data
                    )
                )
            }
            10 -> {
                DialogUtil.displayProgress(mActivity)
                ServiceUpdateListener.getInstance(mActivity).passData(OliveRequest(26, 10, data))
            }
            11 -> {
                DialogUtil.displayProgress(mActivity)
                ServiceUpdateListener.getInstance(mActivity).passData(OliveRequest(26, 11, data))
            }
            12 -> {
                DialogUtil.displayProgress(mActivity)
                ServiceUpdateListener.getInstance(mActivity).passData(OliveRequest(26, 12, data))
            }
        }
    }

    /**
     * acc lives in the companion, so every instance reads and writes the same account. The latest
     * newInstance call decides what any live instance shows.
     */
    companion object {
        // Account shown by the fragment, set through newInstance
        private var acc=Account()
        /**
         * The account is passed only through the companion field, not through fragment arguments.
         */
        @JvmStatic
        fun newInstance(ac: Account): ManageAccountDetailsFragment {
            val f = ManageAccountDetailsFragment()
            acc = ac
            return f
        }
    }

    /**
     * Must be assigned before it is read. Every sender above assigns it just before calling
     * passData.
     */
    lateinit var initiateCred: InitiateCred
    /**
     * newInstance's result is forced with !!, so a null sheet throws. The sheet is shown through
     * the activity's support fragment manager.
     */
    fun dialogDeleteAccount(ac: Account) {
        val dialog = DeleteBottomSheet.newInstance(ac,this)!!
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    override fun onListItemSelected(itemId: Int, data: Any?) {
        // Accepts only a TranHistory. Any other payload, or null, becomes null, and the !! on the
        // next line throws NullPointerException before the host is told (id 9).
        val history =if (data is TranHistory) data else null
        history!!
        mListener?.onFragmentInteraction(9, history)
    }

    /**
     * Action-specific selection and long clicks are intentionally ignored on this screen.
     */
    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {}
    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {}
    override fun onBottomSheetInteraction(fragmentId: Int, data: Any?, request: Any?) {
        // Takes the listener back first, so replies to later requests reach this fragment again
        // after the sheet.
        ServiceUpdateListener.getInstance().setListener(this)
        when (fragmentId) {
            // 100 toasts the result text only when processFailureConditions reports it did not
            // handle the failure. 101 toasts the result directly, 911 goes back, and any other id
            // only re-registers.
            100 -> {
                val reqObj = request as OliveRequest
                val result = data as Result<*>?
                if (!processFailureConditions(reqObj, result)) DialogUtil.showToast(activity, result?.result)
            }
            101 -> {
                val result = data as Result<*>
                ToastUtil.toastShort(requireActivity(), result.result.toString())
            }
            911 -> requireActivity().onBackPressed()
        }
    }

}
