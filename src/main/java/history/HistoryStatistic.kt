package history

/**
 * Immutable pair of completed and canceled trip counts. Equality and hashing use only these two
 * counts, which is what the diff callback relies on for statistics rows.
 */
class HistoryStatistic(
    private val completedTrips: Int = 0,
    private val canceledTrips: Int = 0,
) {

    /**
     * Computed once at construction, so 7 completed and 2 canceled give 9; a very large sum wraps
     * around as Int overflow.
     */
    val totalTrips: Int = completedTrips + canceledTrips

    fun getCanceledTrips(): Int = canceledTrips

    fun getCompletedTrips(): Int = completedTrips

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is HistoryStatistic -> false
            completedTrips != other.completedTrips -> false
            canceledTrips != other.canceledTrips -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = completedTrips
        // Combines the two counts with the usual 31 multiplier, so (1, 2) hashes to 33, consistent
        // with equals.
        result = 31 * result + canceledTrips
        return result
    }

    override fun toString(): String {
        return "HistoryStatistic(completedTrips=$completedTrips, canceledTrips=$canceledTrips)"
    }
}
