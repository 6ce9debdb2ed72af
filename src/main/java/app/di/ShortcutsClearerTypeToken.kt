package app.di

import app.home.ShortcutsClearer
import di.core.TypeToken

/**
 * Keeps the ShortcutsClearer type at runtime for container lookup.
 */
class ShortcutsClearerTypeToken : TypeToken<ShortcutsClearer>()
