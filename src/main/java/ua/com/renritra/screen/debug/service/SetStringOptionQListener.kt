/*
 * Resolves the selected index to a string from values for setDriverWinnersBattleGroup on the view
 * model.
 */
package ua.com.renritra.screen.debug.service

internal class SetStringOptionQListener(
    private val activity: ServiceMenuActivity,
    private val values: List<String>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) = activity.viewModel.setDriverWinnersBattleGroup(values[index])
}
