/*
 * Writes and reads an OrderDraft parcelable under a single Bundle key; reading gives null when it
 * is absent.
 */
package orderargs

import android.os.Bundle
import entities.OrderDraft

fun Bundle.putOrderDraft(orderDraft: OrderDraft): Bundle = apply { putParcelable("ORDER_DRAFT", orderDraft) }

fun Bundle.getOrderDraft(): OrderDraft? = getParcelable("ORDER_DRAFT")
