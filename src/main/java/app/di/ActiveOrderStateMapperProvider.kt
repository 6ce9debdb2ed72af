/*
 * Builds an ActiveOrderStateMapper from five dependencies fetched from the direct Kodein container
 * whenever the lambda runs.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.ride2.ActiveOrderStateMapper
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Two arguments resolve by inferred parameter type; three use explicit type references and a null
 * tag.
 */
public val ActiveOrderStateMapperProvider: NoArgSimpleBindingKodein<*>.() -> ActiveOrderStateMapper = {
    ActiveOrderStateMapper(
        getMeLocalOnlyUseCase = dkodein.instance(),
        playCarFoundNotificationSoundUseCase = dkodein.instance(),
        userSection = dkodein.Instance(TT(RiderRepositoryTypeToken()), null),
        remoteConfigSection = dkodein.Instance(TT(ActiveOrderAppSettingsTypeToken()), null),
        getDriverSearchStatusVideoGroupUseCase = dkodein.Instance(TT(DriverSearchStatusVideoGroupProviderTypeToken()), null),
    )
}
