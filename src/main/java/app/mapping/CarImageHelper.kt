/*
 * Picks car bitmap layers for a tariff and builds the text lines that describe a ride's vehicle.
 * Each bitmap function maps a car type string to a drawable resource, uses the standard car
 * drawable for unknown types and decodes the resource with BitmapFactory. The text functions join
 * plate, localized colour, make, model and the class name from OrderTextFormatter. Colour
 * localization goes through localizeValue, which receives either a Context-based or a
 * ResourceHelper-based string lookup. The CarImageHelper object forwards to these top-level
 * functions for callers that reach them through an object.
 */
package app.mapping

import ua.com.renritra.util.VehicleColor
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.chat.model.ChatUiVehicle
import app.localization.getLocalizedString
import app.resources2.ResourceHelper
import app.ride.Vehicle
import app.ui.ext.getColorCompat
import ua.com.renritra.R
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import java.util.Locale

/**
 * Each call decodes a new Bitmap and nothing is cached, so callers that draw repeatedly pay the
 * decoding cost every time.
 */
fun getCarTopHalfBitmap(resources: Resources?, carType: String): Bitmap {
    val drawable = when (carType) {
        "premium" -> R.drawable.comfort_car_before_top
        "business" -> R.drawable.business_car_over_bottom_top
        "army_forces_day" -> R.drawable.army_forces_car_top
        "green" -> R.drawable.green_car_before_top
        "minivan" -> R.drawable.bus_car_before_top
        "wagon" -> R.drawable.van_car_before_top
        else -> R.drawable.standart_car_before_top
    }

    return BitmapFactory.decodeResource(resources, drawable)
}

fun getCarBottomBitmap(resources: Resources?, carType: String): Bitmap {
    val drawable = when (carType) {
        "premium" -> R.drawable.comfort_car_bottom
        "business" -> R.drawable.business_car_bottom
        "army_forces_day" -> R.drawable.army_forces_car_bottom
        "green" -> R.drawable.green_car_bottom
        "minivan" -> R.drawable.bus_car_bottom
        "wagon" -> R.drawable.van_car_bottom
        else -> R.drawable.standart_car_bottom
    }

    return BitmapFactory.decodeResource(resources, drawable)
}

/**
 * Unlike the top-half and bottom lookups, this one and getCarTopBitmap have no army_forces_day
 * branch, so that type gets the standard drawables for these two layers.
 */
fun getCarOverBottomBitmap(resources: Resources?, carType: String): Bitmap {
    val drawable = when (carType) {
        "premium" -> R.drawable.comfort_car_over_bottom
        "business" -> R.drawable.business_car_before_top_bottom
        "green" -> R.drawable.green_car_over_bottom
        "minivan" -> R.drawable.bus_car_over_bottom
        "wagon" -> R.drawable.van_car_over_bottom
        else -> R.drawable.standart_car_over_bottom
    }

    return BitmapFactory.decodeResource(resources, drawable)
}

fun getCarTopBitmap(resources: Resources?, carType: String): Bitmap {
    val drawable = when (carType) {
        "premium" -> R.drawable.comfort_car_top
        "business" -> R.drawable.business_car_top
        "green" -> R.drawable.green_car_top
        "minivan" -> R.drawable.bus_car_top
        "wagon" -> R.drawable.van_car_top
        else -> R.drawable.standart_car_top
    }

    return BitmapFactory.decodeResource(resources, drawable)
}

/**
 * The shape is "plate, colour make model, class". Missing vehicle fields become empty strings
 * rather than the text null.
 */
fun RideHailingActiveOrder.getVehicleDescription(context: Context) =
    "${vehicle?.licensePlate.orEmpty()}, ${localizeCarTypeWithContext(vehicle?.color, context)
    } ${vehicle?.make.orEmpty()} ${vehicle?.model.orEmpty()}, " +
            OrderTextFormatter.carClassName(context, parameters.carType)

private fun buildColoredSubtitle(
    context: Context,
    productType: String?,
    make: String,
    model: String?,
    color: String,
): CharSequence {
    // The trailing space, after model or after make when model is null, separates the description
    // from the tariff label appended below.
    val modelText = if (model != null) "$model " else ""
    val carDescription = "${localizeCarTypeWithContext(color, context)} $make $modelText"
    val spannableStringBuilder = SpannableStringBuilder(carDescription)
    val tariffLabel = SpannableString(OrderTextFormatter.carClassName(context, productType.orEmpty()).formatIfNotEmpty("(%s)"))
    // Only the tariff label gets the subtitle colour. The span covers the label from 0 to its
    // length and is exclusive at both ends, so text inserted at its edges does not take on the
    // colour.
    tariffLabel.setSpan(
        ForegroundColorSpan(context.getColorCompat(R.color.uk_subtitle)),
        0,
        tariffLabel.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    spannableStringBuilder.append(tariffLabel)
    return spannableStringBuilder
}

/**
 * Uses the same pieces as getVehicleDescription without the plate, and the class name follows a
 * bullet instead of a comma.
 */
fun RideHailingActiveOrder.getVehicleSubtitle(context: Context) =
    "${localizeCarTypeWithContext(vehicle?.color, context)
    } ${vehicle?.make.orEmpty()} ${vehicle?.model.orEmpty()} " +
            "• " + OrderTextFormatter.carClassName(context, parameters.carType)

