/*
 * Captures ActiveOrdersZipper as a Kodein type key through TypeReference subclassing.
 */
package app.di

import app.orders.history.ActiveOrdersZipper
import org.kodein.di.TypeReference

class ActiveOrdersZipperTypeToken : TypeReference<ActiveOrdersZipper>()
