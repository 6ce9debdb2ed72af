/*
 * Base for settings screens that share one SettingsViewModel scoped to SettingsActivity and report
 * to the host activity through SettingsListener.
 */
package ua.com.renritra.screen.sidebar.settings

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import kotlin.LazyThreadSafetyMode
import ua.com.renritra.interfaces.SettingsListener
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment

abstract class BaseSettingsFragment(
    @LayoutRes contentLayoutId: Int
) : AbsMvvmFragment<SettingsViewModel>(contentLayoutId) {

    /**
     * Resolved on first access to callback, so the fragment must be attached by then; a host that
     * doesn't implement SettingsListener throws ClassCastException.
     */
    private val callbackLazy: Lazy<SettingsListener> = lazy(LazyThreadSafetyMode.NONE) {
        this.activity as? SettingsListener ?: throw ClassCastException("Implement SettingsListener in activity!")
    }

    override fun initViewModel() {
        // Activity scope gives every settings fragment in the same activity one shared view model
        // instance.
        viewModel = ViewModelProvider(activity as SettingsActivity, viewModelFactory)
            .get(provideViewModelClass())
    }

    override fun provideViewModelClass(): Class<SettingsViewModel> {
        return SettingsViewModel::class.java
    }

    protected val callback: SettingsListener
        get() = callbackLazy.value
}
