/*
 * Kodein type reference capturing ShortcutsClearer for explicit container lookups.
 */
package app.di

import app.home.ShortcutsClearer
import org.kodein.di.TypeReference

public class ShortcutsClearerTypeToken2 : TypeReference<ShortcutsClearer>()
