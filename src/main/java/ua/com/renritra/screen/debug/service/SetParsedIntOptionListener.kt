/*
 * Parses values[index] as an Int and saves it through saveStoryDuration; an entry like "10"
 * becomes 10.
 */
package ua.com.renritra.screen.debug.service

internal class SetParsedIntOptionListener(
        private val activity: ServiceMenuActivity,
        private val values: List<String>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) = activity
            .viewModel
            .saveStoryDuration(values[index].toInt())
}
