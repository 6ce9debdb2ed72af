/*
 * Base fragment for autocomplete screens. It puts a SelectAddress into the fragment's arguments,
 * reads it back lazily, and passes chosen addresses to the host activity when that activity
 * implements OnAutocompleteSelectedListenerV3.
 */
package ua.com.renritra.screen.flow.autocomplete

import android.os.Bundle
import androidx.annotation.LayoutRes
import ua.com.renritra.interfaces.OnAutocompleteSelectedListenerV3
import ua.com.renritra.models.SelectAddress
import ua.com.renritra.models.UIAddress
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import ua.com.renritra.uicomponents.util.view.hideKeyboard

abstract class BaseAutocompleteFragment<VM : RiderBaseViewModel>(@LayoutRes contentLayoutId: Int) :
    AbsMvvmFragment<VM>(contentLayoutId) {

    companion object {
        private const val SELECT_ADDRESS = "SELECT_ADDRESS"

        fun getArguments(data: SelectAddress): Bundle {
            return Bundle().apply {
                putParcelable(SELECT_ADDRESS, data)
            }
        }

        fun getData(args: Bundle): SelectAddress {
            // The !! throws if the key is missing, so the Bundle must come from getArguments.
            return args.getParcelable(SELECT_ADDRESS)!!
        }
    }

    /**
     * The arguments are parsed once, on first access; reading it before arguments are set throws.
     */
    private val selectAddressLazy = lazy { getData(arguments!!) }

    protected val selectAddressData: SelectAddress
        get() = selectAddressLazy.value

    protected fun closeScreenByBackPressed() {
        // If the view or activity is null, its step is skipped without error.
        view?.hideKeyboard()
        activity?.onBackPressed()
    }

    protected val callback: OnAutocompleteSelectedListenerV3?
        get() = activity as? OnAutocompleteSelectedListenerV3

    protected fun handleRoutePointResult(address: UIAddress?) {
        if (address == null) return
        callback?.onAutocompleteResult(address)
    }
}
