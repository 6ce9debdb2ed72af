/*
 * Pairs each new payment list with a DiffUtil result computed against the list that oldList
 * returns at apply time, so the view can update incrementally.
 */
package ua.com.renritra.screen.payment.paymentslist

import androidx.recyclerview.widget.DiffUtil
import io.reactivex.functions.Function
import java.util.concurrent.Callable
import ua.com.renritra.models.UIPaymentMethod

internal class PaymentsDiffPairer(private val oldList: Callable<List<UIPaymentMethod>>) : Function<List<UIPaymentMethod>, Pair<List<UIPaymentMethod>, DiffUtil.DiffResult>> {
    override fun apply(it: List<UIPaymentMethod>) =
        Pair(it, DiffUtil.calculateDiff(PaymentsRVAdapter.Diff(oldList.call(), it)))
}
