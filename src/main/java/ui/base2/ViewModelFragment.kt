/*
 * Fragment base that creates its ViewModel in onCreate through a ViewModelProvider scoped to the
 * fragment, using a factory injected through Kodein and the class the subclass supplies. Unlike
 * the activity base, the factory here is not nullable.
 */
package ui.base2

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import kh.BaseFragment
import org.kodein.di.generic.instance

@Suppress("MemberVisibilityCanBePrivate")
abstract class ViewModelFragment<VM : RxViewModel> : BaseFragment {

    protected lateinit var viewModel: VM
    protected val viewModelFactory: ViewModelProvider.Factory by instance()

    constructor() : super()

    constructor(@LayoutRes layoutRes: Int) : super(layoutRes)

    abstract fun provideViewModelClass(): Class<VM>

    /**
     * Open so subclasses can change how the ViewModel is obtained; the provider returns the
     * instance already stored for this fragment if there is one.
     */
    protected open fun initViewModel() {
        val vmProvider = ViewModelProvider(this, viewModelFactory)
        viewModel = vmProvider.get(provideViewModelClass())
    }

    fun hasViewModel(): Boolean {
        return this::viewModel.isInitialized
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewModel()
    }

}
