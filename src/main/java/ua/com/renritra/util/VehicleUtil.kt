/*
 * Turns a car class string and vehicle data into what the UI shows: a raw animation id, four
 * bitmap layers of a car icon plus a shadow, and localized one-line descriptions. Color names go
 * through VehicleColor's lookup via a translator lambda, so one rule serves both a Context and a
 * ResourceHelper. The description builders combine plate, make, optional model and translated
 * color, and add the car class name for orders and UI vehicles.
 */
package ua.com.renritra.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import java.util.Locale
import ua.com.renritra.R
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.order.active.Vehicle
import ua.com.renritra.models.orderdetails.UIVehicle
import ua.com.renritra.uicomponents.util.view.getColorByRes
import ua.com.renritra.util.resources.ResourceHelper

/**
 * The input is lowercased first, so "Business" gets the business animation, and any unlisted class
 * such as "taxi" gets the standard one.
 */
fun getCarAnimationJson(carType: String): Int {
    return when (carType.lowercase()) {
        "econom" -> R.raw.anim_car_light_econom
        "business" -> R.raw.anim_car_light_business
        "premium" -> R.raw.anim_car_light_comfort
        "pool" -> R.raw.anim_car_light_sharing
        "kids" -> R.raw.anim_car_light_babyseat
        "covidprotected" -> R.raw.anim_car_light_covid_protected
        "wheelchairaccessible" -> R.raw.anim_car_light_help
        "driver" -> R.raw.anim_car_light_driver
        "green" -> R.raw.anim_car_light_green
        "wagon" -> R.raw.anim_car_light_wagon
        "minivan" -> R.raw.anim_car_light_bus
        "delivery" -> R.raw.anim_car_light_delivery
        else -> R.raw.anim_car_light_standart
    }
}

/**
 * BitmapFactory decodes the resource again on each call, so every caller receives a new bitmap.
 */
fun getCarBottomShadow(resources: Resources?): Bitmap {
    return BitmapFactory.decodeResource(resources, R.drawable.car_bottom_shadow)
}

/**
 * Unlike getCarAnimationJson, the four icon-layer functions compare carType with its case
 * unchanged, so "Business" falls back to the standard drawables. Each of them has its own
 * drawables for the same five classes.
 */
fun getCarIconBeforeTop(resources: Resources?, carType: String): Bitmap {
    var idResources = R.drawable.standart_car_before_top
    when (carType) {
        "business" -> idResources = R.drawable.business_car_over_bottom_top
        "premium" -> idResources = R.drawable.comfort_car_before_top
        "green" -> idResources = R.drawable.green_car_before_top
        "wagon" -> idResources = R.drawable.van_car_before_top
        "minivan" -> idResources = R.drawable.bus_car_before_top
    }
    return BitmapFactory.decodeResource(resources, idResources)
}

fun getCarIconBottom(resources: Resources?, carType: String): Bitmap {
    var idResources = R.drawable.standart_car_bottom
    when (carType) {
        "business" -> idResources = R.drawable.business_car_bottom
        "premium" -> idResources = R.drawable.comfort_car_bottom
        "green" -> idResources = R.drawable.green_car_bottom
        "wagon" -> idResources = R.drawable.van_car_bottom
        "minivan" -> idResources = R.drawable.bus_car_bottom
    }
    return BitmapFactory.decodeResource(resources, idResources)
}

fun getCarIconOverBottom(resources: Resources?, carType: String): Bitmap {
    var idResources = R.drawable.standart_car_over_bottom
    when (carType) {
        "business" -> idResources = R.drawable.business_car_before_top_bottom
        "premium" -> idResources = R.drawable.comfort_car_over_bottom
        "green" -> idResources = R.drawable.green_car_over_bottom
        "wagon" -> idResources = R.drawable.van_car_over_bottom
        "minivan" -> idResources = R.drawable.bus_car_over_bottom
    }
    return BitmapFactory.decodeResource(resources, idResources)
}

fun getCarIconTop(resources: Resources?, carType: String): Bitmap {
    var idResources = R.drawable.standart_car_top
    when (carType) {
        "business" -> idResources = R.drawable.business_car_top
        "premium" -> idResources = R.drawable.comfort_car_top
        "green" -> idResources = R.drawable.green_car_top
        "wagon" -> idResources = R.drawable.van_car_top
        "minivan" -> idResources = R.drawable.bus_car_top
    }
    return BitmapFactory.decodeResource(resources, idResources)
}

/**
 * A null model is printed as nothing instead of "null"; the color comes last, after plate, make
 * and model.
 */
fun Vehicle.getStringRepresentation(context: Context) =
    "$licensePlate, $make ${model ?: ""}, ${color.localizeColor(context)}"

/**
 * Every vehicle field tolerates null. With no vehicle, color, make and model become empty strings,
 * and only the bullet and the car class name are left.
 */
fun ActiveOrder.getStringRepresentationProduct(context: Context) =
    "${vehicle?.color.localizeColor(context)} ${vehicle?.make ?: ""} ${vehicle?.model ?: ""} \u2022 ${getCarClassNameString(context, parameters.carType)}"

fun Vehicle.getStringRepresentation(resourceHelper: ResourceHelper) =
    "$licensePlate, $make ${model ?: ""}, ${color.localizeColor(resourceHelper)}"

private fun String?.localizeColor(context: Context) =
    translateColorName(this) { context.getStringL(it) }

private fun String?.localizeColor(resourceHelper: ResourceHelper) =
    translateColorName(this) { resourceHelper.getStringL(it) }

/**
 * Returns "" for null. Otherwise it looks up the name's string resource and translates it, or
 * keeps the text as it is when the lookup gives 0. For example, "Red" becomes the localized name,
 * while "pink" stays "pink".
 */
private fun translateColorName(text: String?, translator: (Int) -> String): String {
    if (text == null) return ""
    return VehicleColor.getNameResByName(text.lowercase(Locale.ENGLISH))
        .let { if (it != 0) translator(it) else text }
}

/**
 * Builds "<color> <make> <model> " as plain text, where a present model brings its own trailing
 * space. It then appends the car class in the form "(class)", tinted with the subtitle color.
 */
@SuppressLint("DefaultLocale")
fun UIVehicle.getStringRepresentation(context: Context, productType: String): CharSequence {
    val text =
        "${this.color.localizeColor(context)} ${this.make} ${this.model?.plus(" ") ?: ""}"
    val title = SpannableStringBuilder(text)
    val carClass = SpannableString(
        getCarClassNameString(context, productType).formatIfNotEmpty(
            "(%s)"
        )
    )
    // The span runs from 0 to the class string's length, so only the appended part is tinted;
    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
    carClass.setSpan(
        ForegroundColorSpan(context.getColorByRes(R.color.subtitle)),
        0,
        carClass.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    title.append(carClass)
    return title
}
