/*
 * Lists every pseudopush the order flow can show: a group of curfew, rain/snow and no-pseudopush
 * variants, plus dismissal, inclusive onboarding and a price notice with its currency symbol.
 */
package app.orderitems

sealed class OrderFlowPseudoPush {
    /**
     * Only these variants come out of the interactor's increased-demand check.
     */
    sealed class PseudopushGroup : OrderFlowPseudoPush() {
        object NoPseudopush : PseudopushGroup()
        object CurfewPseudopushB : PseudopushGroup()
        object CurfewPseudopushC : PseudopushGroup()
        object CurfewPseudopushD : PseudopushGroup()
        object CurfewPseudopushE : PseudopushGroup()
        object RainSnowPseudopush : PseudopushGroup()
    }

    object DismissedPseudopush : OrderFlowPseudoPush()
    object InclusiveOnboarding : OrderFlowPseudoPush()
    class CurrencyPseudopush(val price: Int, val currencySymbol: String) : OrderFlowPseudoPush()
}
