package app.di

import app.user.sections.UserCardProvider
import di.core.e0_2

/**
 * Type token for UserCardProvider; LocationTypeToken2 names the same type.
 */
class AddressTypeToken : e0_2<UserCardProvider>()
