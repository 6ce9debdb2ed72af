/*
 * Base for settings-screen fragments that take their SettingsViewModel from the host activity's
 * ViewModelProvider, so every fragment in one SettingsActivity works on the same instance, and
 * that reach the host as a ProgressCallback.
 */
package app.settings2

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import progress.ProgressCallback
import ui.base2.ViewModelFragment
import ua.com.renritra.screen.sidebar.settings.SettingsActivity
import ua.com.renritra.screen.sidebar.settings.SettingsViewModel

abstract class BaseViewModelFragment : ViewModelFragment<SettingsViewModel> {

    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    /**
     * Resolved on first access and then cached; if the host is not a ProgressCallback, that first
     * access throws ClassCastException. NONE mode adds no locking, so access from several threads
     * is not synchronized.
     */
    private val settingsListenerLazy by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? ProgressCallback)
            ?: throw ClassCastException("Implement SettingsListener in activity!")
    }

    override fun initViewModel() {
        // Hard cast: under any other host activity this throws ClassCastException, so these
        // fragments can only live in SettingsActivity.
        val activity: SettingsActivity =
            activity as SettingsActivity

        val factory: ViewModelProvider.Factory = viewModelFactory
        val viewModelClass: Class<SettingsViewModel> = provideViewModelClass()

        // Scoped to the activity, not the fragment, so the instance outlives this fragment and is
        // shared with its siblings.
        val viewModel: SettingsViewModel =
            ViewModelProvider(activity, factory)
                .get(viewModelClass)

        this.viewModel = viewModel
    }

    public override fun provideViewModelClass(): Class<SettingsViewModel> {
        return SettingsViewModel::class.java
    }

    /** The host's settings navigation (SettingsActivity). */
    protected val progressCallback: ProgressCallback get() = activity as ProgressCallback


    /**
     * Unlike progressCallback, which casts again on every read, this returns the cached lazy
     * value.
     */
    protected fun getSettingsListener(): ProgressCallback {
        return settingsListenerLazy
    }
}
