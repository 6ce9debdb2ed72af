package app.di

import app.user.sections.UserCardProvider
import org.kodein.di.TypeReference

/**
 * Type token for UserCardProvider; AddressTypeToken names the same type.
 */
class LocationTypeToken2 : TypeReference<UserCardProvider>()
