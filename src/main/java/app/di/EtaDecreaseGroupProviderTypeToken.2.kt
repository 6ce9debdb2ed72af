package app.di

import growth.analytics.EtaDecreaseGroupProvider
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps EtaDecreaseGroupProvider as the reified type.
 */
class EtaDecreaseGroupProviderTypeToken : TypeReference<EtaDecreaseGroupProvider>()
