/*
 * Looks up values[index], converts it with toInt and passes it to setEconomToStandardAddedSeconds,
 * so ["0","30"] at index 1 gives 30.
 */
package ua.com.renritra.screen.debug.service

internal class SetParsedIntListener(
        private val activity: ServiceMenuActivity,
        private val values: List<String>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) = activity
            .viewModel
            .setEconomToStandardAddedSeconds(values[index].toInt())
}
