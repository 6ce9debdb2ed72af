/*
 * Turns a product fare into a one-line cost-and-ETA label, and looks up the fragment that hosts
 * the current order flow. buildEtaAndCostText gets the cost part from buildCostText and the ETA
 * part from buildEtaText; each varies with a PromoCodeGroup or EtaDecreaseOverTenMinGroup value.
 * It then joins the two parts and hands span lists to buildStyledText, which strikes through the
 * cost and colors the ETA through applySpans. The two finder extensions look up three fixed
 * fragment tags in the activity's support fragment manager, in a fixed priority order.
 */
package app.mapping

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.route.contract.OrderInfoContract
import donation.DonationView
import app.address.UIProductFare
import app.localization.LocalizedStrings
import app.ui.ext.getColorCompat
import app.delivery.orderflow.DeliveryOrderFlowFragment
import ua.com.renritra.R
import ua.com.renritra.domain.models.growth.EtaDecreaseOverTenMinGroup
import ua.com.renritra.domain.models.growth.PromoCodeGroup
import app.adapter.asOrderInfoContract
import app.carinfo.OrderFlowFragment
import kotlin.math.ceil

/**
 * Strikethrough marks the cost when a multiplier below 1 or a discount applies, but only in the
 * DEFAULT, A and AA groups. The highlight color goes on the ETA part, and only when changeColor is
 * set and the previous fare had the same product type, compared case-insensitively. A null
 * previous fare or product type counts as a different type.
 */
fun UIProductFare.buildEtaAndCostText(
        context: Context,
        needToShowEta: Boolean,
        previousProductFare: UIProductFare?,
        changeColor: Boolean,
        promoCodeGroup: PromoCodeGroup,
        decreaseEtaOverTenMinGroup: EtaDecreaseOverTenMinGroup,
): CharSequence {
    val costText = buildCostText(this, context, promoCodeGroup)
    val etaText = if (needToShowEta) buildEtaText(this, context, decreaseEtaOverTenMinGroup) else ""

    val sameProductType = previousProductFare
            ?.productType
            ?.let {
                it.equals(this.productType, true)
            } ?: false

    val needToStrikethrough = (multiplier < 1 || discount != null) &&
            (promoCodeGroup == PromoCodeGroup.DEFAULT ||
                    promoCodeGroup == PromoCodeGroup.A ||
                    promoCodeGroup == PromoCodeGroup.AA)
    val needToHighlight = sameProductType && changeColor

    // Index 0 holds the cost spans and index 1 the ETA spans, and the call below relies on that
    // order.
    val markup = listOf(
            if (needToStrikethrough) listOf(StrikethroughSpan()) else listOf(),
            if (needToHighlight) listOf(ForegroundColorSpan(context.getColorCompat(R.color.uk_graphite_text))) else listOf()
    )

    return buildStyledText(
            leftText = costText,
            rightText = etaText,
            spansLeft = markup[0],
            spansRight = markup[1]
    )
}

/**
 * A null ETA yields an empty string, so the label shows only the cost. Values under 10, including
 * any negative value, are exact in every group, and groups other than B to E also get the exact
 * value. Example: eta 7 in group D gives the exact 7 min text.
 */
private fun buildEtaText(
        productFare: UIProductFare,
        context: Context,
        decreaseEtaOverTenMinGroup: EtaDecreaseOverTenMinGroup,
): String {
    val pickupEta = productFare.pickupEtaInMinutes ?: return ""
    if (pickupEta < 10) {
        // 0 - 9 min => b, c, d, e
        return formatEtaExact(context, pickupEta)
    }
    return when (decreaseEtaOverTenMinGroup) {
        EtaDecreaseOverTenMinGroup.B -> buildEtaTextGroupB(context, pickupEta)
        EtaDecreaseOverTenMinGroup.C -> buildEtaTextGroupC(context, pickupEta)
        EtaDecreaseOverTenMinGroup.D -> buildEtaTextGroupD(context, pickupEta)
        EtaDecreaseOverTenMinGroup.E -> buildEtaTextGroupE(context, pickupEta)
        else -> formatEtaExact(context, pickupEta)
    }
}

