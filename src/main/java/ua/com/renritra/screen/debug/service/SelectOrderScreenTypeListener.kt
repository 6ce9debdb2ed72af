/*
 * Turns a two-option selection into a screen-type key for setCreateOrderScreenType.
 */
package ua.com.renritra.screen.debug.service

internal class SelectOrderScreenTypeListener(
        private val activity: ServiceMenuActivity
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // Only index 0 picks the xml key; 1, or any other value such as 5 or -1, picks compose.
        if (index == 0) {
            activity.viewModel.setCreateOrderScreenType("create_order_screen_type_xml")
        } else {
            activity.viewModel.setCreateOrderScreenType("create_order_screen_type_compose")
        }
    }

}
