package app.di

import di.core.e0_2
import user.preferences.UserSectionReader

/**
 * Fixes UserSectionReader as the generic argument so it stays readable at runtime.
 */
class UserSectionReaderTypeToken : e0_2<UserSectionReader>()
