package com.brinofen.sportreview.ui.home

import com.brinofen.sportreview.R

/** The chat's emoji: the text a face stands for in a message, and its picture, in panel order. */
object FaceData {
    val FACE_STATIC_MAP: Map<String, Int> = linkedMapOf(
        "[smile]" to R.drawable.face_smile,
        "[laugh]" to R.drawable.face_laugh,
        "[wink]" to R.drawable.face_wink,
        "[cool]" to R.drawable.face_cool,
        "[sad]" to R.drawable.face_sad,
        "[angry]" to R.drawable.face_angry,
        "[goal]" to R.drawable.face_goal
    )
}
