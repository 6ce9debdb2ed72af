/*
 * Hosts the order options flow in the flOrderOptionsRoot container, opening either the options
 * list or the driver comment editor, as an intent extra chooses. Every screen is pushed onto the
 * back stack, and the activity finishes once that stack empties. Service clicks push a details
 * screen, and comment callbacks go to the OrderOptionsViewModel that getHostViewModel exposes.
 */
package ua.com.renritra.screen.flow.orderoptions

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import ui.base2.ViewModelActivity
import app.selection.OrderCommentForDriverFragment
import ua.com.renritra.util.hideKeyboard
import kh.BaseFragment
import ua.com.renritra.util.bundle.OrderOptionsScreen
import app.intent.getComment
import app.intent.getOrderOptionsScreen
import app.intent.getUiOrderOptions
import orderoptions.ui.OptionDetailsFragment
import orderoptions.ui.OrderOptionsFragment
import options.OrderOptionsHostListener
import ua.evrivel.base.BlackListState
import ua.com.renritra.R
import app.order.ui.UiAdditionalService
import fragments.replaceFragment
import ua.com.renritra.screen.flow.createorder.contract.CommentListener

@StabilityInferred(parameters = 0)
class OrderOptionsHostActivity :
        ViewModelActivity<OrderOptionsViewModel>(R.layout.activity_order_options_host),
        OrderOptionsHostListener,
        BlackListState,
        CommentListener {

    /**
     * Any screen other than ORDER_OPTIONS opens the comment editor, seeded with the intent comment
     * or an empty string when there is none.
     */
    private fun createScreen(screen: OrderOptionsScreen): BaseFragment? {
        return when (screen) {
            OrderOptionsScreen.ORDER_OPTIONS -> {
                OrderOptionsFragment.newInstance(intent.getUiOrderOptions())
            }
            else -> {
                val comment = intent.getComment().orEmpty()
                OrderCommentForDriverFragment.newDriverCommentInstance(comment)
            }
        }
    }

    private fun showScreen(screen: OrderOptionsScreen) {
        // Skips creation when the container already holds a fragment, such as one the fragment
        // manager restored after recreation, so no second copy is stacked.
        if (supportFragmentManager.findFragmentById(R.id.flOrderOptionsRoot) == null) {
            val fragment = createScreen(screen)
            if (fragment != null) {
                replaceFragment(fragment)
            }
        }
    }

    override fun onSetup() {
        hideKeyboard()
    }

    override fun provideViewModelClass() = OrderOptionsViewModel::class.java

    override fun getHostViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // Its first screen is on the back stack too: once that is popped (done, close, back), the host closes.
        supportFragmentManager.addOnBackStackChangedListener { if (supportFragmentManager.backStackEntryCount == 0) finish() }
        showScreen(readOrderOptionsType())
    }

    /**
     * A missing intent or extra falls back to the options list.
     */
    private fun readOrderOptionsType(): OrderOptionsScreen {
        return intent?.getOrderOptionsScreen() ?: OrderOptionsScreen.ORDER_OPTIONS
    }

    /**
     * Adding to the back stack is what lets the listener in onCreate finish the host once the last
     * screen is popped.
     */
    private fun replaceFragment(fragment: BaseFragment) {
        supportFragmentManager.replaceFragment(
                fragment,
                R.id.flOrderOptionsRoot,
                tag = null,
                addToBackStack = true,
                allowStateLoss = false
        )
    }

    /**
     * The details screen stacks over the list, so popping it returns to the list.
     */
    override fun onAdditionalServiceClicked(uiAdditionalService: UiAdditionalService) {
        runFilteredAction {
            replaceFragment(OptionDetailsFragment.newInstance(uiAdditionalService))
        }
    }

    override fun onCommentChanged(result: String) {
        viewModel.sendComment(result)
    }

    /**
     * Both comment callbacks take the same path to the view model.
     */
    override fun onCommentResult(result: String) = onCommentChanged(result)
}
