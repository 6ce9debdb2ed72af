package app.di

import app.drivers.blacklist.ClearDriverBlacklist
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps ClearDriverBlacklist as its superclass type argument.
 */
public class ClearDriverBlacklistTypeToken : TypeToken<ClearDriverBlacklist>()
