/*
 * Answers ResourcesProvider lookups by passing the car class type to HolidaysResourceHelper, so
 * icons, titles and the loader follow its current asset; the Lottie car animation and the chat
 * templates are not read from it.
 */
package app.ui

import ua.com.renritra.R
import ua.com.renritra.util.getCarAnimationJson
import ua.com.renritra.view.holiday.HolidaysResourceHelper
import ua.com.renritra.view.holiday.getWrapCarClassIconResId

/**
 * The app's resources that depend on the season, read from the holiday asset set.
 */
class AppResourcesProvider(private val holidaysResourceHelper: HolidaysResourceHelper) : ResourcesProvider {

    override fun getLoadingAnimation(): Int = holidaysResourceHelper.loaderAnimation

    override fun getLottieAsset(carClassType: String): Int = getCarAnimationJson(carClassType)

    override fun getCarImageRes(carClassType: String): Int =
        holidaysResourceHelper.getAsset().getWrapCarClassIconResId(carClassType)

    override fun getCarTypeTitle(carClassType: String): Int = holidaysResourceHelper.getCarTypeTitle(carClassType)

    /**
     * Null where the helper has no active icon for the type.
     */
    override fun getSuperappOrderFlowProductIcon(carClassType: String): Int? =
        holidaysResourceHelper.getCarTypeIconActive(carClassType)

    /**
     * Returns the helper's subtitle resource for the type, or null.
     */
    override fun iconForCategory(carClassType: String): Int? = holidaysResourceHelper.getCarTypeSubtitle(carClassType)

    /**
     * Three fixed chat templates in this order, the same whatever the holiday asset.
     */
    override fun templateIds(): List<Int> = listOf(
        R.string.chat_template_coming_out,
        R.string.chat_template_wait_please,
        R.string.chat_template_where_are_you
    )
}
