/*
 * Fixes OrderActionExecutor as this TypeReference subclass's superclass type argument.
 */
package app.di

import app.order.OrderActionExecutor
import org.kodein.di.TypeReference

class TypeTokenAq : TypeReference<OrderActionExecutor>()
