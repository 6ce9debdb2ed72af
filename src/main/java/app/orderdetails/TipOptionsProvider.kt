/*
 * Turns an order cost, a presets type and a set of experiment groups into the tip choices a screen
 * shows, and decides whether tips are offered at all. getTipsAsTabs first picks a SliderMode
 * through getSliderMode, where the first matching experiment group wins and the presets type is
 * only the fallback. It then builds either a tab list or a seekbar range from that mode.
 * isTipsEnabled combines group membership, the number of children and the payment method, looking
 * up saved cards in the payment repository. buildDonationTabs builds a tab list straight from a
 * donation config, and the provider holds no state besides the repository.
 */
package app.orderdetails

import app.payment.model.AppRepository
import app.payments.PaymentMethods
import mathutils.MathUtils
import order4.SliderMode
import ua.com.renritra.domain.models.DonationConfig
import ua.com.renritra.domain.models.growth.ExcludeNoTipsGroup
import ua.com.renritra.domain.models.growth.SplitTipsGroup
import ua.com.renritra.domain.models.growth.TipsAllForDriverGroup
import ua.com.renritra.domain.models.growth.TipsOverRatingGroup
import ua.com.renritra.domain.models.growth.TipsPreSelectedGroup
import ua.com.renritra.domain.models.growth.TipsSimplifyUxGroup
import ua.com.renritra.domain.models.growth.TipsValueOptionsGroup
import ua.com.renritra.domain.models.growth.TipsVsUahGroup

/**
 * The repository is used only by isPaymentFromSavedCard, to look up cached payment methods by id.
 */
