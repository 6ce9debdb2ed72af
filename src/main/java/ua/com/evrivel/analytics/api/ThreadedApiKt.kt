/*
 * Holds the two base address constants; ThreadedApi passes URL to Retrofit.
 */
@file:JvmName("ThreadedApiKt")

package ua.com.evrivel.analytics.api

const val URL = "https://events.analytics.example/"

const val URL_DEBUG = "https://events-debug.analytics.example/"
