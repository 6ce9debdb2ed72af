/*
 * Resolves the selected index against values and sets that string through setWeatherOnScreenGroup
 * on the view model.
 */
package ua.com.renritra.screen.debug.service

internal class SetStringOptionIndexListener(
        private val activity: ServiceMenuActivity,
        private val values: List<String>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) = activity.viewModel.setWeatherOnScreenGroup(values[index])
}
