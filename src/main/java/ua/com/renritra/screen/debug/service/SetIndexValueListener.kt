/*
 * Forwards the selected index itself, with no lookup, to setPickupPointGravityRange on the view
 * model.
 */
package ua.com.renritra.screen.debug.service

internal class SetIndexValueListener(
        private val activity: ServiceMenuActivity
) : Function1<Int, Unit> {
    override fun invoke(index: Int) = activity.viewModel.setPickupPointGravityRange(index)

}
