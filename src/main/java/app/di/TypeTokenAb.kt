package app.di

import app.userdata.UserDataStore
import org.kodein.di.TypeReference

/**
 * Declares a subclass whose superclass type argument is fixed to UserDataStore, as are
 * TypeTokenCb's.
 */
class TypeTokenAb : TypeReference<UserDataStore>()
