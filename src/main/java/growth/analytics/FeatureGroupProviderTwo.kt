/*
 * Same flow as FeatureGroupProvider, but for BasicGroupType and its own settings key. The
 * analytics flag forces DEFAULT. Otherwise the basic group type name is mapped through
 * fromGroupName, with DEFAULT on no match.
 */
package growth.analytics

import androidx.compose.runtime.internal.StabilityInferred
import app.payment.model.AppRepository.AppSettingsRepository
import app.user.sections.UserProfileProvider
import route.model.BasicGroupType

@StabilityInferred(parameters = 0)
class FeatureGroupProviderTwo(
    private val getMeLocalUseCase: UserProfileProvider,
    private val remoteConfigSection: AppSettingsRepository
) {
    fun resolve(): BasicGroupType {
        val isTester = getMeLocalUseCase.getProfile().analytics

        return when {
            isTester -> BasicGroupType.DEFAULT
            else -> BasicGroupType.fromGroupName(remoteConfigSection.getBasicGroupTypeName()) ?: BasicGroupType.DEFAULT
        }
    }
}
