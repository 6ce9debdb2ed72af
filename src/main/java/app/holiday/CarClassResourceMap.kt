/*
 * Maps a car class name to Android resource IDs for animations, icons, titles and descriptions,
 * and holds the holiday easter-egg lists. The theme-aware extension functions on HolidayTheme
 * first pick an asset set through selectResourceSet. That function takes fallbackAssets only when
 * a fallback is asked for and one exists. The caller then looks up the lowercased class name in
 * that set and, for some kinds, falls back to the global tables here before a standard default.
 * The theme-free functions read only the global tables or their when blocks, and every lookup
 * lowercases its key with Kotlin's locale-invariant lowercase(), so table keys must stay
 * lowercase.
 */
package app.holiday

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import app.holiday.HolidayTheme.HomeEasterEgg
import app.holiday.HolidayTheme.NewYear2023Theme
import map.marker.CarFeature
import ua.com.renritra.R

/**
 * Reads only the chosen set's carTypesAnimation and never the global carAnimations table, so a
 * class such as "kids" with no theme entry gets the standard car animation, not
 * anim_car_light_babyseat.
 */
@RawRes
fun HolidayTheme.getCarAnimationRes(carClassType: String, isFallback: Boolean) =
    selectResourceSet(isFallback).carTypesAnimation.getOrElse(
        carClassType.lowercase(),
        { R.raw.anim_car_standard }
    )

/**
 * Three-step lookup: the chosen set's carTypesInfo, then the global infoIcons, then the standard
 * info icon, so the result is never null.
 */
@DrawableRes
fun HolidayTheme.getCarInfoIconRes(carClassType: String, isFallback: Boolean) =
    selectResourceSet(isFallback).carTypesInfo.getOrElse(carClassType.lowercase()) {
        // Example: "Taxi" lowercases to "taxi"; if the theme set lacks it, infoIcons yields
        // ic_car_taxi_info, and an unknown "foo" ends at ic_car_standart_info.
        infoIcons.getOrElse(carClassType.lowercase()) { R.drawable.ic_car_standart_info }
    }

/**
 * The result is a nullable Int. It is non-null only for NewYear2023Theme or when the chosen set
 * has an overlay for this class, so callers must treat null as no overlay.
 */
@DrawableRes
fun HolidayTheme.getCarTopOverlayIconRes(
    carClassType: String,
    isFallback: Boolean
) =
    if (this is NewYear2023Theme) {
        // The New Year theme gets the snow overlay for every class and ignores isFallback and both
        // asset sets.
        R.drawable.ic_car_top_overlay_snow
    } else {
        selectResourceSet(isFallback).carTypesIconOverlay.getOrElse(
            carClassType.lowercase()
        ) { null }
    }

/**
 * Public entry point; the active car icon is always the 3D variant.
 */
@DrawableRes
fun HolidayTheme.getCarIconRes(carClassType: String, isFallback: Boolean) =
    getCarIcon3dRes(carClassType, isFallback)

/**
 * Same order as the info icon: the chosen set's carTypesActive, then car3dIcons, then the standard
 * 3D car.
 */
@DrawableRes
private fun HolidayTheme.getCarIcon3dRes(carClassType: String, isFallback: Boolean) =
    selectResourceSet(isFallback).carTypesActive.getOrElse(
        carClassType.lowercase(),
        {
            car3dIcons.getOrElse(carClassType.lowercase()) {
                R.drawable.ic_car_standart_3d
            }
        }
    )

/**
 * Ignores the theme and its asset sets; only the global car3dInactiveIcons table is read, with the
 * standard inactive car as the default.
 */
@DrawableRes
fun HolidayTheme.getCar3dInactiveIcon(carClassType: String): Int {
    return car3dInactiveIcons.getOrElse(
        carClassType.lowercase()
    ) {
        R.drawable.ic_car_standart_3d_inactive
    }
}

// Uses the fallback asset set only when it is requested and present.
private fun HolidayTheme.selectResourceSet(isFallback: Boolean) =
    if (isFallback && fallbackAssets != null) fallbackAssets
    else assets

