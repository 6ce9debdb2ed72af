/*
 * Maps a holiday theme to the resource ids the ride screens use: loader and pin animations, the
 * map car icon, and three per-car-class icon sets. Each HolidayAssets constant picks its icon maps
 * from the private hashes below. The public getWrap* extensions look a class up in the chosen
 * constant's map. The title, subtitle and description lookups ignore the theme. Every lookup
 * lowercases the key first and falls back to a fixed resource, so a missing class never yields
 * null.
 */
package ua.com.renritra.view.holiday

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

import ua.com.renritra.R

/**
 * value is the theme's string key. The resource annotations let lint check that callers pass raw
 * or drawable ids as declared.
 */
enum class HolidayAssets(
    val value: String,
    @RawRes val riderLoader: Int,
    @RawRes val pinAddress: Int,
    @RawRes val pinSearchingCar: Int,
    @DrawableRes val carOnMapIcon: Int,
    val carTypes: HashMap<String, Int>,
    val carTypesActive: HashMap<String, Int>,
    val carTypesInfo: HashMap<String, Int>
) {
    /**
     * Default shows the flat carIcons when unselected and the 3d set when selected; carInfoIcons
     * is the same map object in all three constants.
     */
    Default(
        value = "default",
        riderLoader = R.raw.loader_default,
        pinAddress = R.raw.pin_address,
        pinSearchingCar = R.raw.pin_searching,
        carOnMapIcon = R.drawable.standart_default,
        carTypes = carIcons,
        carTypesActive = carIcons3d,
        carTypesInfo = carInfoIcons
    ),
    /**
     * FoolsDay's maps have no covidprotected, kids or delivery keys, so those classes get the
     * standart_3d fallback in both states; green and pool keep the plain default icons when
     * unselected.
     */
    FoolsDay(
        value = "fools_day",
        riderLoader = R.raw.loader_fools_day,
        pinAddress = R.raw.pin_address_fools_day,
        pinSearchingCar = R.raw.pin_searching_fools_day,
        carOnMapIcon = R.drawable.standart_fools_day,
        carTypes = foolsDayCarIcons,
        carTypesActive = foolsDayActiveCarIcons,
        carTypesInfo = carInfoIcons
    ),
    /**
     * Easter reuses Default's pin_searching animation; its car maps have the same ten keys and
     * gaps as FoolsDay's.
     */
    Easter(
        value = "easter",
        riderLoader = R.raw.loader_easter,
        pinAddress = R.raw.pin_address_easter,
        pinSearchingCar = R.raw.pin_searching,
        carOnMapIcon = R.drawable.ic_car_on_map_easter,
        carTypes = easterCarIcons,
        carTypesActive = easterActiveCarIcons,
        carTypesInfo = carInfoIcons
    )
}

/**
 * Keys must stay lowercase: every resolver lowercases its input before lookup, so a key with
 * capitals here would never match.
 */
private val carIcons = hashMapOf(
    "econom" to R.drawable.ic_car_econom,
    "standard" to R.drawable.ic_car_standart,
    "premium" to R.drawable.ic_car_comfort,
    "business" to R.drawable.ic_car_business,
    "wagon" to R.drawable.ic_car_wagon,
    "covidprotected" to R.drawable.ic_car_covid_free,
    "minivan" to R.drawable.ic_car_bus,
    "wheelchairaccessible" to R.drawable.ic_car_wheelchair,
    "driver" to R.drawable.ic_car_driver,
    "kids" to R.drawable.ic_car_kids,
    "delivery" to R.drawable.ic_car_delivery,
    "green" to R.drawable.ic_car_green,
    "pool" to R.drawable.ic_car_pool
)

/**
 * Used by every theme, so a class missing here falls back to ic_car_standart_info whatever the
 * holiday.
 */
private val carInfoIcons = hashMapOf(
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
    "pool" to R.drawable.ic_car_pool_info
)

private val carIcons3d = hashMapOf(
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
    "pool" to R.drawable.ic_car_pool_3d
)

private val foolsDayCarIcons = hashMapOf(
    "econom" to R.drawable.ic_car_econom_fools_day,
    "standard" to R.drawable.ic_car_standart_fools_day,
    "premium" to R.drawable.ic_car_comfort_fools_day,
    "business" to R.drawable.ic_car_business_fools_day,
    "wagon" to R.drawable.ic_car_wagon_fools_day,
    "minivan" to R.drawable.ic_car_bus_fools_day,
    "wheelchairaccessible" to R.drawable.ic_car_wheelchair_fools_day,
    "driver" to R.drawable.ic_car_driver_fools_day,
    "green" to R.drawable.ic_car_green,
    "pool" to R.drawable.ic_car_pool
)

private val foolsDayActiveCarIcons = hashMapOf(
    "econom" to R.drawable.ic_car_econom_fools_day_active,
    "standard" to R.drawable.ic_car_standart_fools_day_active,
    "premium" to R.drawable.ic_car_comfort_fools_day_active,
    "business" to R.drawable.ic_car_business_fools_day_active,
    "wagon" to R.drawable.ic_car_wagon_fools_day_active,
    "minivan" to R.drawable.ic_car_bus_fools_day_active,
    "wheelchairaccessible" to R.drawable.ic_car_wheelchair_fools_day_active,
    "driver" to R.drawable.ic_car_driver_fools_day_active,
    "green" to R.drawable.ic_car_green_active,
    "pool" to R.drawable.ic_car_pool_active
)

