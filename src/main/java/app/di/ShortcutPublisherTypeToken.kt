package app.di

import app.ride2.ShortcutPublisher
import org.kodein.di.TypeReference

/**
 * Kodein type token for [ShortcutPublisher].
 */
public class ShortcutPublisherTypeToken : TypeReference<ShortcutPublisher>()
