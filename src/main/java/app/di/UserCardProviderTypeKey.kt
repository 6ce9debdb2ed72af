package app.di

import app.user.sections.UserCardProvider
import org.kodein.di.TypeReference

/**
 * Type key for UserCardProvider, the same type that UserCardProviderKey names;
 * ActiveOrderChangeViewModelBinding uses this one.
 */
class UserCardProviderTypeKey : TypeReference<UserCardProvider>()
