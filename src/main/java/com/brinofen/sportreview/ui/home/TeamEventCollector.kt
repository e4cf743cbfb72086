package com.brinofen.sportreview.ui.home

/** The team answer is the match's two line-ups, which ChatBoxLineUpEventCollector shows. */
typealias TeamEventCollector = ChatBoxLineUpEventCollector
