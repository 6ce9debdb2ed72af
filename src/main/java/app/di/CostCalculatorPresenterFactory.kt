package app.di

import org.kodein.di.TT
import app.order.CostCalculatorPresenter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class CostCalculatorPresenterFactory : (NoArgSimpleBindingKodein<*>) -> CostCalculatorPresenter {
    /**
     * Unlike the other factories, this one takes an NoArgSimpleBindingKodein<*> receiver instead of j_2.
     */
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): CostCalculatorPresenter {
        val dependency = singleton.Instance(TT(CostCalculatorDependencyTypeToken()), (null as Any?))
        val orderFacadeApi = singleton.Instance(TT(OrderFacadeApiTypeToken()), (null as Any?))
        val filteredTypeRef = singleton.Instance(TT(FilteredTypeToken()), (null as Any?))
        val tariffs = singleton.Instance(TT(TariffsTypeToken()), (null as Any?))
        val extraDependency = singleton.Instance(TT(CostCalculatorExtraDependencyTypeToken()), (null as Any?))
        // The five arguments must match CostCalculatorPresenter's parameter order exactly, because
        // every value is typed Any.
        return CostCalculatorPresenter(dependency, orderFacadeApi, filteredTypeRef, tariffs, extraDependency)
    }
}
