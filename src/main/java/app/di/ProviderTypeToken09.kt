/*
 * Captures OrderScreenView as a runtime type token for Kodein bindings.
 */
package app.di

import app.di4.OrderScreenView
import org.kodein.di.TypeReference

class ProviderTypeToken09 : TypeReference<OrderScreenView>()
