package app.di

import app.userdata.UserDataStore
import di.core.e0_2

/**
 * Carries UserDataStore, the same type argument as TypeTokenAb.
 */
class TypeTokenCb : e0_2<UserDataStore>()
