package app.di

import di.core.TypeToken
import growth.analytics.EtaDecreaseGroupProvider

/**
 * A subclass of TypeToken keeps EtaDecreaseGroupProvider as its superclass type argument.
 */
public class EtaDecreaseGroupProviderTypeToken : TypeToken<EtaDecreaseGroupProvider>()
