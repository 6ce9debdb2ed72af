/*
 * Builds the detail content for one additional ride service: a title plus an ordered list of text,
 * icon-text, image and grayed-text items. Every string comes from LocalizedStrings with the held
 * context. getOptionDetails wraps buildOptionDetails in a Single so the work runs at subscription.
 * buildOptionDetails picks the content by service uid, and for baggage it calls
 * buildBaggageDescription for a styled closing paragraph.
 */
package app.carclass2

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.localization.LocalizedStrings
import app.order.ui.UiAdditionalService
import app.ui.ext.getColorCompat
import io.reactivex.rxjava3.core.Single
import orderoptions.ui.OptionDetails
import orderoptions.ui.OptionItem
import ua.com.renritra.R

/**
 * Additional services mapper from a [UiAdditionalService] model [OptionDetails],
 * which contains description of this service.
 */
class AdditionalServiceOptionsMapper(private val context: Context) {

	/**
	 * fromCallable defers the build until subscription and repeats it for each subscription;
	 * anything thrown while building reaches the subscriber as onError.
	 */
	fun getOptionDetails(param: UiAdditionalService): Single<OptionDetails> =
			Single.fromCallable {
				buildOptionDetails(param)
			}

	private fun buildOptionDetails(param: UiAdditionalService): OptionDetails {
		// Only these four uids are matched, exactly and case-sensitively. Any other uid, such as
		// "non_smoker", gets its own display name as the title and an empty item list.
		return when (param.additionalServiceUid) {
			"courier_delivery" -> OptionDetails(LocalizedStrings.getLocalizedString(context, R.string.courier_cond_title),
					listOf(
							OptionItem.Text(LocalizedStrings.getLocalizedString(context, R.string.courier_cond_desc)),
							OptionItem.IconText(R.drawable.ic_check_green,
									LocalizedStrings.getLocalizedString(context, R.string.courier_cond_info1)),
							OptionItem.IconText(R.drawable.ic_check_green,
									LocalizedStrings.getLocalizedString(context, R.string.courier_cond_info2)),
							OptionItem.IconText(R.drawable.ic_wrong,
									LocalizedStrings.getLocalizedString(context, R.string.courier_cond_info3))
					))
			"animal" -> OptionDetails(LocalizedStrings.getLocalizedString(context, R.string.animals_cond_title),
					listOf(OptionItem.Text(LocalizedStrings.getLocalizedString(context, R.string.animals_cond_desc)),
							OptionItem.IconText(R.drawable.ic_check_green,
									LocalizedStrings.getLocalizedString(context, R.string.animals_cond_info1))))
			"baggage" -> OptionDetails(LocalizedStrings.getLocalizedString(context, R.string.bg_nav_title),
					listOf(OptionItem.Text(LocalizedStrings.getLocalizedString(context, R.string.bg_desc_1)),
							OptionItem.Image(R.drawable.ic_baggage_1),
							OptionItem.Text(LocalizedStrings.getLocalizedString(context, R.string.bg_desc_2)),
							OptionItem.Image(R.drawable.ic_baggage_2),
							OptionItem.GrayedText(buildBaggageDescription(context))))
			"with_sign" -> OptionDetails(LocalizedStrings.getLocalizedString(context, R.string.sign_cond_title),
					listOf(OptionItem.Text(LocalizedStrings.getLocalizedString(context, R.string.sign_cond_desc)),
							OptionItem.IconText(R.drawable.ic_check_green,
									LocalizedStrings.getLocalizedString(context, R.string.sign_cond_info1))))
			else -> OptionDetails(param.name, emptyList())
		}
	}

	/**
	 * Produces one styled paragraph: the prefix is coloured and bold, followed by a single space
	 * and then the plain description text.
	 */
	private fun buildBaggageDescription(context: Context): SpannableStringBuilder {
		// Red bold prefix in front of the description
		val boldText: Spannable = SpannableString.valueOf(LocalizedStrings.getLocalizedString(context, R.string.bg_important))
		// Both spans run from 0 to the prefix's own length, so they stop before the space and the
		// description that are appended later.
		boldText.setSpan(ForegroundColorSpan(context.getColorCompat(R.color.red)), 0, boldText.length, 0)
		// StyleSpan takes a style constant, so the bold style is read from the DEFAULT_BOLD
		// typeface.
		boldText.setSpan(StyleSpan(Typeface.DEFAULT_BOLD.style), 0, boldText.length, 0)

		return SpannableStringBuilder()
				.append(boldText)
				.append(" ")
				.append(LocalizedStrings.getLocalizedString(context, R.string.bg_important_desc))
	}
}
