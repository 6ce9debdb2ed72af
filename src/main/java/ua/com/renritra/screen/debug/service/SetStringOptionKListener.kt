/*
 * Maps the chosen index to its string in values and hands it to
 * setDriverSearchStatusProgressBarGroup.
 */
package ua.com.renritra.screen.debug.service

internal class SetStringOptionKListener(
        private val activity: ServiceMenuActivity,
        private val values: List<String>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) = activity.viewModel.setDriverSearchStatusProgressBarGroup(values[index])
}
