/*
 * A shared lambda that does nothing, passed where an after-draw callback is required.
 */
package app.routemap

internal val NoOpCallback = {}
