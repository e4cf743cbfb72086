package com.brinofen.sportreview

/** The app's one Application class, under the name some screens use. */
typealias MatchApplication = com.brinofen.sportreview.application.SportChitzApplication
