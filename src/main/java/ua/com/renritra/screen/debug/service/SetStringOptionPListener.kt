/*
 * Picks values[index] and hands it to setEtaDecreaseGroup; an index beyond values throws
 * IndexOutOfBoundsException.
 */
package ua.com.renritra.screen.debug.service

internal class SetStringOptionPListener(
        private val activity: ServiceMenuActivity,
        private val values: List<String>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) = activity.viewModel.setEtaDecreaseGroup(values[index])
}
