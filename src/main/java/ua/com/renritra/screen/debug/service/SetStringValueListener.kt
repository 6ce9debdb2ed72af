/*
 * Despite the parameter name value, treats the Int as an index into values for
 * setEtaDecreaseOverTenMinGroup.
 */
package ua.com.renritra.screen.debug.service

internal class SetStringValueListener(
        private val activity: ServiceMenuActivity,
        private val values: List<String>
) : Function1<Int, Unit> {
    override fun invoke(value: Int) = activity.viewModel.setEtaDecreaseOverTenMinGroup(values[value])
}
