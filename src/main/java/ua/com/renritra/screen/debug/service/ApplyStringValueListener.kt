/*
 * Looks up the chosen position in values and hands that string to setNewPaymentSystem on the
 * activity's view model.
 */
package ua.com.renritra.screen.debug.service

internal class ApplyStringValueListener(
        private val activity: ServiceMenuActivity,
        private val values: List<String>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) = activity.viewModel.setNewPaymentSystem(values[index])
}