/**
 * This getter and the three after it return one resource of the chosen set with no class lookup,
 * so all car classes share it.
 */
@DrawableRes
fun HolidayTheme.getCarLabelRes(isFallback: Boolean) =
    selectResourceSet(isFallback).pinSearchingOverlay

@DrawableRes
fun HolidayTheme.getCarBadgeRes(isFallback: Boolean) =
    selectResourceSet(isFallback).pinSearchingCar

@DrawableRes
fun HolidayTheme.getCarSmallImageRes(isFallback: Boolean) =
    selectResourceSet(isFallback).pinAddress

@DrawableRes
fun HolidayTheme.getCarLargeImageRes(isFallback: Boolean) =
    selectResourceSet(isFallback).riderLoader

/**
 * Returns the chosen set's marker list as is, with no filtering by class.
 */
fun HolidayTheme.getCarFeatures(isFallback: Boolean): List<CarFeature> =
    selectResourceSet(isFallback).holidayMapMarkers

/**
 * Returns null for a class missing from productIcons, unlike getProductInactiveIcon, which
 * defaults to the driver icon: "Econom" gives null here but ic_product_driver_inactive there.
 */
fun getProductIcon(carClassType: String) = productIcons[carClassType.lowercase()]

fun getProductInactiveIcon(carClassType: String) = productInactiveIcons.getOrElse(
    carClassType.lowercase()
) { R.drawable.ic_product_driver_inactive }

/**
 * Only three products have a description; any other value, "donate" included, yields null. The
 * driver entry reuses the car info description title string.
 */
fun getProductDescriptionRes(carClassType: String) =
    when (carClassType.lowercase()) {
        "driver" -> R.string.car_info_driver_desc_title
        "delivery" -> R.string.product_delivery_descr
        "evacuation" -> R.string.product_evacuation_descr
        else -> null
    }

/**
 * Evacuation reuses the intercity artwork, as productIcons does; unlisted classes yield null.
 */
fun getOrderFlowIconRes(carClassType: String) =
    when (carClassType.lowercase()) {
        "driver" -> R.drawable.ic_order_flow_product_driver
        "delivery" -> R.drawable.ic_order_flow_product_delivery
        "evacuation" -> R.drawable.ic_order_flow_product_intercity
        else -> null
    }

/**
 * The four text getters share one pattern: lowercase the key, read its table and return
 * custom_empty when the key is absent, so the result is never null. carTitles has no "minivan" or
 * "kids", so getCarTitle("Minivan") gives custom_empty while getCarDescTitle("Minivan") gives
 * car_info_bus_desc_title.
 */
fun getCarTitle(carClassType: String): Int {
    return carTitles.getOrElse(carClassType.lowercase()) { R.string.custom_empty }
}

fun getCarDescTitle(carClassType: String): Int {
    return carDescTitles.getOrElse(carClassType.lowercase()) { R.string.custom_empty }
}

fun getCarDescText(carClassType: String): Int {
    return carDescTexts.getOrElse(carClassType.lowercase()) { R.string.custom_empty }
}

/**
 * Only delivery, driver and donate have a main-screen text; every other class returns
 * custom_empty.
 */
fun getSuperappDescription(carClassType: String): Int {
    return superappDescriptions.getOrElse(carClassType.lowercase()) { R.string.custom_empty }
}

/**
 * These return the same instances the lookups in this file read, not copies. The map getters
 * expose them as HashMap, so a caller's change to infoIcons or car3dIcons also changes what
 * getCarInfoIconRes and getCarIconRes return.
 */
fun getNewYearEggs() = newYearEggs
fun getInfoIcons() = infoIcons
fun get3dIcons() = car3dIcons
fun getCarAnimations() = carAnimations
fun getArmyDayEggs() = armyDayEggs

/**
 * The four per-class image tables share the same sixteen keys. A new car class needs an entry in
 * each of them, or it drops to the standard defaults.
 */
