/*
 * Hosts the blacklist in a fragment through a ComposeView. The view observes the view model's
 * blacklist LiveData as state, hands it to BlackListScreen and wires each screen callback to a
 * view model method. The back callback first calls refreshPreferencesAfterBlacklist and then the
 * activity's back press.
 */
package app.blacklist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import theme.AppTheme
import ua.com.renritra.screen.sidebar.settings.blacklist.BlacklistScreenViewModel
import ui.base2.ViewModelFragment

class BlacklistFragment : ViewModelFragment<BlacklistScreenViewModel>() {
    override fun provideViewModelClass(): Class<BlacklistScreenViewModel> =
        BlacklistScreenViewModel::class.java

    @ExperimentalMaterialApi
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // detachment from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // remember keeps one LiveData for the life of the composition. The initial state
                // is loading with null items, so the spinner shows until the first value is
                // emitted.
                val state by remember { viewModel.observeBlacklist() }.observeAsState(initial = BlacklistState.initial())
                AppTheme {
                    BlackListScreen(
                        state = state,
                        onBack = {
                            viewModel.refreshPreferencesAfterBlacklist()
                            activity?.onBackPressed()
                        },
                        onResetBlacklist = viewModel::clearDriversBlacklist,
                        onRemoveFromBlacklist = viewModel::removeDriverFromBlacklist,
                        toggleRemoveDriverFromBlacklist = viewModel::resetBlacklistState,
                        clearErrorState = viewModel::clearLoadingFlag,
                        onError = this@BlacklistFragment::showError
                    )
                }
            }
        }
    }
}
