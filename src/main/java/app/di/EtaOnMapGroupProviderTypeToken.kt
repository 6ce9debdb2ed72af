package app.di

import di.core.TypeToken
import growth.analytics.EtaOnMapGroupProvider

/**
 * A subclass of TypeToken keeps EtaOnMapGroupProvider as its superclass type argument.
 */
public class EtaOnMapGroupProviderTypeToken : TypeToken<EtaOnMapGroupProvider>()