private val carAnimations = hashMapOf(
    "econom" to R.raw.anim_car_econom,
    "standard" to R.raw.anim_car_standard,
    "premium" to R.raw.anim_car_comfort,
    "business" to R.raw.anim_car_business,
    "wagon" to R.raw.anim_car_wagon,
    "covidprotected" to R.raw.anim_car_covid_protected,
    "minivan" to R.raw.anim_car_bus,
    "wheelchairaccessible" to R.raw.anim_car_help,
    "driver" to R.raw.anim_car_light_driver,
    "kids" to R.raw.anim_car_light_babyseat,
    "delivery" to R.raw.anim_car_light_delivery,
    "green" to R.raw.anim_car_green,
    "taxi" to R.raw.anim_car_taxi,
    "santacar" to R.raw.anim_car_santacar,
    "evacuationmd" to R.raw.anim_car_sharing,
    "inclusive" to R.raw.anim_car_inclusive
)

private val infoIcons = hashMapOf(
    "econom" to R.drawable.ic_car_econom_info,
    "standard" to R.drawable.ic_car_standart_info,
    "premium" to R.drawable.ic_car_comfort_info,
    "business" to R.drawable.ic_car_business_info,
    "wagon" to R.drawable.ic_car_wagon_info,
    "covidprotected" to R.drawable.ic_car_covid_free_info,
    "minivan" to R.drawable.ic_car_bus_info,
    "wheelchairaccessible" to R.drawable.ic_car_wheelchair_info,
    "driver" to R.drawable.ic_car_driver_info,
    "kids" to R.drawable.ic_car_kids_info,
    "delivery" to R.drawable.ic_car_delivery_info,
    "green" to R.drawable.ic_car_green_info,
    "taxi" to R.drawable.ic_car_taxi_info,
    "santacar" to R.drawable.ic_car_santacar_info,
    "evacuationmd" to R.drawable.ic_car_pool_info,
    "inclusive" to R.drawable.ic_car_inclusive_info
)

private val car3dIcons = hashMapOf(
    "econom" to R.drawable.ic_car_econom_3d,
    "standard" to R.drawable.ic_car_standart_3d,
    "premium" to R.drawable.ic_car_comfort_3d,
    "business" to R.drawable.ic_car_business_3d,
    "wagon" to R.drawable.ic_car_wagon_3d,
    "covidprotected" to R.drawable.ic_car_covid_free_3d,
    "minivan" to R.drawable.ic_car_bus_3d,
    "wheelchairaccessible" to R.drawable.ic_car_wheelchair_3d,
    "driver" to R.drawable.ic_car_driver_3d,
    "kids" to R.drawable.ic_car_kids_3d,
    "delivery" to R.drawable.ic_car_delivery_3d,
    "green" to R.drawable.ic_car_green_3d,
    "taxi" to R.drawable.ic_car_taxi_3d,
    "santacar" to R.drawable.ic_car_santacar_3d,
    "evacuationmd" to R.drawable.ic_car_pool_3d,
    "inclusive" to R.drawable.ic_car_inclusive_3d
)

private val car3dInactiveIcons = hashMapOf(
    "econom" to R.drawable.ic_car_econom_3d_inactive,
    "standard" to R.drawable.ic_car_standart_3d_inactive,
    "premium" to R.drawable.ic_car_comfort_3d_inactive,
    "business" to R.drawable.ic_car_business_3d_inactive,
    "wagon" to R.drawable.ic_car_wagon_3d_inactive,
    "covidprotected" to R.drawable.ic_car_covid_free_3d_inactive,
    "minivan" to R.drawable.ic_car_bus_3d_inactive,
    "wheelchairaccessible" to R.drawable.ic_car_wheelchair_3d_inactive,
    "driver" to R.drawable.ic_car_driver_3d_inactive,
    "kids" to R.drawable.ic_car_kids_3d_inactive,
    "delivery" to R.drawable.ic_car_delivery_3d_inactive,
    "green" to R.drawable.ic_car_green_3d_inative,
    "taxi" to R.drawable.ic_car_taxi_3d_inactive,
    "santacar" to R.drawable.ic_car_santacar_3d_inactive,
    "evacuationmd" to R.drawable.ic_car_pool_3d_inative,
    "inclusive" to R.drawable.ic_car_inclusive_3d_inactive
)

