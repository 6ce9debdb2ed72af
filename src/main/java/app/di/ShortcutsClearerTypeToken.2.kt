package app.di

import app.home.ShortcutsClearer
import org.kodein.type.TypeReference

/**
 * Kodein type token for [ShortcutsClearer].
 */
public class ShortcutsClearerTypeToken : TypeReference<ShortcutsClearer>()
