/*
 * Shows the user's complaints in a searchable list, guarded by two runtime integrity checks.
 * onCreateView runs a debugger check, inflates the layout, shows a progress dialog and sends a
 * request through ServiceUpdateListener. The reply reaches onSuccessResponse, which runs a
 * certificate check and then, for request type 33, passes a non-empty list to updateComplaintList.
 * updateComplaintList builds the adapter and keeps the full list in mComplaints, which
 * updateAdapter filters by payee IPA as the user types. Each check stores its state object and a
 * timestamp in static fields of resolved classes, so a repeat within about two seconds reuses the
 * stored state.
 */
package com.calbedor.insta_pay.fragments

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.BaseActivity
import com.calbedor.insta_pay.adapter.ComplaintsListAdapter
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Complaints
import integrity.ClassResolver
import integrity.ThreatEvent
import integrity.ThreatType
import java.util.ArrayList
import java.util.Locale

class ComplaintsListFragment : BaseFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification {
    lateinit var complaint_list: RecyclerView
    lateinit var no_complaints: OliveTextView
    lateinit var search_layout: RelativeLayout
    lateinit var search_vpa: OliveEditText
    lateinit var no_complains_found: LinearLayout
    lateinit var back_arrow: ImageView
    /**
     * Assigned only in updateComplaintList, so reading it before a non-empty list has arrived
     * throws UninitializedPropertyAccessException.
     */
    lateinit var complaintsListAdapter: ComplaintsListAdapter
    /**
     * Set to true when a non-empty list is shown and to false otherwise; nothing in this class
     * reads it.
     */
    var isSearchEnable: Boolean = false
    /**
     * Holds the full, unfiltered list; updateAdapter always filters from this copy, so deleting
     * search text brings back every item.
     */
    lateinit var mComplaints: ArrayList<Complaints>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runtime integrity check against an attached debugger
        val lastCheck = (ClassResolver.resolveClass(
            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 386,
            (1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(),
            10 - View.MeasureSpec.getMode(0)
        ) as Class<*>).getField("cancelAll").getLong(null)
        // If a timestamp is stored (not -1) and is at most 1868 ms old, the state saved by the
        // previous run is reused; otherwise a new state is built from a seed and stored with a
        // fresh timestamp. For example, lastCheck 10000 with elapsedRealtime 11500 reuses the
        // state (10000 + 1868 = 11868 ≥ 11500), but 12000 rebuilds it.
        val checkState: Any?
        if (lastCheck != -1L && lastCheck + 1868L >= SystemClock.elapsedRealtime()) {
            checkState = (ClassResolver.resolveClass(
                (ViewConfiguration.getScrollBarSize() shr 8) + 386,
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                10 - AudioTrack.getMinVolume().compareTo(0.0f)
            ) as Class<*>).getField("asBinder").get(null)
        } else {
            // The seed comes from a reflective call on a class and method whose names
            // decodePrimaryString produces, with this fragment as the only argument; the result is
            // cast to Int.
            val seed = try {
                val classKey = (-PRIMARY_STRING_TABLE[5]).toByte()
                val checkClass = Class.forName(
                    decodePrimaryString(
                        classKey.toInt(),
                        (classKey - 1).toByte().toInt(),
                        (-PRIMARY_STRING_TABLE[5]).toByte().toInt()
                    )
                )
                val methodKey = (PRIMARY_STRING_TABLE[5] + 1).toByte().toInt()
                checkClass.getMethod(decodePrimaryString(methodKey, methodKey, methodKey), Any::class.java)
                    .invoke(null, this) as Int
            } catch (e: Throwable) {
                // Reflection wraps the callee's exception in InvocationTargetException, so the
                // cause is rethrown when present and the original failure propagates unchanged.
                throw e.cause ?: e
            }
            checkState = try {
                (ClassResolver.resolveClass(
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 386,
                    (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                    TextUtils.lastIndexOf("", '0') + 11
                ) as Class<*>).getMethod("notify", Int::class.javaPrimitiveType).invoke(null, seed)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (ClassResolver.resolveClass(
                View.MeasureSpec.getSize(0) + 386,
                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 9
            ) as Class<*>).getField("asBinder").set(null, checkState)
            // The timestamp is written only after the new state, so a later call inside the window
            // finds both fields already set.
            val checkTime = SystemClock.elapsedRealtime()
            (ClassResolver.resolveClass(
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 386,
                AudioTrack.getMinVolume().compareTo(0.0f).toChar(),
                Color.argb(0, 0, 0, 0) + 10
            ) as Class<*>).getField("cancelAll").set(null, checkTime)
        }
        // The expected and actual values come from two different methods on the same state object;
        // any difference between them is treated as a detected debugger.
        val expected = try {
            (ClassResolver.resolveClass(
                TextUtils.indexOf("", '0') + 2364,
                (22272 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 43
            ) as Class<*>).getMethod("cancelAll").invoke(checkState) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val actual = try {
            (ClassResolver.resolveClass(
                AudioTrack.getMinVolume().compareTo(0.0f) + 2363,
                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 22272).toChar(),
                44 - SystemClock.uptimeMillis().compareTo(0L)
            ) as Class<*>).getMethod("cancel").invoke(checkState) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        if (actual != expected) {
            // On a mismatch one extra detail is read from the state, the event is reported with
            // ThreatType.DEBUGGER_ATTACHED, and then the division throws ArithmeticException.
            // (actual - 1) * actual is a product of two consecutive integers and so is always
            // even, which makes the modulo zero. Because of this, onCreateView never reaches the
            // inflation below.
            val details = ArrayList<Any?>()
            val detail = try {
                (ClassResolver.resolveClass(
                    2362 - KeyEvent.getModifierMetaStateMask().toByte(),
                    ((android.os.Process.myTid() shr 22) + 22272).toChar(),
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 43
                ) as Class<*>).getMethod("INotificationSideChannel").invoke(checkState)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            details.add(detail)
            BaseActivity.myCallback(ThreatEvent(actual, expected, ThreatType.DEBUGGER_ATTACHED, details))
            // The divisor is always zero
            val result = actual / ((actual - 1) * actual % 2)
            Toast.makeText(null, result, Toast.LENGTH_SHORT).show()
        }

        // The layout is inflated without attaching it to container, because the fragment manager
        // adds the returned view.
        val v = inflater.inflate(R.layout.complaints_list_fragment, container, false)
        complaint_list = v.findViewById(R.id.complaint_list)
        no_complaints = v.findViewById(R.id.no_complaints)
        search_layout = v.findViewById(R.id.search_layout)
        no_complains_found = v.findViewById(R.id.no_complains_found)
        back_arrow = v.findViewById(R.id.back_arrow)

        // The progress dialog shown here is dismissed in onSuccessResponse for request type 33 or
        // in onFailureResponse.
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity).passData(OliveRequest(23, 33, null))

        search_vpa = v.findViewById(R.id.search_vpa)
        // The back arrow delegates to the activity's back handling instead of popping the fragment
        // directly.
        back_arrow.setOnClickListener {
            requireActivity().onBackPressed()
        }
        search_vpa.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Each keystroke lowercases the query with Locale.ROOT and filters again.
            // updateAdapter lowercases the payee IPA the same way, so typing "AB" matches an IPA
            // containing "xaby".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateAdapter(s.toString().lowercase(Locale.ROOT))
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        // When isArabic is true, the forward-arrow drawable replaces the default back icon.
        if (isArabic) {
            back_arrow.setImageResource(R.drawable.ic_arrow_forward)
        }
        return v
    }

    /**
     * Builds a new list of the entries whose lowercased payee IPA contains text, keeping their
     * original order. An empty text matches every entry, because contains("") is true. The adapter
     * gets this new list, while mComplaints stays unchanged.
     */
    fun updateAdapter(text: String) {
        val arrayListPayee: ArrayList<Complaints> = ArrayList()
        for (sp in mComplaints) {
            if (sp.getPayeeIpa().toString().lowercase(Locale.ROOT).contains(text)) {
                arrayListPayee.add(sp)
            }
        }
        complaintsListAdapter.updateList(arrayListPayee)
    }

    /**
     * For a non-empty list, this stores the list as mComplaints, creates a new adapter and
     * vertical layout manager, shows the list and search bar, and hides both empty views. For an
     * empty list, it hides the list and shows both empty views but leaves search_layout as it was.
     * onSuccessResponse covers that case itself before calling here.
     */
    private fun updateComplaintList(cList: ArrayList<Complaints>) {
        if (cList.isNotEmpty()) {
            val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

            mComplaints = cList

           complaintsListAdapter = ComplaintsListAdapter(requireActivity(), this, cList)

                complaint_list.layoutManager = linearLayoutManager
                complaint_list.adapter = complaintsListAdapter

            complaint_list.visibility = View.VISIBLE
            no_complaints.visibility = View.GONE
            no_complains_found.visibility = View.GONE
            search_layout.visibility = View.VISIBLE
            isSearchEnable = true
        } else {
            isSearchEnable = false
            complaint_list.visibility = View.GONE
            no_complaints.visibility = View.VISIBLE
            no_complains_found.visibility = View.VISIBLE
        }
    }

    /**
     * Clicks on txtCheckStatus are ignored. Any other click casts data to Complaints and forwards
     * it with code 39, so a non-Complaints payload throws ClassCastException and a null mListener
     * throws NullPointerException.
     */
    override fun onListItemSelected(itemId: Int, data: Any?) {
        if (itemId == R.id.txtCheckStatus) {
            // status clicks are not handled here
        } else {
            val complaint = data as Complaints
            mListener!!.onFragmentInteraction(39, complaint)
        }
    }

    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {
    }

    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        // Runtime integrity check of the app certificate
        var checkState: Any? = null
        // Stays true unless a fresh check cannot obtain a Context; in that case the comparison
        // below is skipped for this response.
        var compareState = true
        val lastCheck = (ClassResolver.resolveClass(
            324 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
            (37771 - KeyEvent.getDeadChar(0, 0)).toChar(),
            3 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        ) as Class<*>).getField("INotificationSideChannel\$Default").getLong(null)
        // This uses the same caching rule as the debugger check, but with a 2036 ms window. For
        // example, a check stored at 5000 is reused until elapsedRealtime passes 7036.
        if (lastCheck != -1L && lastCheck + 2036L >= SystemClock.elapsedRealtime()) {
            checkState = (ClassResolver.resolveClass(
                324 - AudioTrack.getMinVolume().compareTo(0.0f),
                (android.os.Process.getElapsedCpuTime().compareTo(0L) + 37770).toChar(),
                SystemClock.elapsedRealtime().compareTo(0L) + 2
            ) as Class<*>).getField("cancel").get(null)
        } else {
            // The Context comes from a static, no-argument method, found by reflection, on a class
            // whose name is decoded at runtime; its applicationContext is used when the result is
            // not null.
            val contextClass = Class.forName(
                decodeSecondaryString(
                    SECONDARY_STRING_TABLE[6].toInt(),
                    SECONDARY_STRING_TABLE[4].toInt(),
                    (-SECONDARY_STRING_TABLE[9]).toByte().toInt()
                )
            )
            val contextMethod = contextClass.getMethod(
                decodeSecondaryString(
                    SECONDARY_STRING_TABLE[12].toInt(),
                    SECONDARY_STRING_TABLE[17].toInt(),
                    SECONDARY_STRING_TABLE[29].toInt()
                )
            )
            var context = contextMethod.invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context != null) {
                // PRIMARY_STRING_TABLE[5] + 2 - 1 equals the + 1 used in onCreateView, so this
                // seed comes from the same class and method as the debugger check's seed.
                val seed = try {
                    val classKey = (-PRIMARY_STRING_TABLE[5]).toByte()
                    val checkClass = Class.forName(
                        decodePrimaryString(
                            classKey.toInt(),
                            (classKey - 1).toByte().toInt(),
                            (-PRIMARY_STRING_TABLE[5]).toByte().toInt()
                        )
                    )
                    val methodKey = (PRIMARY_STRING_TABLE[5] + 2 - 1).toByte().toInt()
                    checkClass.getMethod(decodePrimaryString(methodKey, methodKey, methodKey), Any::class.java)
                        .invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val label = decodeSecondaryString(
                    SECONDARY_STRING_TABLE[8].toInt(),
                    SECONDARY_STRING_TABLE[8].toInt(),
                    (-SECONDARY_STRING_TABLE[50]).toByte().toInt()
                )
                // The new state is created from the Context, a decoded label, the seed and the
                // constant 1, and any failure inside that call is rethrown unwrapped.
                checkState = try {
                    (ClassResolver.resolveClass(
                        324 - TextUtils.indexOf("", ""),
                        (37771 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                        TextUtils.getTrimmedLength("") + 3
                    ) as Class<*>).getMethod(
                        "INotificationSideChannel\$Default", Context::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    ).invoke(null, context, label, seed, 1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both methods are invoked once on the new state before it is stored, and their
                // return values are discarded.
                try {
                    (ClassResolver.resolveClass(
                        TextUtils.getOffsetAfter("", 0) + 2314,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 6
                    ) as Class<*>).getMethod("INotificationSideChannel\$Default").invoke(checkState) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    (ClassResolver.resolveClass(
                        (KeyEvent.getMaxKeyCode() shr 16) + 2314,
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                        Color.argb(0, 0, 0, 0) + 6
                    ) as Class<*>).getMethod("cancel").invoke(checkState) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (ClassResolver.resolveClass(
                    324 - Color.alpha(0),
                    (KeyEvent.normalizeMetaState(0) + 37771).toChar(),
                    SystemClock.elapsedRealtime().compareTo(0L) + 2
                ) as Class<*>).getField("cancel").set(null, checkState)
                val checkTime = SystemClock.elapsedRealtime()
                (ClassResolver.resolveClass(
                    324 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                    (TextUtils.indexOf("", "", 0) + 37771).toChar(),
                    3 - KeyEvent.getDeadChar(0, 0)
                ) as Class<*>).getField("INotificationSideChannel\$Default").set(null, checkTime)
            } else {
                compareState = false
            }
        }
        // The comparison runs on either a reused or a freshly built state, and a mismatch means
        // the certificate check failed.
        if (compareState) {
            val expected = try {
                (ClassResolver.resolveClass(
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 2313,
                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                    (android.os.Process.myTid() shr 22) + 6
                ) as Class<*>).getMethod("INotificationSideChannel\$Default").invoke(checkState) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val actual = try {
                (ClassResolver.resolveClass(
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 2313,
                    (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar(),
                    View.getDefaultSize(0, 0) + 6
                ) as Class<*>).getMethod("cancel").invoke(checkState) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // On a mismatch the event is reported as ThreatType.CERTIFICATE_TAMPERED. The
            // NullPointerException that follows stops the method, so the list below is never
            // shown.
            if (actual != expected) {
                BaseActivity.myCallback(ThreatEvent(actual, expected, ThreatType.CERTIFICATE_TAMPERED))
                // Unboxing null always throws here
                val missing = (null as Int?)!!
                Toast.makeText(null, actual + missing, Toast.LENGTH_LONG).show()
            }
        }

        // Only request type 33 is handled, and only it dismisses the progress dialog. data!!.data
        // is cast to ArrayList<Complaints> without a check, so a null Result throws here.
        if (request!!.requestType == 33) {
            DialogUtil.stopProgressDisplay()
            val cList = data!!.data as ArrayList<Complaints>
            if (cList.isNotEmpty()) {
                updateComplaintList(cList)
            } else {
                // An empty result is handled here instead of in updateComplaintList, so that the
                // search bar is hidden as well.
                complaint_list.visibility = View.GONE
                search_layout.visibility = View.GONE
                no_complaints.visibility = View.VISIBLE
                no_complains_found.visibility = View.VISIBLE
            }
        }
    }

    override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) {
        // processFailureConditions gets the first chance at the failure. The toast with
        // data?.result appears only when it returns false, and the progress dialog is dismissed in
        // every case.
        if (!processFailureConditions(request!!, data)) {
            // Display error to user
            DialogUtil.showToast(activity, data?.result)
        }
        DialogUtil.stopProgressDisplay()
    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {
    }

    override fun onResume() {
        // The screen name is set before super.onResume(), and the listener is registered on every
        // resume, so responses from ServiceUpdateListener reach this fragment.
        setScreenName(23, getString(R.string.complaints))
        super.onResume()
        ServiceUpdateListener.getInstance().setListener(this)
    }

    companion object {
        /**
         * Read only through decodePrimaryString, which adds up consecutive entries, so changing
         * one entry changes every later byte of the strings that use it.
         */
        private val PRIMARY_STRING_TABLE = byteArrayOf(
            59, 123, -56, -86, -7, -1, 7, 4, -13, 9, 3, -51, 23, 16, -13, -39, 42, -13, -1, -11, 19,
            -23, -53, 60, -13, 11, -9, -59, 35, 36, -8, -1, -17, 6
        )

        /**
         * Read only through decodeSecondaryString, which uses each entry as a step added to the
         * running value, so entries cannot be edited independently.
         */
        private val SECONDARY_STRING_TABLE = byteArrayOf(
            77, 78, -11, 81, 19, -4, 20, 3, 0, 1, -48, 57, 21, 6, -60, 25, 40,
            23, -5, 19, -7, 17, 11, -31, 26, 16, -7, 2, 9, 24, 3, 6, -7, 15, 12, -45, 53, 6, 2, 3, 0, 4, 25, -5, 12,
            5, 51, -46, 5, 56, -41, 56, 6, -45, 3, 9, 6, 56, -45, 4, 9, 57, -47, 56, 5, 6, -39, 2, 10, 10, -3, 12,
            6, 53, -42, 50, -43, 59, -44, 57, 2, -40, 56, -48, 55, 9, -45, 59, -42, 8, -2, 9, 9, 2, 4, 8, 58, -39,
            47, 10, -44, 51, -39, 51, -41, 13, 47, -39, 6
        )

        // Rebuilds an encoded string from PRIMARY_STRING_TABLE
        private fun decodePrimaryString(start: Int, lengthKey: Int, seed: Int): String {
            // The output length is 16 - 2 * lengthKey, so lengthKey must be below 8. The first
            // byte is seed + 105, and each further byte adds table[index] + 2 to the running
            // value, starting at index start * 15 + 4. For example, lengthKey 5 gives 6 bytes
            // built from 5 consecutive entries. Each byte keeps only its low 8 bits and maps to
            // one character through ISO_8859_1.
            var index = start * 15 + 4
            var value = seed + 105
            val table = PRIMARY_STRING_TABLE
            val length = 16 - lengthKey * 2
            val out = ByteArray(length)
            val last = length - 1
            var position = 0
            do {
                out[position] = value.toByte()
                if (position == last) break
                position++
                value = value + table[index] + 2
                index++
            } while (true)
            return String(out, Charsets.ISO_8859_1)
        }

        // Rebuilds an encoded string from SECONDARY_STRING_TABLE
        private fun decodeSecondaryString(start: Int, lengthKey: Int, offset: Int): String {
            // The output length is 64 - 2 * lengthKey, so lengthKey must be below 32. The first
            // byte is start * 2 + 57. index is incremented before each read, so the first entry
            // used is at offset + 5, and each step adds table[index] - 6. For example, lengthKey
            // 30 gives 4 bytes built from entries offset + 5 to offset + 7.
            var value = start * 2 + 57
            var index = offset + 4
            val length = 64 - lengthKey * 2
            val table = SECONDARY_STRING_TABLE
            val out = ByteArray(length)
            val last = length - 1
            var position = 0
            do {
                out[position] = value.toByte()
                index++
                if (position == last) break
                value = value + table[index] - 6
                position++
            } while (true)
            return String(out, Charsets.ISO_8859_1)
        }

        /**
         * Returns a new fragment with no arguments; all data arrives later through the service
         * request made in onCreateView.
         */
        @JvmStatic
        fun newInstance(): ComplaintsListFragment =
            ComplaintsListFragment().apply {
            }

    }

}
