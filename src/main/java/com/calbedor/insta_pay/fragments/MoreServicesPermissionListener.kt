/*
 * Handles the outcome of a Dexter multiple-permission request on behalf of MoreServices. It holds
 * the fragmentId, data and request given at construction. Once every permission is granted, it
 * hands them back to MoreServices.performAction. Otherwise it asks MoreServices to request the
 * permissions again with a fixed message.
 */
package com.calbedor.insta_pay.fragments

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class MoreServicesPermissionListener(
        private val services: MoreServices,
        private val fragmentId: Int,
        private val data: Any?,
        private val request: Any?
) : MultiplePermissionsListener {

    override fun onPermissionRationaleShouldBeShown(
            permissions: MutableList<PermissionRequest>?,
            token: PermissionToken?
    ) {
        // Skips any rationale UI and resumes the request straight away; a null token leaves the
        // request paused.
        token?.continuePermissionRequest()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        // A null report ends the call with neither the action nor a re-request.
        if (report == null) {
            return
        }

        val services: MoreServices = this.services
        val fragmentId: Int = this.fragmentId

        val data: Any? = this.data

        val request: Any? = this.request
        val status: Boolean = report.areAllPermissionsGranted()

        // The action runs only if every requested permission was granted; even one denial takes
        // the re-request path.
        if (status) {
            services.performAction(fragmentId, data, request)
        } else services.requestPermissionAgain("Contact and Phone Permissions are required to perform this operation. Please go to device settings and enable the permission.")
    }

}
