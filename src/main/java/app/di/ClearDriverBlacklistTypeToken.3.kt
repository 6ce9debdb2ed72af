package app.di

import app.drivers.blacklist.ClearDriverBlacklist
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps ClearDriverBlacklist as the reified type.
 */
class ClearDriverBlacklistTypeToken : TypeReference<ClearDriverBlacklist>()
