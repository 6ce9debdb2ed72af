package order4

import app.payment.model.CachePolicy
import app.ride2.HistoryStatisticsProvider
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The defaulted-argument rules of the order facade and the history statistics read from it. */
class OrderFacadeRulesTest {

    /**
     * Arguments of each getHistoryOrders call, in call order; the Single it returns never emits,
     * so nothing downstream runs.
     */
    private val calls = mutableListOf<List<Any?>>()
    private var totalCount = 3

    private val history = Proxy.newProxyInstance(
        OrderFacade.OrderHistoryApi::class.java.classLoader,
        arrayOf(OrderFacade.OrderHistoryApi::class.java)
    ) { _, method, args ->
        when (method.name) {
            "getHistoryOrders" -> { calls += args.toList(); Single.never<Any>() }
            "getHistoryPageSize" -> 20
            "getHistoryTotalCount" -> totalCount
            else -> error("unexpected call ${method.name}")
        }
    } as OrderFacade.OrderHistoryApi

    @Test
    fun leftOutPagingArgumentsTakeTheirDefaultsAndGivenOnesPassThrough() {
        // The fifth argument marks left-out arguments by bit: 7 sets all three, so the first call
        // records -1, 20 and SESSION_CACHE_OR_REMOTE; 0 passes 5, 7 and REMOTE_ONLY through
        // unchanged.
        OrderFacade.OrderHistoryApi.Defaults.getHistoryOrders(history, 5, 7, CachePolicy.REMOTE_ONLY, 7, null)
        OrderFacade.OrderHistoryApi.Defaults.getHistoryOrders(history, 5, 7, CachePolicy.REMOTE_ONLY, 0, null)
        assertEquals(listOf(-1, 20, CachePolicy.SESSION_CACHE_OR_REMOTE), calls[0])
        assertEquals(listOf(5, 7, CachePolicy.REMOTE_ONLY), calls[1])
    }

    @Test(expected = UnsupportedOperationException::class)
    fun aSuperCallMarkerIsRefused() {
        OrderFacade.OrderHistoryApi.Defaults.getHistoryOrders(history, 0, 0, null, 0, Any())
    }

    @Test
    fun historyStatisticsAreReadWhenAskedNotWhenSubscribed() {
        val statistic = HistoryStatisticsProvider(history).getHistoryStatistic()
        // Changed after getHistoryStatistic but before subscribing; the expected 3 canceled trips
        // show the count was already read.
        totalCount = 99
        val value = statistic.blockingGet()
        assertEquals(20, value.getCompletedTrips())
        assertEquals(3, value.getCanceledTrips())
    }
}