/**
 * Unlike the image tables, this table holds "evacuation" and "donate" but not "minivan" or "kids".
 */
private val carTitles = hashMapOf(
    "econom" to R.string.car_info_econom_title,
    "standard" to R.string.car_info_standard_title,
    "premium" to R.string.car_info_premium_title,
    "business" to R.string.car_info_business_title,
    "wagon" to R.string.car_info_wagon_title,
    "wheelchairaccessible" to R.string.car_info_wheelchairaccessible_title,
    "delivery" to R.string.car_info_delivery_title,
    "covidprotected" to R.string.car_info_covid_free_title,
    "green" to R.string.car_info_green_title,
    "taxi" to R.string.car_info_taxi_title,
    "santacar" to R.string.car_info_santacar_title,
    "evacuationmd" to R.string.car_info_evacuation_md_desc_title,
    "evacuation" to R.string.car_info_evacuation_title,
    "driver" to R.string.car_info_driver_title,
    "donate" to R.string.donation_title,
    "inclusive" to R.string.car_info_inclusive_title
)

/**
 * Seventeen keys: those of the image tables plus "evacuation". carDescTexts below uses the same
 * keys, and both send "kids" to the select_kids strings.
 */
private val carDescTitles = hashMapOf(
    "econom" to R.string.car_info_econom_desc_title,
    "standard" to R.string.car_info_standard_desc_title,
    "premium" to R.string.car_info_premium_desc_title,
    "business" to R.string.car_info_business_desc_title,
    "wagon" to R.string.car_info_wagon_desc_title,
    "wheelchairaccessible" to R.string.car_info_wheelchairaccessible_desc_title,
    "delivery" to R.string.car_info_delivery_desc_title,
    "covidprotected" to R.string.car_info_covid_free_desc_title,
    "green" to R.string.car_info_green_desc_title,
    "driver" to R.string.car_info_driver_desc_title,
    "minivan" to R.string.car_info_bus_desc_title,
    "kids" to R.string.select_kids_title,
    "taxi" to R.string.car_info_taxi_desc_title,
    "santacar" to R.string.car_info_santacar_desc_title,
    "evacuationmd" to R.string.car_info_evacuation_md_desc_title,
    "evacuation" to R.string.car_info_evacuation_desc_text,
    "inclusive" to R.string.car_info_inclusive_desc_title
)

private val carDescTexts = hashMapOf(
    "econom" to R.string.car_info_econom_desc_text,
    "standard" to R.string.car_info_standard_desc_text,
    "premium" to R.string.car_info_premium_desc_text,
    "business" to R.string.car_info_business_desc_text,
    "wagon" to R.string.car_info_wagon_desc_text,
    "wheelchairaccessible" to R.string.car_info_wheelchairaccessible_desc_text,
    "delivery" to R.string.car_info_delivery_desc_text,
    "covidprotected" to R.string.car_info_covid_free_desc_text,
    "green" to R.string.car_info_green_desc_text,
    "driver" to R.string.car_info_driver_desc_text,
    "minivan" to R.string.car_info_bus_desc_text,
    "kids" to R.string.select_kids_subtitle,
    "taxi" to R.string.car_info_taxi_desc_text,
    "santacar" to R.string.car_info_santacar_desc_text,
    "evacuationmd" to R.string.car_info_evacuation_md_desc_text,
    "evacuation" to R.string.car_info_evacuation_desc_title,
    "inclusive" to R.string.car_info_inclusive_desc_text
)

private val superappDescriptions = hashMapOf(
    "delivery" to R.string.superapp_main_screen_delivery_description,
    "driver" to R.string.superapp_main_screen_driver_description,
    "donate" to R.string.donation_title,
)

