/*
 * Kodein type token capturing OrderActionExecutor for lookup through TT().
 */
package app.di

import app.order.OrderActionExecutor
import org.kodein.di.TypeReference

class OrderActionExecutorToken : TypeReference<OrderActionExecutor>()
