/*
 * Captures UserStateProvider as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.user.sections.UserStateProvider
import org.kodein.di.TypeReference

class TypeTokenH8 : TypeReference<UserStateProvider>()
