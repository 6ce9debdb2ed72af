package app.di

import app.user.sections.UserCardProvider
import di.core.TypeToken

/**
 * The same type as UserCardProviderTypeToken2, but declared as a separate token class.
 */
public class UserCardProviderTypeToken : TypeToken<UserCardProvider>()
