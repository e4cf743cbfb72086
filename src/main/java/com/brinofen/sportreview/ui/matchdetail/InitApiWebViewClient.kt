/*
 * Calls setupWebView(true) on the activity once a loaded page first becomes visible, so the web
 * view appears only after content commits.
 */
package com.brinofen.sportreview.ui.matchdetail

import android.webkit.WebView
import android.webkit.WebViewClient

class InitApiWebViewClient(private val activity: MatchDetailsActivity) : WebViewClient() {
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        activity.setupWebView(true)
    }
}
