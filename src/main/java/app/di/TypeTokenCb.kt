package app.di

import app.userdata.UserDataStore
import org.kodein.di.TypeReference

/**
 * Carries UserDataStore, the same type argument as TypeTokenAb.
 */
class TypeTokenCb : TypeReference<UserDataStore>()
