/*
 * Runtime-retained Kodein type key for MainScreenLoader bindings and lookups.
 */
package app.di

import app.ride2.MainScreenLoader
import org.kodein.di.TypeReference

internal class MainScreenLoaderToken : TypeReference<MainScreenLoader>()
