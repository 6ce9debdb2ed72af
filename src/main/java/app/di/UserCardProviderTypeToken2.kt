package app.di

import app.user.sections.UserCardProvider
import di.core.TypeToken

/**
 * The same type argument as UserCardProviderTypeToken, but declared as a separate token class.
 */
public class UserCardProviderTypeToken2 : TypeToken<UserCardProvider>()
