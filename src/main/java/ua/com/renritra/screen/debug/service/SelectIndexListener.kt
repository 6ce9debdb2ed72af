/*
 * Forwards the selected position unchanged to setRefreshTokenLifetime on the activity's view
 * model.
 */
package ua.com.renritra.screen.debug.service

internal class SelectIndexListener(private val activity: ServiceMenuActivity) : Function1<Int, Unit> {
    override fun invoke(position: Int) = activity.viewModel.setRefreshTokenLifetime(position)
}
