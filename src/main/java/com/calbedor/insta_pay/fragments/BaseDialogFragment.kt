package com.calbedor.insta_pay.fragments

import android.content.Intent
import androidx.activity.result.ActivityResult
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base for the app's bottom sheets: a material bottom sheet with the same activity-result launcher
 * as BaseFragment.
 */
open class BaseDialogFragment : BottomSheetDialogFragment() {

    protected val activityLauncher: ActivityResultHandler<Intent, ActivityResult> = ActivityResultHandler.registerActivityForResult(this)
}
