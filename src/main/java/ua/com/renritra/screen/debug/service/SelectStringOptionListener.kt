/*
 * Sends the string at the chosen index of values to setSliderPriceWithPromoGroup; out-of-range
 * indexes throw.
 */
package ua.com.renritra.screen.debug.service

internal class SelectStringOptionListener(
        private val activity: ServiceMenuActivity,
        private val values: List<String>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) = activity.viewModel.setSliderPriceWithPromoGroup(values[index])
}
