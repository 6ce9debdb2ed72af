/*
 * Captures ItemsSaver as a superclass type argument kept at runtime.
 */
package app.di

import app.userprefs.ItemsSaver
import org.kodein.di.TypeReference

class TypeTokenAg : TypeReference<ItemsSaver>()
