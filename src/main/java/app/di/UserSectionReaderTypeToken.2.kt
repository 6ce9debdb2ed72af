package app.di

import di.core.e0_2
import user.preferences.UserSectionReader

/**
 * Type token for looking up UserSectionReader.
 */
class UserSectionReaderTypeToken : e0_2<UserSectionReader>()
