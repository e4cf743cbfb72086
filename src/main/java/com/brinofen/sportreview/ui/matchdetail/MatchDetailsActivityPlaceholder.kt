package com.brinofen.sportreview.ui.matchdetail

import com.brinofen.sportreview.ui.BaseActivity

// TEMP placeholder until the match-detail branch brings MatchDetailsActivity.kt in (drop on merge).
class MatchDetailsActivity : BaseActivity()
