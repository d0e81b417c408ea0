/*
 * Shows the result of activating an account's IPA, read from the cached transaction data, and lets
 * the user finish or make that IPA the default. Requests go out through the ServiceUpdateListener
 * singleton, this fragment registers itself as its listener in onResume, and the request type of
 * each reply picks the branch in onSuccessResponse. Making the IPA the default goes through
 * validateIPA, which sends a type 23 request; its success refreshes the accounts, shows a
 * confirmation and then reports code 210 to mListener. Failures stop the progress display and show
 * a toast unless processFailureConditions handles them.
 */
package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.CustIpaResponse
import com.calbedor.oliveipn.transport.model.InitiateCred
import com.calbedor.oliveipn.transport.model.SaveAccount
import com.calbedor.oliveipn.transport.model.TransactionData

class AccountActivationStatusFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification {

    /**
     * Set from IPNCache in onCreateView; the click handler, validateIPA and the type 9 branch all
     * read its account, so it must be set before any of them run.
     */
    lateinit var transactionData: TransactionData
    lateinit var ipa_id: OliveTextView
    lateinit var info_text: OliveTextView
    lateinit var btn_finish: RelativeLayout
    lateinit var back_arrow: ImageView
    lateinit var initiateCred: InitiateCred


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_account_activation_status, container, false)
        this.transactionData = IPNCache.getInstance().transactionData
        // Asks for a fresh account list as soon as the view is built, before the user acts.
        ServiceUpdateListener.getInstance().fetchMyAccounts(true, OliveRequest(7, 13,null))

        btn_finish = rootView.findViewById(R.id.btn_finish)
        back_arrow = rootView.findViewById(R.id.back_arrow)
        ipa_id = rootView.findViewById(R.id.ipa_id)
        info_text=rootView.findViewById(R.id.info_text)
        // The IPA is inserted into the your_ipa_is string resource rather than shown raw.
        ipa_id.setText(getString(R.string.your_ipa_is,transactionData.account.ipa))

        val locale = DatabaseManager.getInstance().getStringForKey("Saved Locale")
        // With the saved locale "ar" the layout reads right to left, so the back arrow is swapped
        // for a right-pointing one.
        if (locale == "ar") {
            back_arrow.setImageResource(R.drawable.ic_arrow_right);
        }

        btn_finish.setOnClickListener {
            // An account whose isGi is "Y" finishes at once with code 210; any other value, null
            // included, first offers to make the IPA the default.
            if (transactionData.account.isGi.equals("Y")) {
                mListener!!.onFragmentUpdate(210, null)
            } else {
                DialogUtil.customDialog(getmActivity(),
                    getString(R.string.default_msg, transactionData.account.ipa),
                    getString(R.string.dialog_set_as_default),
                    {
                        DialogUtil.dismissDialog()
                        validateIPA(transactionData.account.ipa)
                    },
                    getString(R.string.skip),
                    {
                        DialogUtil.dismissDialog()
                        mListener!!.onFragmentUpdate(210, null)

                    })
            }
        }

        return rootView
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        when (request?.requestType) {
            // Type 12 replies refresh the accounts with a different first request argument (6)
            // than the other branches (7), then confirm the PIN change and finish with code 210.
            12 -> {
                DialogUtil.stopProgressDisplay()
                ServiceUpdateListener.getInstance().fetchMyAccounts(true, OliveRequest(6, 13,null))
                DialogUtil.showDialogWithOneButton(
                        activity, "", getString(R.string.change_pin_successful),
                        getString(R.string.ok), { DialogUtil.dismissDialog()
                    mListener!!.onFragmentUpdate(210, null)
                }
                )
            }

            9 -> {
                // The cast and data!! throw if the reply carries no CustIpaResponse.
                val custIpaResponse = data!!.getData() as CustIpaResponse
                // An empty result or any value other than "Y" (for example "N") saves straight
                // away through validateIPA; only "Y" first asks whether to map the IPA to the
                // mobile number, and choosing No just closes the dialog.
                if (TextUtils.isEmpty(custIpaResponse.result) || !custIpaResponse.result.equals("Y")) {
                    DialogUtil.stopProgressDisplay()
                    validateIPA(transactionData.account.ipa)
                } else {
                    // Ask whether to map the new IPA to the mobile number
                    DialogUtil.showDialogWithTwoButton(
                        getmActivity(),
                        getString(R.string.alert),
                        "Do you want to map this new IPA to your mobile number?",
                        getString(R.string.yes), {
                            DialogUtil.dismissDialog()
                            validateIPA(transactionData.account.ipa)
                        },
                        getString(R.string.no), {
                            DialogUtil.dismissDialog()
                        }
                    )
                }
                // Runs after either branch, so the spinner is stopped even while the question
                // dialog is open.
                DialogUtil.stopProgressDisplay()
            }

            // Type 23 is the request validateIPA sends, so this branch completes the default-IPA
            // save.
            23 -> {
                ServiceUpdateListener.getInstance().fetchMyAccounts(true, OliveRequest(7, 13,null))
                DialogUtil.stopProgressDisplay()
                DialogUtil.showDialogWithOneButton(
                    getmActivity(), "",
                    getString(R.string.ipa_successfully_created),
                    getString(R.string.ok), {
                        DialogUtil.dismissDialog()
                        mListener!!.onFragmentUpdate(210, null)

                    }
                )
            }
            else -> {
            }
        }
    }

    override fun onFailureResponse(request: OliveRequest, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()

        // When processFailureConditions returns true it has already handled the failure, so no
        // toast is shown.
        if (!processFailureConditions(request, data)) {
            DialogUtil.showToast(context, data?.getResult())
        }
    }

    /**
     * Forwards data from the common library as a type 23 or type 12 request, showing progress
     * first; any other reqType is ignored.
     */
    override fun onCommonLibResponse(reqType: Int, data: Any?) {
        if (reqType == 23) {
            DialogUtil.displayProgress(activity)
            ServiceUpdateListener.getInstance(activity).passData(OliveRequest(6, 23, data))
        }
        if (reqType == 12) {
            DialogUtil.displayProgress(getmActivity())
            ServiceUpdateListener.getInstance(getmActivity()).passData(OliveRequest(7, 12, data))
        }
    }


    /**
     * Wraps the whole cached account in a SaveAccount and sends it as a type 23 request, so the
     * ipa argument does not change what is sent.
     */
    fun validateIPA(ipa: String) {
        val data = SaveAccount()
        data.account = transactionData.account
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity).passData(OliveRequest(7, 23, data))
    }

    companion object {

        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment AccountActivationStatusFragment.
         */
        @JvmStatic
        fun newInstance(): AccountActivationStatusFragment {
            return AccountActivationStatusFragment()
        }
    }

    override fun onResume() {
        setScreenName(7, "")
        super.onResume()
        // Registering after super.onResume makes the later replies from ServiceUpdateListener
        // arrive at this fragment's callbacks.
        ServiceUpdateListener.getInstance(activity).setListener(this)

    }
}