// Known color names are shown localized; anything else is returned unchanged.
private fun localizeValue(value: String?, truthyValue: (Int) -> String): String {
    // A null value localizes to an empty string.
    if (value == null) return ""
    // Lowercasing with Locale.ENGLISH keeps the lookup independent of the device locale, so
    // "BLACK" and "black" reach the same entry. If nothing matches, the caller's original spelling
    // is returned.
    val itemType = value.lowercase(Locale.ENGLISH)
    val code = VehicleColor.getNameResByName(itemType)

    // A resource id of 0 is treated as no match.
    return if (code == 0) value else truthyValue(code)
}

/**
 * The two wrappers differ only in how the found string resource is read: through the Context's
 * getLocalizedString or through ResourceHelper.
 */
private fun localizeCarTypeWithContext(type: String?, context: Context): String {
    return localizeValue(type) { rsrc ->
        context.getLocalizedString(rsrc)
    }
}

private fun localizeCarTypeWithHelper(type: String?, resourceHelper: ResourceHelper): String {
    return localizeValue(type) { code -> resourceHelper.getString(code) }
}

fun getCarBottomShadowBitmap(resources: Resources?): Bitmap {
    return BitmapFactory.decodeResource(resources, R.drawable.car_bottom_shadow)
}

fun getCarLightBitmap(resources: Resources?): Bitmap {
    return BitmapFactory.decodeResource(resources, R.drawable.car_light)
}

/**
 * Both subtitle builders pass the same fields to buildColoredSubtitle, so their output differs
 * only by receiver type.
 */
@SuppressLint("DefaultLocale")
fun app.order.ui2.Vehicle.getProductSubtitle(
    context: Context,
    productType: String,
): CharSequence {
    return buildColoredSubtitle(
        context = context,
        productType = productType,
        make = make,
        model = model,
        color = color,
    )
}

@SuppressLint("DefaultLocale")
fun ChatUiVehicle.getEstimateSubtitle(
    context: Context,
    productType: String,
): CharSequence {
    return buildColoredSubtitle(
        context = context,
        productType = productType,
        make = make,
        model = model,
        color = color,
    )
}

/**
 * The order here is plate, make and model, then colour. A null model leaves make followed by a
 * space before the comma.
 */
fun Vehicle.getVehicleAddressLine(context: Context): String {
    return "${licensePlate}, ${make} ${
        model ?: ""
    }, ${localizeCarTypeWithContext(color, context)}"
}

/**
 * Builds the same line as getVehicleAddressLine but reads strings through ResourceHelper, so it
 * needs no Context.
 */
fun Vehicle.getVehicleAddressLocalized(resourceHelper: ResourceHelper): String {
    return "${licensePlate}, ${make} ${
        model ?: ""
    }, ${localizeCarTypeWithHelper(color, resourceHelper)}"
}

/**
 * Static-style entry points to the helpers above, as their callers name them.
 */
object CarImageHelper {
    /**
     * The members only delegate. Fully qualified names are required because each member shares its
     * name with the top-level function it calls, and an unqualified call would resolve to the
     * member itself and recurse.
     */
    fun getCarTopHalfBitmap(resources: Resources?, carType: String): Bitmap = app.mapping.getCarTopHalfBitmap(resources, carType)

    fun getCarBottomBitmap(resources: Resources?, carType: String): Bitmap = app.mapping.getCarBottomBitmap(resources, carType)

    fun getCarOverBottomBitmap(resources: Resources?, carType: String): Bitmap = app.mapping.getCarOverBottomBitmap(resources, carType)

    fun getCarTopBitmap(resources: Resources?, carType: String): Bitmap = app.mapping.getCarTopBitmap(resources, carType)

    fun getCarBottomShadowBitmap(resources: Resources?): Bitmap = app.mapping.getCarBottomShadowBitmap(resources)

    fun getCarLightBitmap(resources: Resources?): Bitmap = app.mapping.getCarLightBitmap(resources)

    /**
     * The receiver becomes the first parameter, so getEstimateSubtitle(vehicle, ...) returns the
     * same as vehicle.getEstimateSubtitle(...).
     */
    fun getEstimateSubtitle(vehicle: ChatUiVehicle, context: Context, productType: String): CharSequence =
        vehicle.getEstimateSubtitle(context, productType)

    fun getVehicleAddressLine(vehicle: Vehicle, context: Context): String = vehicle.getVehicleAddressLine(context)

    fun getVehicleDescription(order: RideHailingActiveOrder, context: Context): String = order.getVehicleDescription(context)

    fun getVehicleSubtitle(order: RideHailingActiveOrder, context: Context): String = order.getVehicleSubtitle(context)
}
