package app.di

import app.user.sections.UserProvider
import di.core.TypeToken

/**
 * Type key for UserProvider; BhFKeyS20 is a separate class for the same type.
 */
internal class FKeyQw : TypeToken<UserProvider>()
