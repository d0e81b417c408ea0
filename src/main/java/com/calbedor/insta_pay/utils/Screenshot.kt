package com.calbedor.insta_pay.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import java.io.ByteArrayOutputStream

object Screenshot {
    /**
     * Screenshot of a RootView which can be anything like a ScrollView.
     *
     * @param view
     * The container like ScrollView, from which you want to take a screenshot.
     * @return Returns a Bitmap of the specified View.
     */
    fun takeScreenshotOfRootView(view: View): Bitmap {
        val screenshot =
            Screenshot.takeScreenshot(view)
        return screenshot
    }

    private fun takeScreenshot(container: View): Bitmap {
        val bitmapAreaBitmap2: Bitmap
        container.isDrawingCacheEnabled = true
        // Passing true builds the cache at the scaled size, and it must follow enabling the cache.
        container.buildDrawingCache(true)
        val bitmap = container.drawingCache
        // Copy the cache before disabling it at the next line, because disabling destroys the
        // cache bitmap this copy is taken from.
        bitmapAreaBitmap2 = Bitmap.createBitmap(bitmap)
        container.isDrawingCacheEnabled = false
        return bitmapAreaBitmap2
    }

    /**
     * Share image.
     *
     * @param context
     * The Context used to start the share activity.
     * @param contentBitmap
     * The bitmap which you want to share.
     */
    fun shareImageViaIntent(context: Context, contentBitmap: Bitmap) {
        val stringPartForShareContent = "Share Screenshot for InstaPay"
        val startTag = ""
        val shareIntent = Intent("android.intent.action.SEND")
        shareIntent.type = "image/*"
        val stream = ByteArrayOutputStream()
        contentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)

        //Content Provider approach
        val path =
            MediaStore.Images.Media.insertImage(
                context.contentResolver,
                contentBitmap,
                "$startTag$stringPartForShareContent",
                null
            )
        val imageUri =
            Uri.parse(path)
        // The receiving app gets a MediaStore content URI rather than bytes, so the saved image
        // stays in the device gallery after sharing.
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        context.startActivity(shareIntent)
    }
}
