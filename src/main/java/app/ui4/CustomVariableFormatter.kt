/*
 * Joins map entries as key=value pairs, e.g. {a=1, b=2} gives "a=1, b=2".
 */
package app.ui4

internal fun joinCustomVariables(customVariables: Map<*, *>) = customVariables.map { (key, value) ->
    "$key=$value"
}.joinToString(transform = { it })
