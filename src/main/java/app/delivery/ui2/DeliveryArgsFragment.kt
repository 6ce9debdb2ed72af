/*
 * Base fragment for delivery screens that take an optional address and role through their
 * arguments Bundle. The companion builds that Bundle with createArgs, and the lazy fields read it
 * back through getAddress and getRole. Subclasses can close the screen, or hand a chosen address
 * to the hosting activity when it implements HostListener.
 */
package app.delivery.ui2

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred
import app.delivery.DeliveryRole
import app.delivery.host.HostListener
import app.delivery.selection.DeliverySelectedAddress
import app.ui.ext.hideKeyboard
import ua.com.renritra.delivery.presentation.mvvm.base.DeliveryBaseViewModel
import ui.base2.ViewModelFragment

@StabilityInferred(parameters = 0)
abstract class DeliveryArgsFragment<VM : DeliveryBaseViewModel>(@LayoutRes layoutRes: Int) :
    ViewModelFragment<VM>(layoutRes) {

    /**
     * Read once on first access, so that access must come after the arguments are set;
     * requireArguments throws if there are none.
     */
    protected val address: DeliverySelectedAddress? by lazy { ArgsFactory.getAddress(requireArguments()) }
    protected val role: DeliveryRole? by lazy { ArgsFactory.getRole(requireArguments()) }

    protected fun closeScreen() {
        view?.hideKeyboard()
        activity?.onBackPressed()
    }

    /**
     * Null when the fragment is detached or the activity does not implement HostListener.
     */
    protected fun getHostListener() = activity?.let { it as? HostListener }

    protected fun selectAddress(address: DeliverySelectedAddress?) {
        // A null address is dropped without notifying the host.
        address?.also { getHostListener()?.onAddressSelected(it) }
    }

    companion object ArgsFactory {
        private const val DELIVERY_ADDRESS = "DELIVERY_ADDRESS"
        private const val DELIVERY_ROLE = "DELIVERY_ROLE"

        fun createArgs(address: DeliverySelectedAddress?, role: DeliveryRole?): Bundle {
            return Bundle().apply {
                putParcelable(DELIVERY_ADDRESS, address)
                putSerializable(DELIVERY_ROLE, role)
            }
        }

        fun getAddress(args: Bundle): DeliverySelectedAddress? = args.getParcelable(DELIVERY_ADDRESS)
        fun getRole(args: Bundle): DeliveryRole? = args.getSerializable(DELIVERY_ROLE) as DeliveryRole?
    }
}
