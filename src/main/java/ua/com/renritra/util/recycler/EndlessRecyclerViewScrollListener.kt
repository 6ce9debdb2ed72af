/*
 * Requests pages as a list nears its end. Each scroll compares the last visible position plus a
 * threshold with the item count, then calls onLoadMore with the next page. After that it waits in
 * a loading state until the count grows. A shrinking count restarts paging from page 1.
 */
package ua.com.renritra.util.recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndlessRecyclerViewScrollListener(
    private val layoutManager: RecyclerView.LayoutManager
) :
    RecyclerView.OnScrollListener() {

    companion object {
        private const val INVALID_POSITION = 0
        private const val INITIAL_PAGE = 1
    }

    private var previousTotal: Int = INVALID_POSITION
    private var visibleThreshold = 5
    private var currentPage = INITIAL_PAGE
    private var loading = true
    private var enabled = true

    /**
     * Returns the largest position across the staggered spans, seeded by the first entry; an empty
     * array gives 0.
     */
    private fun findMaxPosition(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        lastVisibleItemPositions.forEachIndexed { idx, value ->
            maxSize =
                if (idx == 0) lastVisibleItemPositions[idx] else if (lastVisibleItemPositions[idx] > maxSize)
                    lastVisibleItemPositions[idx] else maxSize
        }
        return maxSize
    }

    /**
     * Clears the loading flag, so the next scroll near the end can request another page even if
     * the count did not grow.
     */
    fun disableLoading() {
        loading = false
    }

    init {
        if (layoutManager is StaggeredGridLayoutManager) {
            // Scales the threshold by span count, so a three-span grid reacts when 15 items remain
            // rather than 5.
            visibleThreshold *= layoutManager.spanCount
        } else if (layoutManager is GridLayoutManager) {
            visibleThreshold *= layoutManager.spanCount
        }
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        if (!enabled) {
            return
        }
        val totalItemCount = layoutManager.itemCount

        val lastVisibleItemPosition: Int = when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions: IntArray = layoutManager.findLastVisibleItemPositions(null)
                findMaxPosition(lastVisibleItemPositions)
            }
            is LinearLayoutManager -> {
                // GridLayoutManager extends LinearLayoutManager, so grids take this branch too,
                // and it makes the same call.
                layoutManager.findLastVisibleItemPosition()
            }
            is GridLayoutManager -> {
                layoutManager.findLastVisibleItemPosition()
            }
            else -> {
                0
            }
        }
        // A smaller count means the data was replaced, so paging starts over. An empty list also
        // waits for its first load.
        if (totalItemCount < previousTotal) {
            currentPage = INITIAL_PAGE
            previousTotal = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }

        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }

        // Example: with 20 items, threshold 5 and last visible 16, 16 + 5 > 20, so page 2 is
        // requested. Further requests wait until the count exceeds 20.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount)
            loading = true
        }
    }

    fun reset() {
        currentPage = INITIAL_PAGE
        previousTotal = INVALID_POSITION
        loading = true
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int)

    fun setEnable(enable: Boolean) {
        enabled = enable
    }
}
