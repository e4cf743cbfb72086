package com.brinofen.sportreview.entity

/** ChatBoxActivity's name for a stored chat row. */
typealias ChatEntity = ChatMessageEntity
