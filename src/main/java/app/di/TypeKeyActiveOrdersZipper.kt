/*
 * TypeReference subclass that records ActiveOrdersZipper as a Kodein type key.
 */
package app.di

import app.orders.history.ActiveOrdersZipper
import org.kodein.di.TypeReference

internal class TypeKeyActiveOrdersZipper : TypeReference<ActiveOrdersZipper>()
