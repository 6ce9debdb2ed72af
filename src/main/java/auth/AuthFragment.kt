/*
 * Base fragment for auth screens that shares one AuthViewModel with the hosting AuthActivity and
 * reaches that activity through AuthScreenCallbacks.
 */
package auth

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import callbacks.AuthScreenCallbacks
import ua.com.renritra.screen.auth.AuthActivity
import ua.com.renritra.screen.auth.AuthViewModel
import ui.base2.ViewModelFragment

abstract class AuthFragment(@LayoutRes layoutRes: Int) : ViewModelFragment<AuthViewModel>(layoutRes) {

    /**
     * Resolved on first read, so it must be read only while attached; a host without
     * AuthScreenCallbacks throws ClassCastException.
     */
    protected val authListener: AuthScreenCallbacks by lazy(LazyThreadSafetyMode.NONE) {
        activity as? AuthScreenCallbacks ?: throw ClassCastException("Implement AuthScreenCallbacks in activity!")
    }

    override fun provideViewModelClass() = AuthViewModel::class.java

    // The view model is shared with the hosting activity
    override fun initViewModel() {
        // The cast throws unless the host is an AuthActivity.
        viewModel = ViewModelProvider(activity as AuthActivity, viewModelFactory).get(provideViewModelClass())
    }
}
