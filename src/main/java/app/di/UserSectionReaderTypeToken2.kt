/*
 * Captures UserSectionReader as a runtime generic type for Kodein lookups.
 */
package app.di

import org.kodein.di.TypeReference
import user.preferences.UserSectionReader

class UserSectionReaderTypeToken2 : TypeReference<UserSectionReader>() {
}
