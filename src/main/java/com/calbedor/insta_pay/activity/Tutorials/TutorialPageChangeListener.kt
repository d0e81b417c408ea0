/*
 * Keeps a tutorial screen's heading, subheading, next-button image and language toggle in step
 * with the page its pager shows. The listener writes each selected position into the activity's
 * currentPage, then reads and changes views held by that same activity. Those views must be set
 * before any page event arrives, since the ones read with !! throw if still null. Both page
 * selection and scroll-state changes re-bind the dots indicator to images_viewPager.
 */
package com.calbedor.insta_pay.activity.Tutorials

import android.view.View
import com.calbedor.insta_pay.R
import androidx.viewpager.widget.ViewPager

class TutorialPageChangeListener(private val activity: TutorialActivity) :
    ViewPager.OnPageChangeListener {

    /**
     * Positions 0 to 3 each pick a heading, a subheading and a button drawable, using the _ar
     * drawable when isArabic is true; any other position leaves all three unchanged.
     */
    override fun onPageSelected(position: Int) {
        activity.currentPage = position

        // the language toggle is only shown on the first page
        if (activity.currentPage == 0) {
            activity.languageToggle!!.visibility = View.VISIBLE
        } else {
            activity.languageToggle!!.visibility = View.GONE
        }

        // past the last page, jump back to the first one
        if (activity.currentPage > 3) {
            // Passing false moves without the scroll animation, so position 4 snaps straight back
            // to page 0.
            activity.images_viewPager!!.setCurrentItem(0, false)
        }

        // set image viewPager
        activity.dots?.setViewPager(activity.images_viewPager!!)

        if (position == 0) {
            // Here heading and nextImage are read with !!, so both must exist; subHeading is
            // skipped if null.
            activity.heading!!.setText(R.string.Welcome_to_InstaPay)
            activity.subHeading?.setText(R.string.Welcome_to_InstaPay_sub)

            if (activity.isArabic) {
                activity.nextImage!!.setImageResource(R.drawable.ic_button_one_ar)
            } else {
                activity.nextImage!!.setImageResource(R.drawable.ic_button_one)
            }
        } else if (position == 1) {
            activity.heading?.setText(R.string.send_money)
            activity.subHeading?.setText(R.string.Send_Money_sub)

            if (activity.isArabic) {
                activity.nextImage!!.setImageResource(R.drawable.ic_button_two_ar)
            } else {
                activity.nextImage!!.setImageResource(R.drawable.ic_button_two)
            }
        } else if (position == 2) {
            activity.heading?.setText(R.string.financial_services)
            activity.subHeading?.setText(R.string.financial_services_sub)

            if (activity.isArabic) {
                activity.nextImage!!.setImageResource(R.drawable.ic_button_three_ar)
            } else {
                activity.nextImage!!.setImageResource(R.drawable.ic_button_three)
            }
        } else if (position == 3) {
            activity.heading?.setText(R.string.Collect_Money)
            activity.subHeading?.setText(R.string.Collect_Money_sub)

            if (activity.isArabic) {
                activity.nextImage!!.setImageResource(R.drawable.ic_button_four_ar)
            } else {
                activity.nextImage!!.setImageResource(R.drawable.ic_button_four)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // re-attach the indicator (dots) to the image pager
        activity.dots?.setViewPager(activity.images_viewPager!!)
    }

    /**
     * Left empty: nothing here depends on scroll offsets.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
}
