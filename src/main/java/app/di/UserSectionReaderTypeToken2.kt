package app.di

import di.core.TypeToken
import user.preferences.UserSectionReader

/**
 * Type token that keys the UserSectionReader binding.
 */
class UserSectionReaderTypeToken2 : TypeToken<UserSectionReader>() {
}
