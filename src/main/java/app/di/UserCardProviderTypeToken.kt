package app.di

import di.core.e0_2
import app.user.sections.UserCardProvider

/**
 * Key type token for the UserCardProvider binding in this module.
 */
internal class UserCardProviderTypeToken : e0_2<UserCardProvider>()
