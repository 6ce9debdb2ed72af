package ua.com.renritra.domain.util

//60 days
const val TIME_TO_SHOW_HOLD_INFO: Long = 1000L * 60 * 60 * 24 * 60
