/*
 * Kodein type token capturing the InjectedService type for binding lookups.
 */
package app.di

import org.kodein.di.TypeReference
import services.InjectedService

class InjectedServiceTypeToken : TypeReference<InjectedService>()
