/*
 * Gives the bottom sheet a view model: the Kodein container comes from the hosting activity, and
 * onViewReady, which start runs before binding views, builds the view model from the injected
 * factory using the class the subclass supplies.
 */
package uj

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import ui.base2.RxViewModel
import ua.evrivel.base.BaseActivity

@StabilityInferred(parameters = 0)
abstract class BaseKodeinBottomSheet<VM : RxViewModel>(
    private val activity: BaseActivity,
    view: View
) : BaseBottomSheet(view), KodeinAware {

    override val kodein by closestKodein(activity)

    protected val viewModelFactory by instance<ViewModelProvider.Factory>()

    protected lateinit var viewModel: VM

    abstract fun provideViewModelClass(): Class<VM>

    override fun onViewReady() {
        super.onViewReady()
        viewModel = viewModelFactory.create(provideViewModelClass())
    }
}
