/*
 * Turns each year-summary story step into a UI story slide with a title, a message and a fixed
 * image. Text comes from localized strings and plural resources through the held context, with the
 * story's numbers formatted into them. Condition codes and month numbers are first converted by
 * the two private helpers.
 */
package app.mapper

import android.content.Context
import app.localization.getLocalizedFormattedString
import app.localization.getLocalizedString
import app.text.ResourceHelper
import java.util.Locale
import ua.com.renritra.R
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.YearSummariesStory
import ui.story.StoryItem

class YearSummariesStoryMapper(
    private val context: Context
) : BaseMapper<YearSummariesStory, StoryItem.UIYearSummariesStory>() {

    /**
     * Lowercases with Locale.ROOT so that matching does not depend on the device language; for
     * example, "NON_SMOKER" and "non_smoker" both match. Any unknown code gives an empty string,
     * which then becomes an empty slide title.
     */
    private fun localizeCondition(condition: String): String {
        return when (condition.lowercase(Locale.ROOT)) {
            "non_smoker" -> context.getLocalizedString(R.string.orders_no_smoke)
            "conditioner" -> context.getLocalizedString(R.string.orders_conditioner)
            "silence" -> context.getLocalizedString(R.string.orders_unspeakable_driver)
            "english_speaker" -> context.getLocalizedString(R.string.orders_english_speaker)
            "with_sign" -> context.getLocalizedString(R.string.orders_meet_with_sign)
            "baggage" -> context.getLocalizedString(R.string.orders_luggage)
            "animal" -> context.getLocalizedString(R.string.orders_animal)
            else -> ""
        }
    }

    /**
     * The when has no else branch, so every story variant must be listed, and a new
     * YearSummariesStory variant needs a branch here. CompletedOrders and PromoTotals both use the
     * same orders plural with their count, and TotalDistance and LongestOrder share the km string.
     */
    override fun map(from: YearSummariesStory): StoryItem.UIYearSummariesStory = when (from) {
        // Intro and Thanks are matched as single objects and the rest by type with their fields.
        // Intro is the only slide with an empty message.
        YearSummariesStory.Intro -> StoryItem.UIYearSummariesStory(
            title = context.getLocalizedString(R.string.story_new_year_summaries_intro_title),
            message = "",
            imageRes = R.drawable.img_new_year_story_1
        )
        is YearSummariesStory.CompletedOrders -> StoryItem.UIYearSummariesStory(
            title = ResourceHelper.getPluralString(context, R.plurals.plural_story_new_year_summaries_orders, from.count),
            message = context.getLocalizedString(R.string.story_new_year_summaries_completed_count_description_android),
            imageRes = R.drawable.img_new_year_story_2
        )
        is YearSummariesStory.TotalDistance -> StoryItem.UIYearSummariesStory(
            title = context.getLocalizedFormattedString(R.string.story_new_year_summaries_km_android, from.km),
            message = context.getLocalizedString(R.string.story_new_year_summaries_total_distance_description),
            imageRes = R.drawable.img_new_year_story_3
        )
        is YearSummariesStory.TotalDuration -> StoryItem.UIYearSummariesStory(
            title = ResourceHelper.getPluralString(context, R.plurals.plural_story_new_year_summaries_total_duration_title_hours, from.hours),
            message = context.getLocalizedString(R.string.story_new_year_summaries_total_duration_description),
            imageRes = R.drawable.img_new_year_story_4
        )
        is YearSummariesStory.PromoTotals -> StoryItem.UIYearSummariesStory(
            title = ResourceHelper.getPluralString(context, R.plurals.plural_story_new_year_summaries_orders, from.count),
            message = context.getLocalizedString(R.string.story_new_year_summaries_promo_description),
            imageRes = R.drawable.img_new_year_story_5
        )
        is YearSummariesStory.MostPopularConditionalOrder -> StoryItem.UIYearSummariesStory(
            title = localizeCondition(from.condition),
            message = context.getLocalizedFormattedString(
                R.string.story_new_year_summaries_condition_description_android,
                ResourceHelper.getPluralString(context, R.plurals.plural_story_new_year_summaries_condition_description_times, from.count)
            ),
            imageRes = R.drawable.img_new_year_story_6
        )
        is YearSummariesStory.MostActiveMonth -> StoryItem.UIYearSummariesStory(
            title = getMonthName(from.month - 1).uppercase(Locale.ROOT),
            message = context.getLocalizedFormattedString(R.string.story_new_year_summaries_month_description_android, from.ordersCount),
            imageRes = R.drawable.img_new_year_story_8
        )
        is YearSummariesStory.LongestOrder -> StoryItem.UIYearSummariesStory(
            title = context.getLocalizedFormattedString(R.string.story_new_year_summaries_km_android, from.distance),
            message = context.getLocalizedString(R.string.story_new_year_summaries_longest_order_description),
            imageRes = R.drawable.img_new_year_story_9
        )
        // Apart from Intro, this is the only slide with no number in its text.
        YearSummariesStory.Thanks -> StoryItem.UIYearSummariesStory(
            title = context.getLocalizedString(R.string.story_new_year_summaries_thanks_title),
            message = context.getLocalizedString(R.string.story_new_year_summaries_thanks_description),
            imageRes = R.drawable.img_new_year_story_10
        )
        is YearSummariesStory.OrdersRank -> StoryItem.UIYearSummariesStory(
            title = context.getLocalizedFormattedString(R.string.story_new_year_summaries_rank_title_android, from.percent),
            message = context.getLocalizedString(R.string.story_new_year_summaries_rank_description),
            imageRes = R.drawable.img_new_year_story_11
        )
    }

    /**
     * Takes a zero-based index into the month_names array; MostActiveMonth passes month - 1, so
     * month 3 reads the third entry. An index outside the array, such as month 0, throws
     * ArrayIndexOutOfBoundsException.
     */
    private fun getMonthName(index: Int): String {
        // The array is fetched from resources again on every call.
        return context.resources.getStringArray(R.array.month_names)[index]
    }
}
