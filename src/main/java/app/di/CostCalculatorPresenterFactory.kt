package app.di

import app.order.CostCalculatorPresenter
import di.core.i0_2
import wc.m_2

class CostCalculatorPresenterFactory : (m_2<*>) -> Any {
    /**
     * Unlike the other factories, this one takes an m_2 receiver instead of j_2.
     */
    override fun invoke(singleton: m_2<*>): Any {
        val dependency = singleton.a().b(i0_2.b(CostCalculatorDependencyTypeToken()), (null as Any?))
        val orderFacadeApi = singleton.a().b(i0_2.b(OrderFacadeApiTypeToken()), (null as Any?))
        val filteredTypeRef = singleton.a().b(i0_2.b(FilteredTypeToken()), (null as Any?))
        val tariffs = singleton.a().b(i0_2.b(TariffsTypeToken()), (null as Any?))
        val extraDependency = singleton.a().b(i0_2.b(CostCalculatorExtraDependencyTypeToken()), (null as Any?))
        // The five arguments must match CostCalculatorPresenter's parameter order exactly, because
        // every value is typed Any.
        return CostCalculatorPresenter(dependency, orderFacadeApi, filteredTypeRef, tariffs, extraDependency)
    }
}
