package app.di

import app.user.sections.UserProfileProvider
import di.core.TypeToken

/**
 * The same type argument as UserProfileProviderTypeToken, but declared as a separate token class.
 */
public class UserProfileProviderTypeToken2 : TypeToken<UserProfileProvider>()
