package app.di

import org.kodein.di.TypeReference
import app.user.sections.UserCardProvider

/**
 * Key type token for the UserCardProvider binding in this module.
 */
internal class UserCardProviderTypeToken : TypeReference<UserCardProvider>()
