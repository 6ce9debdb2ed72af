/*
 * Combines the user and the city settings into one InsuranceData per product insurance entry;
 * zipWith waits for both Singles and fails if either one fails.
 */
package app.home

import app.city2.CitySettings
import app.city2.User
import app.user.sections.UserProvider
import io.reactivex.rxjava3.core.Single

class InsuranceDataProvider(
    private val getMeUseCase: UserProvider,
    private val getCitySettingsUseCase: CitySettingsSource
) {

    val insuranceData: Single<List<InsuranceData>>
        get() = getMeUseCase.getUsers()
            .zipWith(getCitySettingsUseCase.execute()) { user: User, citySettings: CitySettings ->
                Pair(user, citySettings)
            }
            .map { mapToInsuranceData(it) }

    /**
     * All entries share the user's city currency symbol, so three insurance infos give three items
     * with the same symbol, and an empty list gives an empty result.
     */
    private fun mapToInsuranceData(userWithCitySettings: Pair<User, CitySettings>): List<InsuranceData> {
        val user = userWithCitySettings.first
        val citySettings = userWithCitySettings.second
        return citySettings.productInsuranceInfos.map { InsuranceData(it, user.city.currency.symbol) }
    }
}
