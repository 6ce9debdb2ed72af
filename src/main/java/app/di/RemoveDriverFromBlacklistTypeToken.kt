package app.di

import app.drivers.blacklist.RemoveDriverFromBlacklist
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps RemoveDriverFromBlacklist as its superclass type argument.
 */
public class RemoveDriverFromBlacklistTypeToken : TypeToken<RemoveDriverFromBlacklist>()
