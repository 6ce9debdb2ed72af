/*
 * Builds a CostCalculatorPresenter from five Kodein lookups, and each instance() call is typed by
 * its matching constructor parameter, so the lookups follow constructor order.
 */
package app.di

import org.kodein.di.generic.instance
import app.order.CostCalculatorPresenter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class CostCalculatorPresenterFactory : (NoArgSimpleBindingKodein<*>) -> CostCalculatorPresenter {
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): CostCalculatorPresenter {
        return CostCalculatorPresenter(singleton.instance(), singleton.instance(), singleton.instance(), singleton.instance(), singleton.instance())
    }
}
