/*
 * Feeds a ViewPager one image page per Banner, showing a default resource, a network image or
 * decoded base64 data, and reports taps to the listener. The inflated root view serves as each
 * page's key, which isViewFromObject and destroyItem depend on.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.Banner

class HomePageAdapter(context: Context?, listener: OnFragmentListItemSelectListener, items: ArrayList<Banner>) :
    PagerAdapter() {

    var context: Context? = context
    var listener: OnFragmentListItemSelectListener = listener
    var items: ArrayList<Banner> = items

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The page key is the view returned by instantiateItem, so identity comparison suffices.
        return view == obj
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val binding = LayoutInflater.from(context)
            .inflate(R.layout.home_pager_item, view, false)

        val item = binding.findViewById<ImageView>(R.id.image)
        val tmp = items[position]
        // Null or empty imgData falls back to defaultImg.
        if (TextUtils.isEmpty(tmp.imgData)) {
            item.setImageResource(tmp.defaultImg)
        } else {
            val path = tmp.imgData
            // "url:<address>" loads from the network, anything else is base64 image data
            if (path.startsWith("url")) {
                val imageurl = path.substring(path.indexOf(":") + 1)
                Utils.loadImage(item, imageurl, tmp.defaultImg)
            } else {
                val image = Utils.getImageFromBase64Stringcolon(tmp.imgData)
                item.setImageBitmap(image)
            }
        }
        item.setOnClickListener {
            listener.onListItemSelected(
                R.id.image,
                tmp

            )
        }
        item.setOnClickListener(View.OnClickListener {
            listener.onListItemSelected(
                R.id.image,
                tmp

            )
        })
        // Attaching here is what lets destroyItem later remove the same view.
        view.addView(binding, 0)
        return binding
    }

}
