/*
 * Copies the calendar's time, read at the moment apply is called, into the time controller.
 */
package scheduling

import java.util.Calendar
import order4.OrderFacade

class TimeUpdater(
    private val dataSection: OrderFacade.IncreaseCarClassApi,
    private val calendar: Calendar
) {
    fun apply() {
        dataSection.timeController.setTimeInMillis(calendar.timeInMillis)
    }
}
