package app.di

import app.drivers.blacklist.RemoveDriverFromBlacklist
import di.core.TypeToken

/**
 * Type key for RemoveDriverFromBlacklist, captured through the generic supertype argument.
 */
internal class TypeTokenFp : TypeToken<RemoveDriverFromBlacklist>()
