package app.di

import app.drivers.blacklist.RemoveDriverFromBlacklist
import di.core.TypeToken

/**
 * Key for RemoveDriverFromBlacklist in the di.core container.
 */
class RemoveDriverFromBlacklistTypeToken : TypeToken<RemoveDriverFromBlacklist>()
