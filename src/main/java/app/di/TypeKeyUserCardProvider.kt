package app.di

import app.user.sections.UserCardProvider
import org.kodein.di.TypeReference

/**
 * Empty subclass keeping UserCardProvider in the signature as a lookup key.
 */
internal class TypeKeyUserCardProvider : TypeReference<UserCardProvider>()
