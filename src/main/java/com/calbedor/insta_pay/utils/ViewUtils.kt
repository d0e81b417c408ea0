package com.calbedor.insta_pay.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.calbedor.insta_pay.helper.Utils

/** Runs block on the main thread after delayMs. */
fun delayUsingHandler(delayMs: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, delayMs)
}

/** Shows the logo at url, or placeholder while it loads and when there is none (Utils.loadImage). */
fun setLogo(context: Context, imageView: ImageView, url: String?, placeholder: Int) {
    Utils.loadImage(imageView, url, placeholder)
}
