/*
 * Down matches when its type is assignable from the candidate, and the object token matches
 * everything. Up matches when the candidate is assignable from its type, or when the candidate is
 * the object token.
 */
package app.types

import di.core.TypeToken
import di.core.TypeTokenProvider

sealed class TypeFilter {
    abstract fun matches(other: TypeToken<*>): Boolean

    data class Down(val type: TypeToken<*>) : TypeFilter() {
        private val isAny = type == TypeTokenProvider.objectTypeToken

        override fun matches(other: TypeToken<*>): Boolean {
            return isAny || type.isAssignableFrom(other)
        }
    }

    data class Up(val type: TypeToken<*>) : TypeFilter() {
        override fun matches(other: TypeToken<*>): Boolean {
            return other == TypeTokenProvider.objectTypeToken || other.isAssignableFrom(type)
        }
    }
}