class TipOptionsProvider(
    private val paymentSection: AppRepository.PaymentRepository
) {

    /**
     * The two shapes a tip choice can take: a fixed list of tabs, or a min and max for a slider.
     * Every subclass compares by value, so two results built from the same inputs are equal.
     */
    sealed class TipOptions {

        class SeekbarOptions(
            val min: Int,
            val max: Int
        ) : TipOptions() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SeekbarOptions) return false

                if (min != other.min) return false
                return max == other.max
            }

            /**
             * Combines the two bounds with the usual factor of 31; for min 0 and max 30 the hash
             * is 31 * 0 + 30 = 30.
             */
            override fun hashCode(): Int {
                var result = min
                result = 31 * result + max
                return result
            }

            override fun toString(): String {
                return "Seekbar(min=$min, max=$max)"
            }
        }

        class TabsOptions(
            val list: List<TabOption>
        ) : TipOptions() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TabsOptions) return false

                // List equality compares element by element with TabOption.equals, so order
                // matters: tabs 0, 10 are not equal to tabs 10, 0.
                if (list != other.list) return false

                return true
            }

            override fun hashCode(): Int {
                return list.hashCode()
            }

            override fun toString(): String {
                return "Tabs(list=$list)"
            }
        }

        /**
         * Every list built in this class ends with a tab whose value is null, and secondValue is
         * set only by createTabOptionWithPercent and createTabOptionWithReversePercent. Both
         * properties are var and both feed equals and hashCode, so changing them changes how the
         * tab compares and hashes.
         */
        class TabOption(
            var value: Int?,
            var secondValue: Int? = null
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TabOption) return false

                if (value != other.value) return false
                if (secondValue != other.secondValue) return false

                return true
            }

            override fun hashCode(): Int {
                // A null value or secondValue hashes to 0 through Kotlin's nullable hashCode, so a
                // tab with both null hashes to 0.
                var result = value.hashCode()
                result = 31 * result + secondValue.hashCode()
                return result
            }

            override fun toString(): String {
                return "Tab(value=$value, secondValue=$secondValue)"
            }
        }
    }

    /**
     * Fallback when no experiment group applies: presetsType 1 gives percent-based tabs, and every
     * other number, including 0 or a negative value, gives fixed amounts.
     */
    private fun getTipsMode(presetsType: Int): SliderMode {
        return when (presetsType) {
            1 -> SliderMode.PERCENT
            else -> SliderMode.ABSOLUTE
        }
    }

    // Experiment groups take precedence over the presets type
    private fun getSliderMode(
        presetsType: Int,
        excludeNoTipsGroup: ExcludeNoTipsGroup,
        tipsVsUahGroup: TipsVsUahGroup,
        tipsPreSelectedGroup: TipsPreSelectedGroup,
        tipsAllForDriverGroup: TipsAllForDriverGroup,
        tipsValueOptionsGroup: TipsValueOptionsGroup,
        tipsSimplifyUxGroup: TipsSimplifyUxGroup
    ): SliderMode = when {
        // Group B of the no-tips exclusion wins over every other group and still honours
        // presetsType; its two layouts swap the leading 0 tab for a fixed 5.
        excludeNoTipsGroup == ExcludeNoTipsGroup.B -> when (presetsType) {
            1 -> SliderMode.PERCENT_GROUP_B
            else -> SliderMode.ABSOLUTE_GROUP_B
        }
        // AA maps to the same mode as A for every group that has both values.
        tipsVsUahGroup == TipsVsUahGroup.A -> SliderMode.TIPS_VS_UAH_A
        tipsVsUahGroup == TipsVsUahGroup.AA -> SliderMode.TIPS_VS_UAH_A
        tipsVsUahGroup == TipsVsUahGroup.B -> SliderMode.TIPS_VS_UAH_B
        tipsVsUahGroup == TipsVsUahGroup.C -> SliderMode.TIPS_VS_UAH_C
        tipsVsUahGroup == TipsVsUahGroup.D -> SliderMode.TIPS_VS_UAH_D
        // Only A and AA of the pre-selected group are matched here; its B and C values fall
        // through to the checks below, although isPreSelectedGroup counts them for isTipsEnabled.
        tipsPreSelectedGroup == TipsPreSelectedGroup.A -> SliderMode.TIPS_VS_UAH_A
        tipsPreSelectedGroup == TipsPreSelectedGroup.AA -> SliderMode.TIPS_VS_UAH_A
        // Every listed value of the all-for-driver group yields the same TIPS_VS_UAH_A tabs.
        tipsAllForDriverGroup == TipsAllForDriverGroup.A -> SliderMode.TIPS_VS_UAH_A
        tipsAllForDriverGroup == TipsAllForDriverGroup.AA -> SliderMode.TIPS_VS_UAH_A
        tipsAllForDriverGroup == TipsAllForDriverGroup.B -> SliderMode.TIPS_VS_UAH_A
        tipsAllForDriverGroup == TipsAllForDriverGroup.C -> SliderMode.TIPS_VS_UAH_A
        tipsAllForDriverGroup == TipsAllForDriverGroup.D -> SliderMode.TIPS_VS_UAH_A
        tipsValueOptionsGroup == TipsValueOptionsGroup.A -> SliderMode.TIPS_VS_UAH_A
        tipsValueOptionsGroup == TipsValueOptionsGroup.AA -> SliderMode.TIPS_VS_UAH_A
        tipsValueOptionsGroup == TipsValueOptionsGroup.B -> SliderMode.TIPS_VALUE_OPTIONS_B
        tipsValueOptionsGroup == TipsValueOptionsGroup.C -> SliderMode.TIPS_VALUE_OPTIONS_C
        tipsValueOptionsGroup == TipsValueOptionsGroup.D -> SliderMode.TIPS_VALUE_OPTIONS_D
        tipsSimplifyUxGroup == TipsSimplifyUxGroup.A -> SliderMode.TIPS_VS_UAH_A
        tipsSimplifyUxGroup == TipsSimplifyUxGroup.AA -> SliderMode.TIPS_VS_UAH_A
        // PERCENT_GROUP_B has the same tabs as TIPS_VS_UAH_A, so A, AA and B of this group all end
        // up with 5, 10% and 20% tabs.
        tipsSimplifyUxGroup == TipsSimplifyUxGroup.B -> SliderMode.PERCENT_GROUP_B
        else -> getTipsMode(presetsType)
    }

    /**
     * Builds the tip choices for one order: the mode from getSliderMode picks a fixed layout, and
     * percentages are applied to orderCost and rounded with MathUtils.roundToInt. Example:
     * excludeNoTips not B, no vs-UAH, pre-selected A or AA or all-for-driver match, value-options
     * group C and orderCost 100 give tabs 7, 10, 20 and a null tab.
     */
    fun getTipsAsTabs(
        orderCost: Float,
        presetsType: Int,
        excludeNoTipsGroup: ExcludeNoTipsGroup,
        tipsVsUahGroup: TipsVsUahGroup,
        tipsPreSelectedGroup: TipsPreSelectedGroup,
        tipsAllForDriverGroup: TipsAllForDriverGroup,
        tipsValueOptionsGroup: TipsValueOptionsGroup,
        tipsSimplifyUxGroup: TipsSimplifyUxGroup
    ): TipOptions {
        return when (getSliderMode(
            presetsType, excludeNoTipsGroup, tipsVsUahGroup, tipsPreSelectedGroup, tipsAllForDriverGroup,
            tipsValueOptionsGroup, tipsSimplifyUxGroup)) {
            // Example: orderCost 150 gives tabs 0, 15, 30 and the null tab.
            SliderMode.PERCENT ->
                TipOptions.TabsOptions(
                        listOf(
                                createTabOption(0),
                                createPercentTab(orderCost, 0.1f),
                                createPercentTab(orderCost, 0.20f),
                                createTabOption(null))
                )
            SliderMode.ABSOLUTE ->
                TipOptions.TabsOptions(
                        listOf(
                            createTabOption(0),
                            createTabOption(10),
                            createTabOption(20),
                            createTabOption(null))
                )
            // Range from 0 to 20% of the order cost, rounded; orderCost 150 gives 0 to 30.
            SliderMode.SEEKBAR ->
                TipOptions.SeekbarOptions(
                    min = 0,
                    max = MathUtils.roundToInt(orderCost * 0.2f)
                )
            // Fixed amounts that ignore orderCost; TIPS_VS_UAH_D below has the same tabs.
            SliderMode.ABSOLUTE_GROUP_B ->
                TipOptions.TabsOptions(
                        listOf(
                            createTabOption(5),
                            createTabOption(10),
                            createTabOption(20),
                            createTabOption(null))
                )
            SliderMode.PERCENT_GROUP_B ->
                TipOptions.TabsOptions(
                        listOf(
                            createTabOption(5),
                            createPercentTab(orderCost, 0.1f),
                            createPercentTab(orderCost, 0.20f),
                            createTabOption(null))
                )
            SliderMode.TIPS_VS_UAH_A ->
                TipOptions.TabsOptions(
                        listOf(
                            createTabOption(5),
                            createPercentTab(orderCost, 0.1f),
                            createPercentTab(orderCost, 0.20f),
                            createTabOption(null))
                )
            // Each tab carries the amount in value and the percentage in secondValue: orderCost
            // 200 gives (10, 5), (20, 10), (40, 20), then a tab with both null.
            SliderMode.TIPS_VS_UAH_B ->
                TipOptions.TabsOptions(
                        listOf(
                            createTabOptionWithPercent(orderCost, 0.05f),
                            createTabOptionWithPercent(orderCost, 0.1f),
                            createTabOptionWithPercent(orderCost, 0.20f),
                            createTabOption(null))
                )
            // Same figures as TIPS_VS_UAH_B with each pair swapped, percentage first: orderCost
            // 200 gives (5, 10), (10, 20), (20, 40).
            SliderMode.TIPS_VS_UAH_C ->
                TipOptions.TabsOptions(
                    listOf(
                        createTabOptionWithReversePercent(orderCost, 0.05f),
                        createTabOptionWithReversePercent(orderCost, 0.10f),
                        createTabOptionWithReversePercent(orderCost, 0.20f),
                        createTabOption(null))
                )
            SliderMode.TIPS_VS_UAH_D ->
                TipOptions.TabsOptions(
                    listOf(
                        createTabOption(5),
                        createTabOption(10),
                        createTabOption(20),
                        createTabOption(null))
                )
            // Groups B, C and D use 5/10/20, 7/10/20 and 10/15/20 percent of orderCost, with no
            // fixed-amount tab.
            SliderMode.TIPS_VALUE_OPTIONS_B ->
                TipOptions.TabsOptions(
                    listOf(
                        createPercentTab(orderCost, 0.05f),
                        createPercentTab(orderCost, 0.10f),
                        createPercentTab(orderCost, 0.20f),
                        createTabOption(null))
                )
            SliderMode.TIPS_VALUE_OPTIONS_C ->
                TipOptions.TabsOptions(
                    listOf(
                        createPercentTab(orderCost, 0.07f),
                        createPercentTab(orderCost, 0.10f),
                        createPercentTab(orderCost, 0.20f),
                        createTabOption(null))
                )
            SliderMode.TIPS_VALUE_OPTIONS_D ->
                TipOptions.TabsOptions(
                    listOf(
                        createPercentTab(orderCost, 0.10f),
                        createPercentTab(orderCost, 0.15f),
                        createPercentTab(orderCost, 0.20f),
                        createTabOption(null))
                )
        }
    }

    /**
     * Membership helpers for isTipsEnabled: each returns true for every value it lists and false
     * for any other value of its enum.
     */
    private fun isVsUahGroup(tipsVsUahGroup: TipsVsUahGroup): Boolean = when (tipsVsUahGroup) {
        TipsVsUahGroup.A, TipsVsUahGroup.AA, TipsVsUahGroup.B, TipsVsUahGroup.C, TipsVsUahGroup.D -> true
        else -> false
    }

    private fun isValueOptionsGroup(tipsValueOptionsGroup: TipsValueOptionsGroup): Boolean = when (tipsValueOptionsGroup) {
        TipsValueOptionsGroup.A, TipsValueOptionsGroup.AA, TipsValueOptionsGroup.B, TipsValueOptionsGroup.C, TipsValueOptionsGroup.D -> true
        else -> false
    }

    private fun isAllForDriverGroup(tipsAllForDriverGroup: TipsAllForDriverGroup) = when (tipsAllForDriverGroup) {
        TipsAllForDriverGroup.A, TipsAllForDriverGroup.AA, TipsAllForDriverGroup.B, TipsAllForDriverGroup.C, TipsAllForDriverGroup.D -> true
        else -> false
    }

    private fun isSimplifyUxGroup(tipsSimplifyUxGroup: TipsSimplifyUxGroup) = when (tipsSimplifyUxGroup) {
        TipsSimplifyUxGroup.A, TipsSimplifyUxGroup.AA, TipsSimplifyUxGroup.B -> true
        else -> false
    }

    private fun isPreSelectedGroup(tipsPreSelectedGroup: TipsPreSelectedGroup): Boolean = when (tipsPreSelectedGroup) {
        TipsPreSelectedGroup.A, TipsPreSelectedGroup.AA, TipsPreSelectedGroup.B, TipsPreSelectedGroup.C -> true
        else -> false
    }

    /**
     * Tips need a qualifying payment: Google Pay with allowTips set, or a card whose paymentId
     * matches a cached saved method. Membership in any listed experiment group drops the extra
     * rule that childrenCount must exceed 3.
     */
    fun isTipsEnabled(
        childrenCount: Int,
        paymentType: String,
        paymentId: String,
        allowTips: Boolean,
        splitTipsGroup: SplitTipsGroup,
        tipsOverRatingGroup: TipsOverRatingGroup,
        tipsPreSelectedGroup: TipsPreSelectedGroup,
        tipsAllForDriverGroup: TipsAllForDriverGroup,
        tipsVsUahGroup: TipsVsUahGroup,
        tipsValueOptionsGroup: TipsValueOptionsGroup,
        tipsSimplifyUxGroup: TipsSimplifyUxGroup
    ): Boolean {
        // The || chain stops at the first group that matches. Example: with no group matched,
        // childrenCount 3 gives false whatever the payment, while childrenCount 4 with Google Pay
        // and allowTips gives true.
        return if (isOverRatingGroupB(tipsOverRatingGroup) || isSplitTipsGroupB(splitTipsGroup) || isPreSelectedGroup(tipsPreSelectedGroup)
                || isAllForDriverGroup(tipsAllForDriverGroup) || isVsUahGroup(tipsVsUahGroup) || isValueOptionsGroup(tipsValueOptionsGroup)
                || isSimplifyUxGroup(tipsSimplifyUxGroup)) {
            // The Google Pay check runs first, so the repository is read only when it fails.
            isPaymentSupportingTips(paymentType, allowTips) || isPaymentFromSavedCard(paymentType, paymentId)
        } else {
            childrenCount > 3 && (isPaymentSupportingTips(paymentType, allowTips) || isPaymentFromSavedCard(paymentType, paymentId))
        }
    }

    private fun isSplitTipsGroupB(splitTipsGroup: SplitTipsGroup) = splitTipsGroup == SplitTipsGroup.B

    private fun isOverRatingGroupB(overRatingGroup: TipsOverRatingGroup) = overRatingGroup == TipsOverRatingGroup.B

    /**
     * allowTips gates only Google Pay; the saved-card path never looks at it.
     */
    private fun isPaymentSupportingTips(payment: String, allowTips: Boolean): Boolean {
        return PaymentMethods.isGooglePay(payment) && allowTips
    }

    /**
     * A card type alone is not enough: paymentId must equal the id of one cached method, so an
     * empty cache gives false.
     */
    private fun isPaymentFromSavedCard(payment: String, paymentId: String) =
            PaymentMethods.isCard(payment) && paymentSection.getCachedPaymentMethods().any { it.id == paymentId }

    /**
     * Rounds the share of total to a whole amount; total 150 and percent 0.2 give 30.
     */
    private fun createPercentTab(total: Float, percent: Float): TipOptions.TabOption =
            createTabOption(MathUtils.roundToInt(total * percent))

    private fun createTabOption(value: Int?): TipOptions.TabOption =
            TipOptions.TabOption(value)

    /**
     * Produces (amount, percentage): total 200 and percent 0.05 give value 10 and secondValue 5.
     */
    private fun createTabOptionWithPercent(total: Float, percent: Float): TipOptions.TabOption =
            TipOptions.TabOption(MathUtils.roundToInt(total * percent), MathUtils.roundToInt(percent * 100))

    private fun createTabOptionWithReversePercent(total: Float, percent: Float): TipOptions.TabOption =
            TipOptions.TabOption(MathUtils.roundToInt(percent * 100), MathUtils.roundToInt(total * percent))

    /**
     * Takes the three amounts from the config in low, middle, high order with no percentage math,
     * and ends with the same null tab as the tip lists.
     */
    fun buildDonationTabs(donationConfig: DonationConfig): TipOptions.TabsOptions {
        return TipOptions.TabsOptions(
                listOf(
                        createTabOption(donationConfig.lowestDonationOption),
                        createTabOption(donationConfig.middleDonationOption),
                        createTabOption(donationConfig.highestDonationOption),
                        createTabOption(null))
        )
    }
}
