/*
 * Captures UserProfileProvider as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.user.sections.UserProfileProvider
import org.kodein.di.TypeReference

class TypeTokenHz : TypeReference<UserProfileProvider>()
