package app.di

import org.kodein.di.TypeReference
import easteregg2.RemoteConfigUpdater

/**
 * Kodein type token for [RemoteConfigUpdater].
 */
public class RemoteConfigUpdaterTypeToken : TypeReference<RemoteConfigUpdater>()
