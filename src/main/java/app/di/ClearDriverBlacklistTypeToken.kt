/*
 * Captures ClearDriverBlacklist as a TypeReference superclass argument for Kodein type lookups.
 */
package app.di

import app.drivers.blacklist.ClearDriverBlacklist
import org.kodein.di.TypeReference

public class ClearDriverBlacklistTypeToken : TypeReference<ClearDriverBlacklist>()
