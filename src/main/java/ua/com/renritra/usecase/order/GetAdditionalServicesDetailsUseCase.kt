/*
 * Builds the details screen content for an additional service, chosen by its uid. The content is a
 * title plus an ordered list of text, image, icon-text and grayed-text items taken from localized
 * resources. Building runs inside a Single, so resource lookups happen on subscription. Unknown
 * uids get the service's own name as the title and no items. The baggage entry ends with a
 * spannable note from buildImportantText.
 */
package ua.com.renritra.usecase.order

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import io.reactivex.Single
import ua.com.renritra.R
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.models.UIAdditionalService
import ua.com.renritra.screen.flow.orderoptions.OptionDetails
import ua.com.renritra.screen.flow.orderoptions.OptionDetailsItem.GrayedText
import ua.com.renritra.screen.flow.orderoptions.OptionDetailsItem.IconText
import ua.com.renritra.screen.flow.orderoptions.OptionDetailsItem.Image
import ua.com.renritra.screen.flow.orderoptions.OptionDetailsItem.Text
import ua.com.renritra.uicomponents.util.view.getColorByRes
import ua.com.renritra.util.getStringL

class GetAdditionalServicesDetailsUseCase(private val context: Context) : UseCase.SingleUseCaseWithParams<UIAdditionalService, OptionDetails> {

    override fun execute(param: UIAdditionalService): Single<OptionDetails> {
        // fromCallable defers building until subscription and emits any exception thrown while
        // building as an error.
        return Single.fromCallable {
            // with(context) lets getStringL resolve against the injected context, and this inside
            // the block is that context.
            with(context) {
                // Uids are matched exactly and case-sensitively, and each known uid gives a fixed
                // item order. The else branch returns straight from the fromCallable lambda with
                // the plain name.
                when (param.additionalServiceUid) {
                    "baggage" -> OptionDetails(
                            title = getStringL(R.string.bg_nav_title),
                            items = listOf(
                                    Text(getStringL(R.string.bg_desc_1)),
                                    Image(R.drawable.ic_baggage_1),
                                    Text(getStringL(R.string.bg_desc_2)),
                                    Image(R.drawable.ic_baggage_2),
                                    GrayedText(buildImportantText(this))
                            )
                    )
                    "courier_delivery" -> OptionDetails(
                            title = getStringL(R.string.courier_cond_title),
                            items = listOf(
                                    Text(getStringL(R.string.courier_cond_desc)),
                                    IconText(R.drawable.ic_check_green, getStringL(R.string.courier_cond_info1)),
                                    IconText(R.drawable.ic_check_green, getStringL(R.string.courier_cond_info2)),
                                    IconText(R.drawable.ic_wrong, getStringL(R.string.courier_cond_info3))
                            )
                    )
                    "with_sign" -> OptionDetails(
                            title = getStringL(R.string.sign_cond_title),
                            items = listOf(
                                    Text(getStringL(R.string.sign_cond_desc)),
                                    IconText(R.drawable.ic_check_green, getStringL(R.string.sign_cond_info1))
                            )
                    )
                    "animal" -> OptionDetails(
                            title = getStringL(R.string.animals_cond_title),
                            items = listOf(
                                    Text(getStringL(R.string.animals_cond_desc)),
                                    IconText(R.drawable.ic_check_green, getStringL(R.string.animals_cond_info1))
                            )
                    )
                    else -> return@fromCallable OptionDetails(title = param.name, items = emptyList())
                }
            }
        }
    }

    /**
     * Result is the bg_important text in red and bold, then a space, then bg_important_desc
     * unstyled.
     */
    private fun buildImportantText(context: Context) = SpannableStringBuilder().apply {
        // The label is styled as its own SpannableString before being appended, so its spans cover
        // only the label.
        SpannableString.valueOf(context.getStringL(R.string.bg_important)).apply {
            // Both spans run from index 0 to length, which covers the whole label.
            setSpan(ForegroundColorSpan(context.getColorByRes(R.color.red)), 0, length, 0)
            // StyleSpan takes a style int, here the bold style read from Typeface.DEFAULT_BOLD.
            setSpan(StyleSpan(Typeface.DEFAULT_BOLD.style), 0, length, 0)
        }.run(::append)
        // The space separates the styled label from the plain description.
        append(" ")
        append(context.getStringL(R.string.bg_important_desc))
    }
}
