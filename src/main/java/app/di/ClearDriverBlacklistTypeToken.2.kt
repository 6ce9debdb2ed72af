package app.di

import app.drivers.blacklist.ClearDriverBlacklist
import di.core.e0_2

/**
 * Fixes ClearDriverBlacklist as the generic argument so it stays readable at runtime.
 */
class ClearDriverBlacklistTypeToken : e0_2<ClearDriverBlacklist>()
