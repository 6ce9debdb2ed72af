package app.di

import app.user.sections.UserCardProvider
import di.core.e0_2

/**
 * Type token for UserCardProvider; AddressTypeToken names the same type.
 */
class LocationTypeToken2 : e0_2<UserCardProvider>()
