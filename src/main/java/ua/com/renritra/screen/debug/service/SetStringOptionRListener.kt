/*
 * Passes the string at the chosen index of values to setDoubleCancelGroup.
 */
package ua.com.renritra.screen.debug.service

internal class SetStringOptionRListener(
    private val activity: ServiceMenuActivity,
    private val values: List<String>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) = activity.viewModel.setDoubleCancelGroup(values[index])
}
