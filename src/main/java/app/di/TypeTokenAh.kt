/*
 * Fixes CompletedOrdersProvider as the type argument this TypeReference subclass carries.
 */
package app.di

import app.invite.CompletedOrdersProvider
import org.kodein.di.TypeReference

class TypeTokenAh : TypeReference<CompletedOrdersProvider>()
