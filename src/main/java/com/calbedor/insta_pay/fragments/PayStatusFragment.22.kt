package com.calbedor.insta_pay.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.utils.ToastUtil
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import java.io.File

class PayStatusFragment : BaseFragment(), View.OnClickListener, OnFragmentListItemSelectListener,
    OnBottomSheetListener, ActivityResultHandler.OnActivityResult<ActivityResult>, IPermissionListener,
    ServiceUpdateListener.ServiceUpdateNotification {

    private var REQUEST_STORAGE_SHARE = 100
    lateinit var nestedView: NestedScrollView
    lateinit var btnPrimary: RelativeLayout

    private fun shareImage(uri: File) {
        // The authority is the app's package name plus ".provider". getUriForFile throws
        // IllegalArgumentException if the file is outside the paths configured for that provider.
        val apkUri: Uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().applicationContext.packageName + ".provider",
            uri
        )
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/*"

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        shareIntent.putExtra(Intent.EXTRA_STREAM, apkUri)

        try {
            // The chooser is launched through activityLauncher with this fragment as the result
            // callback. If no app can receive the share, a toast is shown instead.
            activityLauncher.launch(
                Intent.createChooser(
                    shareIntent,
                    "Share Screenshot"
                ), this
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No App Available", Toast.LENGTH_SHORT).show()
        }
    }

    fun getREQUEST_STORAGE_SHARE(): Int {
        return REQUEST_STORAGE_SHARE
    }

    fun setREQUEST_STORAGE_SHARE(REQUEST_STORAGE_SHARE: Int) {
        this.REQUEST_STORAGE_SHARE = REQUEST_STORAGE_SHARE
    }

    override fun permissionGranted(mode: Int) {
        super.permissionGranted(mode)
        when (mode) {
            // The request code is matched against the field's current value, so a code changed
            // through the setter must also be used when asking for the permission.
            REQUEST_STORAGE_SHARE -> {
                val childView = nestedView.getChildAt(0)
                // The bitmap uses the scroll child's full height, not the viewport's, so the whole
                // receipt is captured.
                val bitmap =
                    getBitmapFromView(nestedView, childView.height, nestedView.getChildAt(0).width)
                store(bitmap, "receipt.png")
            }
            else -> {}
        }

    }

    override fun onBottomSheetInteraction(fragmentId: Int, data: Any?, request: Any?) {
        // Adding to favourites registers the listener, swaps the buttons and stops.
        if (fragmentId == 10) {
            ServiceUpdateListener.getInstance().setListener(this)
            disableFavouriteButton()
            btn_home.visibility = View.VISIBLE
            btnPrimary.visibility = View.GONE
            ToastUtil.toastShort(requireContext(), getString(R.string.added_to_favourite))
            return
        }
        ServiceUpdateListener.getInstance().setListener(this)
        if (fragmentId == 100) {
            val transResp = (data as Result<*>?)
            // The cast keeps the result nullable. Only when the failure check returns false is its
            // result text shown as a toast.
            if (!processFailureConditions(request as OliveRequest<*>, transResp)) {
                DialogUtil.showToast(
                    activity as Context?,
                    transResp?.result
                )
                return
            }
        }
    }

}