/**
 * Example: 13 gives (12, 13) and 14 gives (14, 15); the pair always starts at an even number and
 * spans one minute.
 */
private fun toEtaRange(etaInt: Long,): Pair<Long, Long> {
    val numberCapped = roundDownToEven(etaInt)
    return Pair(numberCapped, numberCapped + 1)
}

/**
 * Here it is only reached with 10..19, where 11 becomes 10 and 12 stays 12.
 */
private fun roundDownToEven(n: Long): Long {
    return if (n % 2 == 0L) {
        n
    } else {
        n - 1
    }
}

private fun formatEtaExact(context: Context, etaInt: Long): String =
        context.getString(R.string.format_eta_description, etaInt, LocalizedStrings.getLocalizedString(context, R.string.min))

private fun formatEtaUpTo(context: Context, minutes: Long): String =
        context.getString(R.string.format_eta_description_b_c, minutes,
                LocalizedStrings.getLocalizedString(context, R.string.min))

private fun formatEtaRange(context: Context, min: Long, max: Long): String =
        context.getString(R.string.format_eta_description_d_e, min, max,
                LocalizedStrings.getLocalizedString(context, R.string.min))

// 10 - 14 => "до 10m", 15 - 19 => "до 15m", >= 20 min => "до 20m"
private fun buildEtaTextGroupB(context: Context, etaInt: Long): String {
    return when (etaInt) {
        in 10..14 -> formatEtaUpTo(context, minutes = 10)
        in 15..19 -> formatEtaUpTo(context, minutes = 15)
        else -> formatEtaUpTo(context, minutes = 20)
    }
}

// eta 10 - 19 => "до {eta rounded down to even}m", >= 20 min => "до 20m"
private fun buildEtaTextGroupC(context: Context, etaInt: Long): String {
    // Example: eta 17 becomes 16, so the text says up to 16 min; eta 25 says up to 20.
    return when (etaInt) {
        in 10..19 -> formatEtaUpTo(context, minutes = roundDownToEven(etaInt))
        else -> formatEtaUpTo(context, minutes = 20)
    }
}

// eta 10 - 15 => "10 - 15m", 16 - 20 => "15 - 20m", > 20 min => "до 20m"
private fun buildEtaTextGroupD(context: Context, etaInt: Long): String {
    // The ranges overlap at 15 only in the labels: eta 15 shows 10 - 15, eta 16 and eta 20 show 15
    // - 20, and eta 21 shows up to 20.
    return when (etaInt){
        in 10..15 -> formatEtaRange(context, 10, 15)
        in 16..20 -> formatEtaRange(context, 15, 20)
        else -> formatEtaUpTo(context, minutes = 20)
    }
}

// eta 10 - 19 => "{eta rounded down to even} - {that + 1}m", >= 20 min => "до 20m"
private fun buildEtaTextGroupE(context: Context, etaInt: Long): String {
    // Example: eta 19 gives 18 - 19 and eta 10 gives 10 - 11.
    return when (etaInt) {
        in 10..19 -> toEtaRange(etaInt).let { (min, max) ->
            formatEtaRange(context, min, max)
        }
        else -> formatEtaUpTo(context,minutes = 20)
    }
}

/**
 * Branch order matters. A discount in group B or C shows finalCost. Otherwise a multiplier below 1
 * shows the price before the multiplier, e.g. cost 80 and multiplier 0.5 give ceil(160.0) = 160,
 * which the caller strikes through in DEFAULT, A and AA. The remaining two branches both drop the
 * fraction with toInt, so 99.7 shows as 99.
 */
