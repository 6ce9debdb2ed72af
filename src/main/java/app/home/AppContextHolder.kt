/*
 * Holds a Context privately and exposes nothing from it.
 */
package app.home

import android.content.Context

class AppContextHolder(private val context: Context)
