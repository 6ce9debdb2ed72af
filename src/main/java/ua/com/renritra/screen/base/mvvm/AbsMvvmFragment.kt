package ua.com.renritra.screen.base.mvvm

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.generic.instance
import ua.com.renritra.screen.base.BaseFragment

/**
 * A screen fragment that owns one view model, created through the injected factory in onCreate and
 * registered as a lifecycle observer so its stop-scoped subscriptions end with the fragment's.
 */
abstract class AbsMvvmFragment<VM : RiderBaseViewModel>(@LayoutRes contentLayoutId: Int) :
    BaseFragment(contentLayoutId) {

    protected lateinit var viewModel: VM

    protected val viewModelFactory: ViewModelProvider.Factory by instance()

    abstract fun provideViewModelClass(): Class<VM>

    protected open fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(provideViewModelClass())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        lifecycle.addObserver(viewModel)
    }
}
