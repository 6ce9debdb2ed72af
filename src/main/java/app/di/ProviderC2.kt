/*
 * Builds a new ClearRelatedUserDataUseCase, the type TypeTokenB2 carries, from base, general and
 * delivery data sources, each resolved from dkodein by type.
 */
package app.di

import org.kodein.di.generic.instance
import app.usecase2.ClearRelatedUserDataUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

val ProviderC2: NoArgSimpleBindingKodein<*>.() -> ClearRelatedUserDataUseCase = {
    ClearRelatedUserDataUseCase(
        baseDataSource = dkodein.instance(),
        dataSource = dkodein.instance(),
        deliveryDataSource = dkodein.instance(),
    )
}
