package app.di

import app.user.sections.UserProvider
import di.core.TypeToken

/**
 * A second key class for UserProvider, apart from FKeyQw.
 */
internal class BhFKeyS20 : TypeToken<UserProvider>()
