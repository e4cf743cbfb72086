package com.brinofen.sportreview.ui.matchdetail

import com.brinofen.sportreview.ui.BaseActivity

// TEMP until the match detail screen is joined
class MatchDetailsActivity : BaseActivity()

// TEMP until the match detail screen is joined
class LiveVideoStreamActivity : BaseActivity()
