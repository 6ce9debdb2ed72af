/*
 * Sends the string at the selected index of values to setEtaOnMapGroup on the view model.
 */
package ua.com.renritra.screen.debug.service

internal class SetStringOptionSListener(
    private val activity: ServiceMenuActivity,
    private val values: List<String>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) = activity.viewModel.setEtaOnMapGroup(values[index])
}