private val easterCarIcons = hashMapOf(
    "econom" to R.drawable.ic_car_econom_easter,
    "standard" to R.drawable.ic_car_standart_easter,
    "premium" to R.drawable.ic_car_comfort_easter,
    "business" to R.drawable.ic_car_business_easter,
    "wagon" to R.drawable.ic_car_wagon_easter,
    "minivan" to R.drawable.ic_car_bus_easter,
    "wheelchairaccessible" to R.drawable.ic_car_wheelchair_easter,
    "driver" to R.drawable.ic_car_driver_easter,
    "green" to R.drawable.ic_car_green,
    "pool" to R.drawable.ic_car_pool
)

/**
 * The green and pool entries are the same drawables as in foolsDayActiveCarIcons.
 */
private val easterActiveCarIcons = hashMapOf(
    "econom" to R.drawable.ic_car_econom_easter_active,
    "standard" to R.drawable.ic_car_standart_easter_active,
    "premium" to R.drawable.ic_car_comfort_easter_active,
    "business" to R.drawable.ic_car_business_easter_active,
    "wagon" to R.drawable.ic_car_wagon_easter_active,
    "minivan" to R.drawable.ic_car_bus_easter_active,
    "wheelchairaccessible" to R.drawable.ic_car_wheelchair_easter_active,
    "driver" to R.drawable.ic_car_driver_easter_active,
    "green" to R.drawable.ic_car_green_active,
    "pool" to R.drawable.ic_car_pool_active
)

/**
 * Titles, subtitles and descriptions cover ten classes; minivan, driver and kids have none and
 * resolve to R.string.custom_empty.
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
    "pool" to R.string.car_info_pool_title
)

private val carSubtitles = hashMapOf(
    "econom" to R.string.car_info_econom_desc_title,
    "standard" to R.string.car_info_standard_desc_title,
    "premium" to R.string.car_info_premium_desc_title,
    "business" to R.string.car_info_business_desc_title,
    "wagon" to R.string.car_info_wagon_desc_title,
    "wheelchairaccessible" to R.string.car_info_wheelchairaccessible_desc_title,
    "delivery" to R.string.car_info_delivery_desc_title,
    "covidprotected" to R.string.car_info_covid_free_desc_title,
    "green" to R.string.car_info_green_desc_title,
    "pool" to R.string.car_info_pool_desc_title
)

private val carDescriptions = hashMapOf(
    "econom" to R.string.car_info_econom_desc_text,
    "standard" to R.string.car_info_standard_desc_text,
    "premium" to R.string.car_info_premium_desc_text,
    "business" to R.string.car_info_business_desc_text,
    "wagon" to R.string.car_info_wagon_desc_text,
    "wheelchairaccessible" to R.string.car_info_wheelchairaccessible_desc_text,
    "delivery" to R.string.car_info_delivery_desc_text,
    "covidprotected" to R.string.car_info_covid_free_desc_text,
    "green" to R.string.car_info_green_desc_text,
    "pool" to R.string.car_info_pool_desc_text
)

/**
 * Example: Default with "Econom" lowercases to "econom" and returns ic_car_econom; FoolsDay with
 * "kids" finds no key and returns ic_car_standart_3d, the selected-style icon, even though this is
 * the unselected lookup. Kotlin's lowercase() uses the invariant locale, so the device language
 * does not change the key.
 */
@DrawableRes
private fun HolidayAssets.resolveCarIcon(
    carClassType: String
): Int = carTypes[carClassType.lowercase()] ?: R.drawable.ic_car_standart_3d

/**
 * carTypesInfo is carInfoIcons in every constant, so the result does not change with the theme.
 */
@DrawableRes
private fun HolidayAssets.resolveCarInfoIcon(
    carClassType: String
): Int = carTypesInfo[carClassType.lowercase()] ?: R.drawable.ic_car_standart_info

/**
 * Same fallback as resolveCarIcon, so for Default an unknown class and "standard" both give
 * ic_car_standart_3d.
 */
@DrawableRes
private fun HolidayAssets.resolveActiveCarIcon(
    carClassType: String
): Int = carTypesActive[carClassType.lowercase()] ?: R.drawable.ic_car_standart_3d

/**
 * Never null: "minivan", for example, has no description entry and yields R.string.custom_empty.
 */
fun getCarClassDescriptionResId(carClassType: String): Int = carDescriptions[carClassType.lowercase()]
    ?: R.string.custom_empty

fun getCarClassSubtitleResId(carClassType: String): Int = carSubtitles[carClassType.lowercase()]
    ?: R.string.custom_empty

fun getCarClassTitleResId(carClassType: String): Int = carTitles[carClassType.lowercase()]
    ?: R.string.custom_empty

/**
 * Public entry points that delegate unchanged to the private resolvers above, so their lowercasing
 * and fallbacks apply.
 */
fun HolidayAssets.getWrapCarClassIconResId(carClassType: String) = resolveCarIcon(carClassType)

fun HolidayAssets.getWrapCarClassInfoIconResId(carClassType: String) = resolveCarInfoIcon(carClassType)

fun HolidayAssets.getWrapCarClassSelectedIconResId(carClassType: String) = resolveActiveCarIcon(carClassType)
