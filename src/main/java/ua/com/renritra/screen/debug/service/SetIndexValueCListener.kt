/*
 * Hands the raw selected index to setConditionerNotificationDelay; no list lookup or conversion
 * happens here.
 */
package ua.com.renritra.screen.debug.service

internal class SetIndexValueCListener(
        private val activity: ServiceMenuActivity
) : Function1<Int, Unit> {
    override fun invoke(index: Int) = activity.viewModel.setConditionerNotificationDelay(index)
}
