/*
 * Parses the string at the chosen index of values to Int for setMinDriverRides; non-numeric
 * entries throw NumberFormatException.
 */
package ua.com.renritra.screen.debug.service

internal class SetParsedIntFromListListener(
        private val activity: ServiceMenuActivity,
        private val values: List<String>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) = activity
            .viewModel
            .setMinDriverRides(values[index].toInt())
}
