/*
 * Defines the closed set of holiday themes, each pairing a lookup name with an asset config and an
 * optional fallback config. The companion finds themes by name and falls back to DefaultTheme. The
 * New Year theme draws a random popup easter egg the current user may see. The Army Day theme uses
 * military pins and draws any of its eggs at random.
 */
package app.holiday

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import java.io.Serializable
import ua.com.renritra.R

sealed class HolidayTheme(
    val name: String,
    val assets: HolidayAssetConfig = HolidayAssetConfig(),
    val fallbackAssets: HolidayAssetConfig? = null,
) {
    companion object HolidayThemeLookup {

        /**
         * The match ignores case, so "ARMY_DAY" finds ArmyDayTheme; an unknown name yields
         * DefaultTheme.
         */
        fun findByName(value: String): HolidayTheme {
            return getAllThemes().firstOrNull { it.name.equals(value, ignoreCase = true) }
                ?: DefaultTheme
        }

        /**
         * Returns every theme's name field in lookup order: default, new_year_2023, army_day.
         */
        fun getFallbackAssets(): List<String> {
            return getAllThemes().map { it.name }
        }

        private fun getAllThemes() = listOf(
            DefaultTheme,
            NewYear2023Theme,
            ArmyDayTheme,
        )
    }

    /**
     * Gives the class's simple name, such as "ArmyDayTheme", not the name field "army_day".
     */
    fun getThemeName(): String {
        return javaClass.simpleName
    }

    object DefaultTheme : HolidayTheme("default")

    object NewYear2023Theme : HolidayTheme(
        name = "new_year_2023",
        assets = HolidayAssetConfig(
            homeScreenEasterEggs = getNewYearEggs(),
        ),
    ) {
        // Picks a random popup among those allowed for the current user, or null if none is left
        fun findActivePopup(isDriverMode: Boolean, isNewRiderUser: Boolean): HomeEasterEgg.PopupEasterEgg? {
            val popups = assets
                .homeScreenEasterEggs
                .filterIsInstance<HomeEasterEgg.PopupEasterEgg>()
                .filterNotDismissed(isDriverMode)
                .filterNotPersist(isNewRiderUser)
            // The guard is needed because random() throws NoSuchElementException on an empty list.
            return if (popups.isNotEmpty()) popups.random() else null
        }

        private fun List<HomeEasterEgg.PopupEasterEgg>.filterNotDismissed(isDriverMode: Boolean): List<HomeEasterEgg.PopupEasterEgg> {
            // Outside driver mode dismissible popups are dropped; in driver mode every popup
            // passes this step.
            return filterNot {
                (!isDriverMode && it.dismissible)
            }
        }

        private fun List<HomeEasterEgg.PopupEasterEgg>.filterNotPersist(isNewRiderUser: Boolean): List<HomeEasterEgg.PopupEasterEgg> {
            // Persistent popups survive only for new rider users, so a new rider in driver mode
            // sees every popup.
            return filterNot {
                (!isNewRiderUser && it.persistent)
            }
        }
    }

    object ArmyDayTheme : HolidayTheme(
        name = "army_day",
        assets = HolidayAssetConfig(
            pinAddress = R.raw.pin_address_military,
            pinSearchingCar = R.raw.pin_searching_military,
            homeScreenEasterEggs = getArmyDayEggs(),
        ),
    ) {

        fun getRandomEasterEgg(): HomeEasterEgg {
            // Precondition: the easter egg list must not be empty, since random() throws on an
            // empty list.
            return assets.homeScreenEasterEggs.random()
        }
    }

    sealed class HomeEasterEgg(@DrawableRes val iconRes: Int) : Serializable {

        /**
         * Image eggs always return false here.
         */
        fun isDismissiblePopup(): Boolean {
            return this is PopupEasterEgg && dismissible
        }

        class ImageEasterEgg(
            iconRes: Int,
            @RawRes val animationRes: Int,
            @StringRes val titleRes: Int,
            @StringRes val messageRes: Int,
        ) : HomeEasterEgg(iconRes), Serializable

        /**
         * dismissible and persistent drive the filters in findActivePopup; all four flags default
         * to false.
         */
        class PopupEasterEgg(
            val popupName: String,
            iconRes: Int,
            @DrawableRes val imageRes: Int,
            @StringRes val titleRes: Int,
            @StringRes val messageRes: Int,
            @StringRes val actionRes: Int,
            val dismissible: Boolean = false,
            val persistent: Boolean = false,
            val canShare: Boolean = false,
            val isDonation: Boolean = false,
        ) : HomeEasterEgg(iconRes)
    }
}
