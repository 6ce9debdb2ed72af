/*
 * Captures UserStateProvider, the type that ProviderBindingG8 builds.
 */
package app.di

import app.user.sections.UserStateProvider
import org.kodein.di.TypeReference

internal class TypeTokenF8 : TypeReference<UserStateProvider>()
