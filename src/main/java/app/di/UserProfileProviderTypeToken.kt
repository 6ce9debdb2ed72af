package app.di

import app.user.sections.UserProfileProvider
import di.core.TypeToken

/**
 * The same type as UserProfileProviderTypeToken2, but declared as a separate token class.
 */
public class UserProfileProviderTypeToken : TypeToken<UserProfileProvider>()
