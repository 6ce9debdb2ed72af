/*
 * Activity base that gets its ViewModel in onCreate, unless the activity is already finishing,
 * from a ViewModelProvider built on a factory injected through Kodein and the class the subclass
 * provides. If the factory resolves to null it only logs and returns, leaving viewModel
 * uninitialized. hasViewModel lets callers check this before using it.
 */
package ui.base2

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.com.renritra.util.EvrivelLogger
import org.kodein.di.generic.instance
import ua.evrivel.base.BaseActivity

@Suppress("MemberVisibilityCanBePrivate")
abstract class ViewModelActivity<VM : ViewModel>(@LayoutRes layoutRes: Int) : BaseActivity(layoutRes) {

    lateinit var viewModel: VM

    abstract fun provideViewModelClass(): Class<VM>

    protected fun initViewModel() {
        val vmFactory = viewModelFactory ?: run {
            EvrivelLogger.log("ViewModelFactory is null! Please, check your Kodein inject logic.")
            return
        }

        val vmProvider = ViewModelProvider(this, vmFactory)
        viewModel = vmProvider.get(provideViewModelClass())
    }

    protected fun hasViewModel(): Boolean {
        return this::viewModel.isInitialized
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!isFinishing) {
            initViewModel()
        }
    }

    /**
     * Nullable, and resolved through the Kodein delegate when initViewModel first reads it.
     */
    private val viewModelFactory: ViewModelProvider.Factory? by instance()

}
