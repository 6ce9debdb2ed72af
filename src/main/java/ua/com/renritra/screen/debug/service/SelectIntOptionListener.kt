/*
 * Passes the received value straight to setDropoffRecommendationsLimit, the same target
 * DropoffLimitBinding reaches.
 */
package ua.com.renritra.screen.debug.service

internal class SelectIntOptionListener(
        private val activity: ServiceMenuActivity
) : Function1<Int, Unit> {
    override fun invoke(value: Int) = activity.viewModel.setDropoffRecommendationsLimit(value)
}
