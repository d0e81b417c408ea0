/*
 * A bottom sheet with two tabs: a "how to use" list and a grid of supported bank logos, both shown
 * in the same RecyclerView. onCreateView sets the sheet's peek height and inflates the layout.
 * onViewCreated binds the lateinit views, selects the first tab and wires the tab and back clicks.
 * Each highlight method restyles both tabs and then calls updateMoreInfoAdapter, which swaps the
 * RecyclerView's layout manager and adapter. Views must be bound before any highlight call, since
 * reading an unassigned lateinit field throws.
 */
package com.calbedor.insta_pay.custom.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.adapter.AtmHelpBottomSheetAdapter
import com.calbedor.insta_pay.custom.OliveButton
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.fragments.SupportedBankListAdapter

class ATMHelpBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var recyclerView: RecyclerView
    lateinit var sheet_title: OliveTextView
    lateinit var layout_one: LinearLayout
    lateinit var layout_two: LinearLayout
    lateinit var label_one: OliveTextView
    lateinit var label_two: OliveTextView
    lateinit var btnBack: OliveButton
    companion object {
        fun newInstance(): ATMHelpBottomSheetFragment {
            return ATMHelpBottomSheetFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.let {
            if (it is BottomSheetDialog) {
                // Only a BottomSheetDialog gets the peek height, and the value is in pixels.
                it.behavior.peekHeight = 1500
            }
        }
        return inflater.inflate(R.layout.layout_atm_help_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sheet_title = view.findViewById(R.id.sheet_title)
        layout_one = view.findViewById(R.id.layout_one)
        layout_two = view.findViewById(R.id.layout_two)
        label_one = view.findViewById(R.id.label_one)
        label_two = view.findViewById(R.id.label_two)
        recyclerView = view.findViewById(R.id.recycler_view)
        // After this point every lateinit view is assigned, so the highlight calls below can touch
        // them.
        btnBack = view.findViewById(R.id.btnBack)
        // Set the default selected label
        highlightLabelOne()

        // Set the click listeners for labels
        layout_two.setOnClickListener {
            highlightLabelTwo()
        }
        layout_one.setOnClickListener {
            highlightLabelOne()
        }
        // dismiss() closes the whole sheet rather than switching back to the other tab.
        btnBack.setOnClickListener { dismiss() }
    }

    /**
     * The selected tab gets the highlighted background and orange text, and the other tab gets the
     * plain background and grey text. The colour literals are beyond Int.MAX_VALUE, so Kotlin
     * types them as Long; toInt() keeps the same 32 ARGB bits as a negative Int, which is what
     * setTextColor takes.
     */
    private fun highlightLabelOne() {
        label_one.setText(R.string.how_to_use)
        layout_one.setBackgroundResource(R.drawable.background_for_meeza_detatils)
        layout_two.setBackgroundResource(R.drawable.background_edit_text)
        label_two.resources.also {
            label_two.setTextColor(0xFFBABCBE.toInt())
        }
        label_one.resources.also {
            label_one.setTextColor(0xFFF2672A.toInt())
        }
        updateMoreInfoAdapter(false)
    }

    /**
     * Mirrors highlightLabelOne with the roles of the two tabs swapped, and loads the bank grid
     * instead of the text list.
     */
    private fun highlightLabelTwo() {
        label_two.setText(R.string.supported_banks)
        layout_two.setBackgroundResource(R.drawable.background_for_meeza_detatils)
        layout_one.setBackgroundResource(R.drawable.background_edit_text)
        label_one.resources.also {
            label_one.setTextColor(0xFFBABCBE.toInt())
        }
        label_two.resources.also {
            label_two.setTextColor(0xFFF2672A.toInt())
        }
        updateMoreInfoAdapter(true)
    }
    /**
     * @param isSupportedBanks
     * True : if we have support_banks else How to use text
     */
    private fun updateMoreInfoAdapter(isSupportedBanks: Boolean) {
        if (isSupportedBanks){
            // With four columns, the 19 logos fill five rows, and the last row holds three.
            recyclerView.layoutManager = GridLayoutManager(context, 4)
            val id = resources.getIdentifier(
                "1",
                "atm_bank_01",
                requireContext().packageName)
            // Each logo id comes from getImage, so a name with no matching drawable adds 0 to the
            // list instead of failing here.
            val bankImageList = mutableListOf<Int>().apply {
                add(getImage("atm_bank_01"))
                add(getImage("atm_bank_02"))
                add(getImage("atm_bank_03"))
                add(getImage("atm_bank_04"))
                add(getImage("atm_bank_05"))
                add(getImage("atm_bank_06"))
                add(getImage("atm_bank_07"))
                add(getImage("atm_bank_08"))
                add(getImage("atm_bank_09"))
                add(getImage("atm_bank_10"))
                add(getImage("atm_bank_11"))
                add(getImage("atm_bank_12"))
                add(getImage("atm_bank_13"))
                add(getImage("atm_bank_14"))
                add(getImage("atm_bank_15"))
                add(getImage("atm_bank_16"))
                add(getImage("atm_bank_17"))
                add(getImage("atm_bank_18"))
                add(getImage("atm_bank_19"))
            }
            // adapter
            var adapter =  SupportedBankListAdapter(bankImageList, requireContext())
            recyclerView.adapter = adapter
        } else {
            // The how-to-use entries are shown as a single vertical list.
            recyclerView.layoutManager = LinearLayoutManager(activity)
            val howToUseList = resources.getStringArray(R.array.how_to_use_list)
            val colorList = resources.getIntArray(R.array.how_to_use_color_list)
            val dataList: MutableList<Pair<String, Int>> = ArrayList()
            // 0..5 is inclusive, so six pairs are built. Both arrays need at least six items, or
            // the indexing throws ArrayIndexOutOfBoundsException.
            for (i in 0..5) { // First six entries of the how-to-use lists
                // Each text is paired with the colour at the same index, so the two arrays must
                // stay in matching order.
                dataList.add(Pair(howToUseList[i] , colorList[i]))
            }
            val adapter = AtmHelpBottomSheetAdapter(dataList)
            recyclerView.adapter = adapter

        }
    }
     /**
      * Looks up a drawable by name in the app's own package and returns its resource id, or 0 when
      * none exists. requireContext throws if the fragment is not attached.
      */
     fun getImage(imageName: String): Int {
        val drawableResources = resources
        val name = requireContext().packageName
        return drawableResources.getIdentifier(imageName, "drawable", name)
    }
}
