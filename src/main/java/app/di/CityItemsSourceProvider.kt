/*
 * Builds the navigation CityItemsSource from its remote config and user sections, each looked up
 * in the binding scope by its inferred parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import navigation.CityItemsSource

class CityItemsSourceProvider : (NoArgSimpleBindingKodein<*>) -> CityItemsSource {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): CityItemsSource = CityItemsSource(
        remoteConfigSection = scope.instance(),
        userSection = scope.instance()
    )
}
