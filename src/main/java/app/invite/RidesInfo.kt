/*
 * Holds a single RidesState and has no equals, so instances compare by identity.
 */
package app.invite

class RidesInfo(
    val state: RidesState
)
