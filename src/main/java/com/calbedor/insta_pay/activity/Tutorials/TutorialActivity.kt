/*
 * Drives a four-image ViewPager through a PagerAdapter built in place, and hands this activity to
 * the listener objects on the pager, the language toggle, the next image and the skip button. The
 * companion's static handlers act on the activity passed to them. handleFirstClick moves the pager
 * or leaves for login, handleSecondClick leaves for login, and handleCheckedChange saves the other
 * language and recreates the screen. The language is kept under "Saved Locale" in DatabaseManager,
 * and onCreate reads it back after each recreate.
 */
package com.calbedor.insta_pay.activity.Tutorials

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.BaseActivity
import com.calbedor.insta_pay.activity.LoginActivity
import com.calbedor.insta_pay.utils.LocaleManager
import com.calbedor.oliveipn.PrefManager
import com.calbedor.oliveipn.database.DatabaseManager
import com.viewpagerindicator.CirclePageIndicator

/**
 * The four tutorial pages shown before the first login: next walks through them, skip (or next on
 * the last page) goes to login, and the toggle on the first page switches the language.
 */
class TutorialActivity : BaseActivity() {

    /**
     * handleFirstClick reads this as the current page index, starting at 0.
     */
    var currentPage = 0
    var languageToggle: CompoundButton? = null
    var images_viewPager: ViewPager? = null
    var dots: CirclePageIndicator? = null
    var heading: TextView? = null
    var subHeading: TextView? = null
    var nextImage: ImageView? = null
    var isArabic = false

    private val pages = intArrayOf(R.drawable.tutorial_page_one, R.drawable.tutorial_page_two,
        R.drawable.tutorial_page_three, R.drawable.tutorial_page_four)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)
        // Only the exact value "ar" selects Arabic, so a missing key (null) or any other stored
        // value leaves the screen in English.
        isArabic = DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar"
        languageToggle = findViewById(R.id.language_toggle)
        images_viewPager = findViewById(R.id.images_viewPager)
        dots = findViewById(R.id.dots)
        heading = findViewById(R.id.heading)
        subHeading = findViewById(R.id.subHeading)
        nextImage = findViewById(R.id.nextImage)

        // Each page is a new ImageView that is also returned as its own key. That lets
        // isViewFromObject compare by identity and lets destroyItem remove that same view.
        images_viewPager!!.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                image.setImageResource(pages[position])
                container.addView(image)
                return image
            }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        val pageChangeListener = TutorialPageChangeListener(this)
        images_viewPager!!.addOnPageChangeListener(pageChangeListener)
        // ViewPager only reports later page changes to a listener, so page 0 is passed in by hand
        // to give the first page the same handling.
        pageChangeListener.onPageSelected(0)

        // This is set before the listener is attached because setting it afterwards would fire the
        // listener, which would switch the language and recreate the activity.
        languageToggle!!.isChecked = isArabic
        languageToggle!!.setOnCheckedChangeListener(
            TutorialCheckedChangeListener(if (isArabic) "ar" else "en", this))
        nextImage!!.setOnClickListener(TutorialFirstClickListener(this))
        findViewById<View>(R.id.skip).setOnClickListener(TutorialSecondClickListener(this))
    }

    /**
     * finish() takes the tutorial off the back stack, so pressing Back on the login screen does
     * not return here.
     */
    fun gotoLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    companion object {
        /** Switches from the language the toggle was set up with to the other one. */
        @JvmStatic
        fun handleCheckedChange(language: String, activity: TutorialActivity, button: CompoundButton, isChecked: Boolean) {
            // Only the language captured at setup counts, and isChecked and button are not read.
            // For example, a toggle set up with "en" produces "ar", and one set up with "ar"
            // produces "en".
            val newLanguage = if (language == "ar") "en" else "ar"
            // The new language is written to both stores, but after recreate() onCreate reads only
            // the DatabaseManager key.
            PrefManager.getInstance(activity.applicationContext).setLanguage(newLanguage)
            DatabaseManager.getInstance().setValueForKey("Saved Locale", newLanguage)
            LocaleManager.setLocale(activity)
            // recreate() runs onCreate again with a new listener bound to the new language, so the
            // next toggle switches back.
            activity.recreate()
        }

        /** Next: the following page, or login after the last one. */
        @JvmStatic
        fun handleFirstClick(activity: TutorialActivity, view: View) {
            // The 3 is the last index of the four pages. For example, from index 2 the pager moves
            // to 3, and from index 3 the user goes to login instead.
            if (activity.currentPage < 3) {
                activity.images_viewPager!!.currentItem = activity.currentPage + 1
            } else {
                activity.gotoLogin()
            }
        }

        /** Skip. */
        @JvmStatic
        fun handleSecondClick(activity: TutorialActivity, view: View) {
            activity.gotoLogin()
        }
    }
}
