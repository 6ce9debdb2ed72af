package app.di

import app.carclass2.RemoteConfigAccessor
import org.kodein.di.TypeReference

/**
 * Kodein type token for [RemoteConfigAccessor].
 */
public class RemoteConfigAccessorTypeToken : TypeReference<RemoteConfigAccessor>()
