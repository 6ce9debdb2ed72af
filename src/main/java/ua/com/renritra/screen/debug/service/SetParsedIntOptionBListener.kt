/*
 * Converts the chosen string entry to Int before calling setLongWaitingNotificationDelay; a bad
 * index or non-numeric string throws here.
 */
package ua.com.renritra.screen.debug.service

internal class SetParsedIntOptionBListener(
        private val activity: ServiceMenuActivity,
        private val values: List<String>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) = activity
            .viewModel
            .setLongWaitingNotificationDelay(values[index].toInt())
}
