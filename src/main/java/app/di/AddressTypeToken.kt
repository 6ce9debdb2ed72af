package app.di

import app.user.sections.UserCardProvider
import org.kodein.di.TypeReference

/**
 * Type token for UserCardProvider; LocationTypeToken2 names the same type.
 */
class AddressTypeToken : TypeReference<UserCardProvider>()
