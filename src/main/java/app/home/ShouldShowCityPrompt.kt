/*
 * Decides whether to show the city prompt, which happens only when no cached city exists and
 * remote config enables the prompt.
 */
package app.home

import app.payment.model.AppRepository
import app.ui.OrderLoadingViewHolder
import app.user.sections.GetCachedCityUseCase

class ShouldShowCityPrompt(
    private val getCachedCityUseCase: GetCachedCityUseCase,
    private val remoteConfigSection: AppRepository.AppSettingsRepository
) {

    private val hasNoCachedCity: Boolean
        get() = !OrderLoadingViewHolder.hasCity(getCachedCityUseCase.getCity())

    private val isRemoteEnabled: Boolean
        get() = remoteConfigSection.isCityPromptEnabled()

    /**
     * && short-circuits, so remote config is not read once a cached city is found.
     */
    fun shouldShow(): Boolean = hasNoCachedCity && isRemoteEnabled
}
