package app.favorites.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page of [pageSize] rows once the last row comes into view, unless a page is
 * loading or the last one has come.
 */
class PaginationScrollListener(
    private val fragment: FavoritesFragment,
    private val pageSize: Int,
    private val layoutManager: RecyclerView.LayoutManager,
    private val loadPage: (Int) -> Unit
) : RecyclerView.OnScrollListener() {
    private var page = 0

    /** The page last loaded. */
    fun setPage(page: Int) {
        this.page = page
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val viewModel = fragment.viewModel
        if (viewModel.isLoading || viewModel.isLastPage || layoutManager.itemCount < pageSize) return
        if ((layoutManager as LinearLayoutManager).findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
            loadPage(page + 1)
        }
    }
}
