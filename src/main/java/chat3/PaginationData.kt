/*
 * Holds a paging offset and whether more items remain, both read through getters.
 */
package chat3

data class PaginationData(
    private val offset: Int = 0,
    private val hasMoreItems: Boolean = false
) {
    fun isHasMoreItems() = hasMoreItems

    fun getOffset() = offset
}
