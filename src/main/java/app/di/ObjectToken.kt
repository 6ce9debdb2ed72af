/*
 * Kodein type key whose type argument is Any, the Kotlin top type.
 */
package app.di

import org.kodein.di.TypeReference

class ObjectToken : TypeReference<Any>()
