/*
 * Passes the string found at the selected index of values to setFinalPriceGroup on the view model.
 */
package ua.com.renritra.screen.debug.service

internal class SetStringFromListListener(
        private val activity: ServiceMenuActivity,
        private val values: List<String>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) = activity.viewModel.setFinalPriceGroup(values[index])
}
