package com.app.tgtg.activities.main.fragments.favorites

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.favorites.view.FavoritesFragment

/** A vertical list that has the rows it laid out counted as seen. */
class FavoritesLayoutManager(private val fragment: FavoritesFragment, context: Context?) : LinearLayoutManager(context) {
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        fragment.trackVisibleItems()
    }
}
