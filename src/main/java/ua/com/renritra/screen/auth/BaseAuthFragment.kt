/*
 * Base for the auth screens: each fragment takes its view model from the hosting AuthActivity, so
 * every fragment there shares one AuthViewModel.
 */
package ua.com.renritra.screen.auth

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import ua.com.renritra.interfaces.AuthListener
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment

abstract class BaseAuthFragment(
    @LayoutRes contentLayoutId: Int
) : AbsMvvmFragment<AuthViewModel>(contentLayoutId) {

    /**
     * Resolved on first access and not synchronized, so only the main thread may touch it; it
     * throws if the activity lacks AuthListener.
     */
    protected val callback by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? AuthListener)
            ?: throw ClassCastException("Implement AuthListener in activity!")
    }

    override fun initViewModel() {
        val authActivity = activity as AuthActivity
        val provider = ViewModelProvider(authActivity, viewModelFactory)
        viewModel = provider.get(provideViewModelClass())
    }

    override fun provideViewModelClass(): Class<AuthViewModel> {
        return AuthViewModel::class.java
    }
}