private fun buildCostText(productFare: UIProductFare,
                          context: Context,
                          promoCodeGroup: PromoCodeGroup): String {
    return if (productFare.discount != null &&
            (promoCodeGroup == PromoCodeGroup.B || promoCodeGroup == PromoCodeGroup.C)) {
        context.getString(R.string.format_order_details_cost, productFare.finalCost, productFare.currencySymbol)
    } else if (productFare.multiplier < 1) {
        val actualPrice = ceil(productFare.cost / productFare.multiplier).toInt()
        context.getString(R.string.format_order_details_cost, actualPrice, productFare.currencySymbol)
    } else if (productFare.discount != null) {
        val costInt = productFare.cost.toInt()
        context.getString(R.string.format_order_details_cost, costInt, productFare.currencySymbol)
    } else {
        val costInt = productFare.cost.toInt()
        context.getString(R.string.format_order_details_cost, costInt, productFare.currencySymbol)
    }
}

/**
 * Takes the first tag found, in the order listed. If that fragment is not a DonationView the
 * result is null, even when a later tag would match.
 */
fun FragmentActivity.findOrderFlowHostFragment(): DonationView? {
    return listOfNotNull(
            findFragmentByTag("createOrderFlowHostFragment"),
            findFragmentByTag("createDeliveryOrderFlowHostFragment"),
            findFragmentByTag("createSuperappOrderFlowHostFragment")
    ).firstOrNull() as? DonationView
}

/**
 * Tags are checked in the same priority order, and the first fragment found decides the branch. A
 * wrong type there returns null without trying the other tags. The superapp host is cast to
 * OrderFlowFragment, the same type as the regular host.
 */
fun FragmentActivity.findOrderFlowHost(): OrderInfoContract? {
    val createOrderFlowHostFragment = findFragmentByTag("createOrderFlowHostFragment")
    val createDeliveryOrderFlowHostFragment = findFragmentByTag("createDeliveryOrderFlowHostFragment")
    val createSuperappOrderFlowHostFragment = findFragmentByTag("createSuperappOrderFlowHostFragment")
    return when {
        createOrderFlowHostFragment != null ->
            (createOrderFlowHostFragment as? OrderFlowFragment)?.asOrderInfoContract()
        createDeliveryOrderFlowHostFragment != null ->
            (createDeliveryOrderFlowHostFragment as? DeliveryOrderFlowFragment)?.asOrderInfoContract()
        createSuperappOrderFlowHostFragment != null ->
            (createSuperappOrderFlowHostFragment as? OrderFlowFragment)?.asOrderInfoContract()
        else -> null
    }
}

// Left spans cover the left text, right spans cover the appended right text
private fun buildStyledText(
        leftText: String,
        rightText: String,
        spansLeft: List<CharacterStyle>,
        spansRight: List<CharacterStyle>,
): CharSequence {
    val text = leftText + rightText
    // Offsets are end-exclusive: a left text of length 5 and a right text of length 6 give ranges
    // 0..5 and 5..11.
    val leftMarkup = spansLeft.map { Pair(TextRange(0, leftText.length), it) }
    val rightMarkup = spansRight.map { Pair(TextRange(leftText.length, text.length), it) }
    return applySpans(text, leftMarkup + rightMarkup)
}

/**
 * start is inclusive and end exclusive, as setSpan expects.
 */
private data class TextRange(val start: Int, val end: Int)

private fun applySpans(text: String, markup: List<Pair<TextRange, CharacterStyle>>): CharSequence {
    val builder = SpannableStringBuilder(text)
    for (pair in markup) {
        // SPAN_INCLUSIVE_INCLUSIVE makes text later inserted at either edge of a range take on
        // that span too.
        builder.setSpan(pair.second, pair.first.start, pair.first.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }
    return builder
}

/**
 * Searches only the activity's support fragment manager, not child fragment managers.
 */
private fun FragmentActivity.findFragmentByTag(tag: String): Fragment? =
        supportFragmentManager.findFragmentByTag(tag)
