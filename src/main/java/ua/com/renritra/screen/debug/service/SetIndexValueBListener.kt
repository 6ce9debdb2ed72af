/*
 * Passes the raw index, not a looked-up value, to setBusinessNotificationFrequency on the view
 * model.
 */
package ua.com.renritra.screen.debug.service

internal class SetIndexValueBListener(
        private val activity: ServiceMenuActivity
) : Function1<Int, Unit> {
    override fun invoke(index: Int) = activity.viewModel.setBusinessNotificationFrequency(index)

}