/**
 * These are read-only maps, unlike the hashMapOf tables. "donate" uses the same drawable here and
 * in productInactiveIcons, so it looks the same in both states.
 */
private val productIcons = mapOf(
    "delivery" to R.drawable.ic_product_delivery,
    "driver" to R.drawable.ic_product_driver,
    "evacuation" to R.drawable.ic_intercity,
    "donate" to R.drawable.ic_heart_ukraine,
)

private val productInactiveIcons = mapOf(
    "delivery" to R.drawable.ic_product_delivery_inactive,
    "driver" to R.drawable.ic_product_driver_inactive,
    "evacuation" to R.drawable.ic_intercity_inactive,
    "donate" to R.drawable.ic_heart_ukraine,
)

/**
 * Five popup eggs, each built from an identifier string, two drawables and three strings passed by
 * position. Only the promocode egg sets canShare and only the donate egg sets isDonation; the rest
 * keep the constructor defaults.
 */
private val newYearEggs = listOf(
    HomeEasterEgg.PopupEasterEgg(
        "ny_promocode",
        R.drawable.ic_new_year_easter_egg_promocode,
        R.drawable.ic_new_year_easter_egg_bottom_sheet_header_promocode,
        R.string.ny_promocode_title,
        R.string.ny_promocode_description_android,
        R.string.ny_promocode_button_title,
        canShare = true
    ),
    HomeEasterEgg.PopupEasterEgg(
        "ny_snowman",
        R.drawable.ic_new_year_easter_egg_snowman,
        R.drawable.ic_new_year_easter_egg_bottom_sheet_header_snowman,
        R.string.ny_snowman_title,
        R.string.ny_snowman_description,
        R.string.ny_snowman_button_title
    ),
    HomeEasterEgg.PopupEasterEgg(
        "ny_donat",
        R.drawable.ic_new_year_easter_egg_donate,
        R.drawable.ic_new_year_easter_egg_bottom_sheet_header_donate,
        R.string.ny_donat_title,
        R.string.ny_donat_description,
        R.string.ny_donat_button_title,
        isDonation = true
    ),
    HomeEasterEgg.PopupEasterEgg(
        "ny_mistletoe",
        R.drawable.ic_new_year_easter_egg_mistletoe,
        R.drawable.ic_new_year_easter_egg_bottom_sheet_header_mistletoe,
        R.string.ny_mistletoe_title,
        R.string.ny_mistletoe_description,
        R.string.ny_mistletoe_button_title
    ),
    HomeEasterEgg.PopupEasterEgg(
        "ny_reminder",
        R.drawable.ic_new_year_easter_egg_reminder,
        R.drawable.ic_new_year_easter_egg_bottom_sheet_header_reminder,
        R.string.ny_reminder_title,
        R.string.ny_reminder_description,
        R.string.ny_reminder_button_title
    )
)

/**
 * Four image eggs, each pairing a home-screen drawable with a raw resource of the same subject
 * plus title and description strings. Unlike the popup eggs, they carry no identifier string.
 */
private val armyDayEggs = listOf(
    HomeEasterEgg.ImageEasterEgg(
        R.drawable.ic_army_day_easter_egg_home_screen_ship,
        R.raw.army_day_easter_egg_ship,
        R.string.ship_title,
        R.string.ship_description
    ),
    HomeEasterEgg.ImageEasterEgg(
        R.drawable.ic_army_day_easter_egg_home_screen_bridge,
        R.raw.army_day_easter_egg_bridge,
        R.string.bridge_title,
        R.string.bridge_description
    ),
    HomeEasterEgg.ImageEasterEgg(
        R.drawable.ic_army_day_easter_egg_home_screen_flag,
        R.raw.army_day_easter_egg_flag,
        R.string.flag_title,
        R.string.flag_description
    ),
    HomeEasterEgg.ImageEasterEgg(
        R.drawable.ic_army_day_easter_egg_home_screen_rocket,
        R.raw.army_day_easter_egg_rocket,
        R.string.rocket_title,
        R.string.rocket_description
    )
)
