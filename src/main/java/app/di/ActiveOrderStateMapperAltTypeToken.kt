/*
 * Kodein type reference for ActiveOrderStateMapper; lookups key on the captured type, not this
 * class.
 */
package app.di

import app.ride2.ActiveOrderStateMapper
import org.kodein.di.TypeReference

public class ActiveOrderStateMapperAltTypeToken : TypeReference<ActiveOrderStateMapper>()
