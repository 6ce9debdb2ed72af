package app.di

import app.userdata.UserDataStore
import di.core.e0_2

/**
 * Declares a subclass whose superclass type argument is fixed to UserDataStore, as are
 * TypeTokenCb's.
 */
class TypeTokenAb : e0_2<UserDataStore>()
