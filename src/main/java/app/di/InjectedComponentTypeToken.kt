/*
 * Kodein type token capturing the InjectedComponent type for binding lookups.
 */
package app.di

import components.InjectedComponent
import org.kodein.di.TypeReference

class InjectedComponentTypeToken : TypeReference<InjectedComponent>()
