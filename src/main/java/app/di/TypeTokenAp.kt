/*
 * Carries LocalUserProvider; changing the import changes the type it captures.
 */
package app.di

import app.user.sections.LocalUserProvider
import org.kodein.di.TypeReference

class TypeTokenAp : TypeReference<LocalUserProvider>()
