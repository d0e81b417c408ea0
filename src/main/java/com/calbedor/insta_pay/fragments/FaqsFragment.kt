/*
 * Shows the FAQ screen as a tabbed ViewPager with one FaqsDataFragment page per topic string. Each
 * page is fed question and answer arrays chosen by position from QUESTIONS and ANSWERS. reloadFaqs
 * reads viewPagerposition and the search text. It then passes either the page's full arrays or the
 * matches from filterResults to updateTab. updateTab only reaches pages whose view exists, so the
 * first load is posted to the pager rather than run inside onCreateView.
 */
package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveTextView
import com.google.android.material.tabs.TabLayout

/**
 * Frequently asked questions, one tab (FaqsDataFragment page) per topic, with a search that
 * filters the questions of the current tab.
 */
class FaqsFragment : BaseFragment() {

    /**
     * Index of the page that reloadFaqs refreshes. It also indexes QUESTIONS and ANSWERS, which
     * hold three entries, so it must stay between 0 and 2.
     */
    var viewPagerposition = 0
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    lateinit var title_text: OliveTextView
    lateinit var go_back: RelativeLayout
    lateinit var back_arrow: ImageView
    lateinit var search_faq: OliveEditText
    private val pages = ArrayList<FaqsDataFragment>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_faqs, container, false)
        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)
        title_text = view.findViewById(R.id.title_text)
        go_back = view.findViewById(R.id.go_back)
        back_arrow = view.findViewById(R.id.back_arrow)
        search_faq = view.findViewById(R.id.search_faq)
        title_text.text = getString(R.string.faqs)
        go_back.setOnClickListener(FaqsItemClickListener(this))
        if (isArabic) back_arrow.setImageResource(R.drawable.ic_arrow_forward)

        val adapter = PendingTabFragment.ViewPagerAdapter(childFragmentManager)
        // The fragment instance can outlive its view, so pages from an earlier view creation are
        // dropped here. Without this, positions would point at stale pages.
        pages.clear()
        for (title in resources.getStringArray(R.array.faqs_topics)) {
            val page = FaqsDataFragment.newInstance()
            pages.add(page)
            adapter.addFragment(page, title)
        }
        // Keeping every page alive means each page keeps its view, so updateTab can update pages
        // other than the one on screen.
        viewPager.offscreenPageLimit = pages.size
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager, true)
        tabLayout.addOnTabSelectedListener(FaqsTabSelectedListener(this))
        viewPager.addOnPageChangeListener(FaqsPageChangeListener(this))
        search_faq.addTextChangedListener(FaqsTextWatcher(this))
        // The pages have views only once the pager has laid them out.
        viewPager.post(FaqsReloadRunnable(this))
        return view
    }

    override fun onResume() {
        setScreenName(35, getString(R.string.faqs))
        super.onResume()
    }

    /**
     * Returns the array as Any, and callers cast it to Array<String>. position indexes the
     * three-entry QUESTIONS array, so a larger value throws.
     */
    fun getList(position: Int): Any {
        return resources.getStringArray(QUESTIONS[position])
    }

    fun getSubList(position: Int): Any {
        return resources.getStringArray(ANSWERS[position])
    }

    fun updateTab(position: Int, list: Array<String>, subList: Array<String>) {
        // A position with no page, or a page whose view is not built yet, is skipped without any
        // update.
        val page = pages.getOrNull(position) ?: return
        if (page.view != null) page.updatePendingList(list, subList)
    }

    /**
     * Keeps the questions (with their answers) of the page that contain the query.
     */
    fun filterResults(position: Int, query: String) {
        val list = getList(position) as Array<String>
        val subList = getSubList(position) as Array<String>
        val questions = ArrayList<String>()
        val answers = ArrayList<String>()
        // Questions and answers are paired by index, so the answers array must be at least as long
        // as the questions array. The query must already be lower case, which reloadFaqs ensures.
        // For example, the query "pin" keeps a pair if either the question or the answer contains
        // "pin".
        for (i in list.indices) {
            if (list[i].lowercase().contains(query) || subList[i].lowercase().contains(query)) {
                questions.add(list[i])
                answers.add(subList[i])
            }
        }
        updateTab(position, questions.toTypedArray(), answers.toTypedArray())
    }

    companion object {
        private val QUESTIONS = intArrayOf(R.array.faqs_general_questions, R.array.faqs_payments_questions, R.array.faqs_security_questions)
        private val ANSWERS = intArrayOf(R.array.faqs_general_answers, R.array.faqs_payments_answers, R.array.faqs_security_answers)

        @JvmStatic
        fun newInstance(): FaqsFragment {
            return FaqsFragment()
        }

        @JvmStatic
        fun onItemClick(fragment: FaqsFragment, view: View) {
            fragment.requireActivity().onBackPressed()
        }

        @JvmStatic
        fun reloadFaqs(fragment: FaqsFragment) {
            // There is nothing to refresh once the fragment's view is gone.
            if (fragment.view == null) return
            val query = fragment.search_faq.text.toString().lowercase()
            // An empty search shows the whole topic. Any other text shows only the pairs that
            // filterResults keeps.
            if (query.isEmpty()) {
                fragment.updateTab(
                    fragment.viewPagerposition,
                    fragment.getList(fragment.viewPagerposition) as Array<String>,
                    fragment.getSubList(fragment.viewPagerposition) as Array<String>
                )
            } else {
                fragment.filterResults(fragment.viewPagerposition, query)
            }
        }
    }
}
