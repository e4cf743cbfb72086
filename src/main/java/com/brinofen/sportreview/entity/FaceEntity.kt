package com.brinofen.sportreview.entity

/** One emoji of the face panel: the text inserted ("[smile]") and its drawable. */
class FaceEntity(val faceName: String, val res: Int)
