/*
 * Stores the picked list item as the TipsVsUah group through the activity's view model.
 */
package ua.com.renritra.screen.debug.service

class AppGroupRChoice(private val activity: ServiceMenuActivity, private val items: List<String>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.viewModel.setTipsVsUahGroup(items[index])
    }
}
