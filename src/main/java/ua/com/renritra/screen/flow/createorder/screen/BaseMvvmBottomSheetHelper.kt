/*
 * Adds view-model creation to the bottom-sheet helper. Kodein comes from the activity's closest
 * container, the factory is injected lazily, and initDependencies builds the subclass's view
 * model, so viewModel exists only after init().
 */
package ua.com.renritra.screen.flow.createorder.screen

import android.view.View
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import ua.com.renritra.screen.base.BaseActivity
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

abstract class BaseMvvmBottomSheetHelper<VM : RiderBaseViewModel>(val activity: BaseActivity, view: View)
    : BaseBottomSheetHelper(view), KodeinAware {

    override val kodein: Kodein by closestKodein(activity)

    protected val viewModelFactory: ViewModelProvider.Factory by instance()
    protected lateinit var viewModel: VM

    override fun initDependencies() {
        super.initDependencies()
        viewModel = viewModelFactory.create(provideViewModelClass())
    }
    abstract fun provideViewModelClass(): Class<VM>
}
