package com.app.tgtg.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A vertical list that does not scroll itself, for lists inside a scrolling screen. */
class NoScrollLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically() = false
}
