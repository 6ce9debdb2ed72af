/*
 * Type key for OrderTypeChecker, the type that JpBProvider builds.
 */
package app.di

import app.order.OrderTypeChecker
import org.kodein.di.TypeReference

internal class JpBKeySk : TypeReference<OrderTypeChecker>()
