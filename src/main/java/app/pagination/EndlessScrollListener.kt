package app.pagination

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndlessScrollListener(private val layoutManager: RecyclerView.LayoutManager) : RecyclerView.OnScrollListener() {

	companion object
	private var visibleThreshold: Int = 5
	// The current offset index of data you have loaded
	private var currentPage = 1
	// The total number of items in the dataset after the last load
	private var previousTotalItemCount = 0
	// True if we are still waiting for the last set of data to load.
	private var loading = true
	private var enabled = true

	init {
		if (layoutManager is StaggeredGridLayoutManager) {
			// With three spans the threshold becomes 5 * 3 = 15 items, so a whole set of rows is
			// covered rather than five single cells.
			visibleThreshold *= layoutManager.spanCount
		} else if (layoutManager is GridLayoutManager) {
			visibleThreshold *= layoutManager.spanCount
		}
	}

	/**
	 * Returns 0 for an empty array. Otherwise it returns the largest element, since the first
	 * element seeds the maximum.
	 */
	private fun findMaxValue(ints: IntArray): Int {
		var max = 0
		// Finds the maximum value from int array.
		for (i in ints.indices) {
			if (i == 0) {
				max = ints[i]
			} else if (ints[i] > max) {
				max = ints[i]
			}
		}
		return max
	}

	override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
		if (!enabled) {
			return
		}
		val totalItemCount = layoutManager.itemCount
		var lastVisibleItemPosition = 0

		when (layoutManager) {
			is StaggeredGridLayoutManager -> {
				// A staggered grid reports one last position per span, so the furthest one along
				// is used.
				val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
				// get maximum element within the list
				lastVisibleItemPosition = findMaxValue(lastVisibleItemPositions)
			}
			is LinearLayoutManager -> lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
			is GridLayoutManager -> lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
		}

		// If the dataset shrank, the list was invalidated: start over from the first page.
		if (totalItemCount < previousTotalItemCount) {
			// A later growth of the list is then measured against the smaller count.
			currentPage = 1
			previousTotalItemCount = totalItemCount
			if (totalItemCount == 0) {
				// An empty list is treated as awaiting its first load, so no page is requested
				// until items arrive.
				loading = true
			}
		}

		// If it’s still loading, we check to see if the dataset count has
		// changed, if so we conclude it has finished loading and update the total item count.
		if (loading && totalItemCount > previousTotalItemCount) {
			loading = false
			previousTotalItemCount = totalItemCount
		}

		// If it isn’t currently loading, we check to see if we have breached
		// the visibleThreshold and need to reload more data.
		// If we do need to reload some more data, we execute onLoadMore to fetch the data.
		if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
			// The page is incremented before the call, so the first request asks for page 2.
			onLoadMore(++currentPage, totalItemCount)
			loading = true
		}
	}

	// Marks the current load as finished so the next page can be requested
	fun resetLoading() {
		// This can also clear a pending load without the item count changing, which lets the next
		// scroll request again.
		loading = false
	}
	// Defines the process for actually loading more data based on page
	abstract fun onLoadMore(page: Int, totalItemsCount: Int)
	fun setEnabled(enabled: Boolean) {
		this.enabled = enabled
	}
}
