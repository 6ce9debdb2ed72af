/*
 * Looks up the string at the selected index of values and passes it to setTipsValueOptionsGroup.
 */
package ua.com.renritra.screen.debug.service

internal class SetStringOptionMListener(
        private val activity: ServiceMenuActivity,
        private val values: List<String>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) = activity.viewModel.setTipsValueOptionsGroup(values[index])
}
