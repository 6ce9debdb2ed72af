/*
 * Chooses a GroupType for the current user. It is DEFAULT when the profile's analytics flag is
 * set. Otherwise it is the type that fromGroupName matches against the name from the app settings
 * repository.
 */
package growth.analytics

import androidx.compose.runtime.internal.StabilityInferred
import app.payment.model.AppRepository.AppSettingsRepository
import app.user.sections.UserProfileProvider
import route.model.GroupType

@StabilityInferred(parameters = 0)
class FeatureGroupProvider(
    private val getMeLocalUseCase: UserProfileProvider,
    private val remoteConfigSection: AppSettingsRepository
) {
    fun resolve(): GroupType {
        val isTester = getMeLocalUseCase.getProfile().analytics

        return when {
            // A name that fromGroupName cannot map also falls back to DEFAULT.
            isTester -> GroupType.DEFAULT
            else -> GroupType.fromGroupName(remoteConfigSection.getGroupTypeName()) ?: GroupType.DEFAULT
        }
    }
}
