package app.di

import app.settings.LocalesLoader
import wc.j_2

/**
 * Takes no dependencies and returns a new LocalesLoader on every call.
 */
val ProviderB1: j_2.() -> LocalesLoader = {
    LocalesLoader()
}
