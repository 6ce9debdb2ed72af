package callbacks

/**
 * Answers of the accident and trip report dialogs opened from the trips list.
 */
interface OrderReportCallbacks {
    fun reportAccident3()

    fun sendOrderReport2(text: String)
}
