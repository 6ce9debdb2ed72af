/*
 * Captures TimeUpdater, the type that ProviderBindingEb builds.
 */
package app.di

import org.kodein.di.TypeReference
import scheduling.TimeUpdater

internal class TypeTokenFb : TypeReference<TimeUpdater>()
