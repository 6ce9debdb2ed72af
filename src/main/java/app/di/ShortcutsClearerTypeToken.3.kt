package app.di

import app.home.ShortcutsClearer
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is ShortcutsClearer.
 */
class ShortcutsClearerTypeToken : TypeToken<ShortcutsClearer>()
