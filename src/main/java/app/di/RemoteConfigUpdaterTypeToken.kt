package app.di

import org.kodein.type.TypeReference
import easteregg2.RemoteConfigUpdater

/**
 * Kodein type token for [RemoteConfigUpdater].
 */
public class RemoteConfigUpdaterTypeToken : TypeReference<RemoteConfigUpdater>()
