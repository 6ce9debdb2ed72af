/*
 * Captures OrderActionExecutor as a TypeReference superclass argument for Kodein type lookups.
 */
package app.di

import app.order.OrderActionExecutor
import org.kodein.di.TypeReference

public class OrderActionExecutorTypeToken : TypeReference<OrderActionExecutor>()
