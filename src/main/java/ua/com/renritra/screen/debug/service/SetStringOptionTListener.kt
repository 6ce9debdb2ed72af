/*
 * Resolves the chosen index to its string in values and passes it to
 * setDriverSearchStatusVideoGroup.
 */
package ua.com.renritra.screen.debug.service

internal class SetStringOptionTListener(
    private val activity: ServiceMenuActivity,
    private val values: List<String>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) = activity.viewModel.setDriverSearchStatusVideoGroup(values[index])
}
