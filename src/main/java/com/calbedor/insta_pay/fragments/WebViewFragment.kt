/*
 * Shows a page in a WebView, driven by a WebViewParam that must be handed in through
 * setWebViewParams before the view is created. onCreateView inflates the layout and, if params
 * exist, startWebView sets up the client and starts the load: a form-encoded POST when the params
 * carry a body, otherwise a GET. A progress dialog appears on the first resource load and is
 * dismissed when the page finishes or fails.
 */
package com.calbedor.insta_pay.fragments

import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URLEncoder
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.models.WebViewParam

class WebViewFragment : BaseFragment() {

    /**
     * Read only in onCreateView and onResume, so a value set after the view exists does not
     * trigger a load.
     */
    private var webViewParams: WebViewParam? = null
    private var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val aboutUsWebView = inflater.inflate(R.layout.fragment_web, container, false)
        webView = aboutUsWebView.findViewById(R.id.web_view)

        // With no params the inflated view is returned empty.
        if (webViewParams != null)
            startWebView(webViewParams!!)
        return aboutUsWebView
    }

    override fun onResume() {
        // The screen name is set only when a non-empty title is present.
        if (webViewParams != null && !TextUtils.isEmpty(webViewParams!!.title))
            setScreenName(49, "DEMO WALLET")
        super.onResume()
    }

    private fun startWebView(url: WebViewParam) {
        webView!!.webViewClient = object : WebViewClient() {
            // Created once, on the first resource, and never reset, so the dialog appears at most
            // once per client.
            var progressDialog: ProgressDialog? = null

            // Loading the URL here and returning true keeps link navigation inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onLoadResource(view: WebView, url: String) {
                if (progressDialog == null) {
                    progressDialog = ProgressDialog(activity)
                    progressDialog!!.setMessage("Please Wait...")
                    progressDialog!!.show()
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }
        }

        webView!!.settings.javaScriptEnabled = true
        webView!!.settings.allowFileAccess = false
        webView!!.settings.allowFileAccessFromFileURLs = false
        webView!!.settings.allowUniversalAccessFromFileURLs = false

        // Each value is cast to String and URL-encoded, while keys are appended as they are; for
        // example {a="x y"} builds "a=x+y&".
        val postData = webViewParams!!.params
        if (postData != null) {
            val keys = postData.keys()
            val postDataStr = StringBuffer()
            while (keys.hasMoreElements()) {
                val key = keys.nextElement() as String
                postDataStr.append(key).append("=").append(URLEncoder.encode(postData.get(key) as String, "UTF-8")).append("&")
            }
            var postDataStrUtf8 = postDataStr.toString()
            // Drops the trailing separator, so "a=x+y&" becomes "a=x+y".
            postDataStrUtf8 = postDataStrUtf8.removeSuffix("&")
            webView!!.postUrl(webViewParams!!.url, postDataStrUtf8.toByteArray(Charsets.UTF_8))
        } else {
            var urlString = webViewParams!!.url
            // PDFs are shown through the Google Docs viewer
            if (urlString.endsWith(".pdf")) {
                urlString = "http://docs.google.com/gview?embedded=true&url=$urlString"
            }
            webView!!.loadUrl(urlString)
        }
    }

    fun setWebViewParams(webViewParams: WebViewParam?) {
        this.webViewParams = webViewParams
    }

    companion object {

        /**
         * Lets Java callers write WebViewFragment.newInstance().
         */
        @JvmStatic
        fun newInstance(): WebViewFragment {
            return WebViewFragment()
        }
    }
}
