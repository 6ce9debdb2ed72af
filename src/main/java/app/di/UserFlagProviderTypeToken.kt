package app.di

import app.user.sections.UserFlagProvider
import org.kodein.di.TypeReference

/**
 * Kodein type token for [UserFlagProvider].
 */
public class UserFlagProviderTypeToken : TypeReference<UserFlagProvider>()
