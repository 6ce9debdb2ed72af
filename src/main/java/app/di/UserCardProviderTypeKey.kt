package app.di

import app.user.sections.UserCardProvider
import di.core.TypeToken

/**
 * Type key for UserCardProvider, the same type that UserCardProviderKey names;
 * ActiveOrderChangeViewModelBinding uses this one.
 */
class UserCardProviderTypeKey : TypeToken<UserCardProvider>()
