package com.brinofen.sportreview.ui.search

import android.os.Bundle
import com.brinofen.sportreview.R
import com.brinofen.sportreview.databinding.ActivitySearchBinding
import com.brinofen.sportreview.ui.BaseActivity

/** The search screen the home toolbar opens: a titled page with a way back, nothing more. */
class SearchActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.txtToolBarTitle.text = getString(R.string.s_search)
        binding.toolbar.imgBack.setOnClickListener { finish() }
    }
}
