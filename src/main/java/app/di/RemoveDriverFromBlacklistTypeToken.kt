/*
 * Captures RemoveDriverFromBlacklist as a TypeReference superclass argument for Kodein type
 * lookups.
 */
package app.di

import app.drivers.blacklist.RemoveDriverFromBlacklist
import org.kodein.di.TypeReference

public class RemoveDriverFromBlacklistTypeToken : TypeReference<RemoveDriverFromBlacklist>()
