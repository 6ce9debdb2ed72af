/*
 * Chooses the final-price tooltip ExtendedGroupType. It combines
 * FinalPriceTooltipVisibilityChecker with the token repository, and only then maps the remote
 * extended group type name.
 */
package growth.analytics

import androidx.compose.runtime.internal.StabilityInferred
import app.payment.model.AppRepository.AppSettingsRepository
import app.payment.model.AppRepository.TokenRepository
import route.model.ExtendedGroupType

@StabilityInferred(parameters = 0)
class FinalPriceTooltipGroupProvider(
    private val remoteConfigSection: AppSettingsRepository,
    private val isGrowthFinalPriceTooltipVisibleUseCase: FinalPriceTooltipVisibilityChecker,
    private val authSection: TokenRepository
) {
    fun resolve(): ExtendedGroupType {
        val isAuthorized = authSection.hasToken().not()

        return when {
            // DEFAULT results when canShow() is false or hasToken() is true. The settings
            // repository is read only in the remaining case, and an unmatched name there also
            // gives DEFAULT.
            !isGrowthFinalPriceTooltipVisibleUseCase.canShow() || !isAuthorized -> ExtendedGroupType.DEFAULT
            else -> ExtendedGroupType.fromGroupName(remoteConfigSection.getExtendedGroupTypeName()) ?: ExtendedGroupType.DEFAULT
        }
    }
}
