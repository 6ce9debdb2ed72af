/*
 * Base fragment for a step-based flow screen, built on a view-model fragment with a fixed layout.
 * When the view is created, it postpones transitions, maps the binding's mapState items into step
 * views through the subclass's stepMapper, and then lets the subclass bind its view model.
 * Transitions restart 55 ms after the first pre-draw pass, and the onPreDrawDone hook runs right
 * after that. Subclasses supply the binding, the mapper and the way steps are drawn.
 */
package app.flow.base

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import app.di2.LayoutIds
import app.ui.ResourcesProvider
import app.ui.postponeTransitions
import app.ui.startPostponedTransitions
import org.kodein.di.generic.instance
import ui.base.StepItemView
import ui.base2.ViewModelFragment
import app.route.contract.BaseScreen
import orderitem.OrderItemMapper
import items.ItemList

abstract class BaseFlowFragment<N, DP : BaseScreen.ScreenState, I : BaseScreen<N, DP>, VM : BaseViewModel> :
        ViewModelFragment<VM>(LayoutIds.fragment_base_flow) {

    private val resourcesProvider: ResourcesProvider by instance()

    abstract val stepMapper: OrderItemMapper

    protected val flowSteps = ArrayList<StepItemView>()

    protected val appResources: ResourcesProvider
        get() = resourcesProvider

    /**
     * Calls createBinding() on every read, so nothing is cached here; each access gets whatever
     * that method returns.
     */
    protected val viewModelBinding: I
        get() = createBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Steps are rendered before bindViewModel runs, so flowSteps is already filled when the
        // subclass binds.
        setupPreDraw(view)
        bindViewModel()
    }

    private fun setupPreDraw(view: View) {
        postponeTransitions()
        renderFlowStep(viewModelBinding.mapState)
        // Transitions resume shortly after the first frame is laid out
        view.doOnPreDraw {
            it.postDelayed({
                startPostponedTransitions()
                onPreDrawDone()
            }, 55L)
        }
    }

    protected fun renderFlowStep(flowStep: ItemList) {
        // Old step views are cleared before the list is emptied, and any item that stepMapper maps
        // to null is dropped.
        flowSteps.forEach { it.clear() }
        flowSteps.clear()
        flowStep.items
                .mapNotNull { stepMapper.map(it) }
                .forEach { flowSteps.add(it) }
        renderSteps(flowSteps)
    }

    abstract fun onPreDrawDone()

    abstract fun bindViewModel()

    abstract fun renderSteps(steps: List<StepItemView>)

    abstract fun createBinding(): I
}
