package com.brinofen.sportreview.ui

import android.os.Bundle
import com.brinofen.sportreview.R

/** Shown when the connection is lost. */
class NoNetworkActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_network)
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (isConnected) finish()
    }
}
