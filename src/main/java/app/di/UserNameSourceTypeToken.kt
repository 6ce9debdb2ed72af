package app.di

import app.home.UserNameSource
import di.core.e0_2

/**
 * Fixes UserNameSource as the generic argument so it stays readable at runtime.
 */
class UserNameSourceTypeToken : e0_2<UserNameSource>()
