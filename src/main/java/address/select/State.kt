/*
 * Holds one immutable screen state: type tells the view what to do, and the other fields carry
 * data only for the types that need it. Each factory sets just the fields for its type and leaves
 * the rest at their defaults: an empty list, a null editAddress and needStartSearch true. The
 * second group of factories maps search-flow names onto the first group, so several names produce
 * equal states.
 */
package address.select

import app.address.UIAddress

/**
 * As a data class, two states built by the same factory with equal arguments compare equal,
 * because equality covers the private fields too.
 */
data class State(
    val type: StateType,
    private val query: String? = null,
    private val error: Throwable? = null,
    val list: List<UIAddress> = emptyList(),
    private val doneVisible: Boolean = true,
    val editAddress: UIAddress? = null,
    val needStartSearch: Boolean = true
) {

    companion object {

        fun closeWithResult(editAddress: UIAddress): State {
            return State(
                type = StateType.CloseWithResult,
                editAddress = editAddress
            )
        }

        fun success(list: List<UIAddress>): State {
            return State(
                type = StateType.Success,
                list = list
            )
        }

        /**
         * needToStartAnimation is stored as needStartSearch, and the address may be null here,
         * unlike in closeWithResult.
         */
        fun editAddress(address: UIAddress?, needToStartAnimation: Boolean): State {
            return State(
                type = StateType.EditAddress,
                editAddress = address,
                needStartSearch = needToStartAnimation
            )
        }

        fun editEntrance(address: UIAddress?): State {
            return State(
                type = StateType.EditEntrance,
                editAddress = address
            )
        }

        fun hideLoader(): State {
            return State(
                type = StateType.HideLoader
            )
        }

        fun hideLoaderShowButton(): State {
            return State(
                type = StateType.HideLoaderShowButton
            )
        }

        fun addressDetailsError(): State {
            return State(
                type = StateType.AddressDetailsError
            )
        }

        fun addressListError(): State {
            return State(
                type = StateType.AddressListError
            )
        }

        fun showLoader(): State {
            return State(
                type = StateType.ShowLoader
            )
        }

        // The names AutocompleteViewModel posts its search states by.
        fun idle() = hideLoader()
        fun loading() = showLoader()
        fun loaded(list: List<UIAddress>) = success(list)
        fun listError() = addressListError()
        fun addressSelected(address: UIAddress) = closeWithResult(address)
        /**
         * Only alias that builds a State directly; ShowDoneButton carries no payload.
         */
        fun choiceMade() = State(type = StateType.ShowDoneButton)
        /**
         * Produces the same HideLoader state as idle, so the view cannot tell an unknown address
         * from an idle search.
         */
        fun unknownAddress() = hideLoader()
        fun entrance(address: UIAddress?) = editEntrance(address)
        /**
         * Requires a non-null address, while editAddress, which it delegates to, also accepts
         * null.
         */
        fun withAddress(address: UIAddress, needToStartAnimation: Boolean) = editAddress(address, needToStartAnimation)
    }
}
