/*
 * Builds a LocalesLoader with no dependencies, so dkodein goes unused.
 */
package app.di

import app.settings.LocalesLoader
import org.kodein.di.bindings.NoArgSimpleBindingKodein

val ProviderB1: NoArgSimpleBindingKodein<*>.() -> LocalesLoader = {
    LocalesLoader()
}
