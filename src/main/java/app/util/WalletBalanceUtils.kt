package app.util

import io.reactivex.rxjava3.core.Single

/**
 * Applies [walletBalanceZeroingMapper] to the emitted object when its wallet balance is negative
 * and there is at least one active order. A failing [activeOrdersCountSingle] counts as zero orders.
 *
 * @param activeOrdersCountSingle Single that provides the count of active orders
 * @param getWalletBalance Function to extract wallet balance from object
 * @param walletBalanceZeroingMapper Function to clear negative balance from object
 * @return The mapped object, or the original one when no mapping applies
 */
fun <T : Any> Single<T>.zeroNegativeBalance(
    activeOrdersCountSingle: Single<Int>,
    getWalletBalance: (T) -> Double,
    walletBalanceZeroingMapper: (T) -> T
): Single<T> = zipWith(activeOrdersCountSingle.onErrorReturn { 0 }) { balance, ordersCount ->
    if (getWalletBalance(balance) < 0 && ordersCount > 0) {
        // Only a negative balance with at least one active order is mapped; a zero balance or zero
        // orders passes through.
        walletBalanceZeroingMapper.invoke(balance)
    } else {
        balance
    }
}
