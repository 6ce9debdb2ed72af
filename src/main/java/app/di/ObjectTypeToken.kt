/*
 * A token for the top type Any, kept at runtime through TypeReference.
 */
package app.di

import org.kodein.di.TypeReference

class ObjectTypeToken : TypeReference<Any>()
