/*
 * Obtains the fragment's ViewModel in onCreate from the injected factory, scoped to this fragment
 * so it survives configuration changes. Touching viewModel before onCreate throws because it is
 * lateinit; subclasses may override initViewModel to obtain it differently.
 */
package ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseKodeinDialogFragment
import org.kodein.di.generic.instance
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

abstract class BaseViewModelFragment<VM : RiderBaseViewModel> : BaseKodeinDialogFragment() {

    protected lateinit var viewModel: VM

    protected val viewModelFactory: ViewModelProvider.Factory by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    protected open fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(provideViewModelClass())
    }

    abstract fun provideViewModelClass(): Class<VM>
}
