/*
 * Kodein type token capturing OrderHistoryRemover for lookup through TT().
 */
package app.di

import app.order.OrderHistoryRemover
import org.kodein.di.TypeReference

class OrderHistoryRemoverToken : TypeReference<OrderHistoryRemover>()
