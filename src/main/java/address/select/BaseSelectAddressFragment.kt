/*
 * Serves as the base for address-selection screens built on ViewModelFragment. It reads a
 * SelectAddress from its arguments under a single bundle key and offers helpers to reach the host
 * activity's listeners and to go back. createArgs and parseArgs form a matching pair for writing
 * and reading that bundle entry.
 */
package address.select

import android.os.Bundle
import androidx.annotation.LayoutRes
import app.address.UIAddress
import app.order.ui.SelectAddress
import app.ui.ext.hideKeyboard
import app.screen.contract.AddressSelectListener
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import ui.base2.ViewModelFragment

abstract class BaseSelectAddressFragment<VM : RiderBaseViewModel>(
    @LayoutRes layoutRes: Int
) : ViewModelFragment<VM>(layoutRes) {

    /**
     * The arguments are parsed on the first getArgs call, not at construction; requireArguments
     * throws if no arguments were set.
     */
    private val args: Lazy<SelectAddress> = lazy {
        parseArgs(requireArguments())
    }

    protected fun navigateBack() {
        // The keyboard is hidden before the back press.
        view?.hideKeyboard()
        activity?.onBackPressed()
    }

    protected fun getListener(): AddressSelectListener? {
        return activity as? AddressSelectListener
    }

    protected fun getArgs(): SelectAddress = args.value

    /** The host's navigation, when the host offers it. */
    protected val listener: callbacks.AutocompleteNavigation?
        get() = activity as? callbacks.AutocompleteNavigation

    /**
     * A null address is ignored, and nothing happens when the host does not implement
     * AddressSelectListener.
     */
    protected fun notifyAddressSelected(address: UIAddress?) {
        if (address != null) {
            getListener()?.onAddressSelected(address)
        }
    }

    companion object {
        fun createArgs(data: SelectAddress): Bundle {
            return Bundle().apply {
                putParcelable(KEY_ARGS, data)
            }
        }

        fun parseArgs(args: Bundle): SelectAddress {
            // The non-null assertion throws NullPointerException when the bundle was not built by
            // createArgs and lacks the key.
            return args.getParcelable(KEY_ARGS)!!
        }

        private const val KEY_ARGS = "SELECT_ADDRESS"
    }
}
