package app.di

import org.kodein.di.generic.instance
import app.order.CostCalculatorPresenter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class CostCalculatorPresenterFactory : (NoArgSimpleBindingKodein<*>) -> CostCalculatorPresenter {
    /**
     * Unlike the other factories, this one takes an NoArgSimpleBindingKodein<*> receiver instead of j_2.
     */
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): CostCalculatorPresenter {
        // The five arguments must match CostCalculatorPresenter's parameter order exactly, because
        // every value is typed Any.
        return CostCalculatorPresenter(singleton.instance(), singleton.instance(), singleton.instance(), singleton.instance(), singleton.instance())
    }
}
