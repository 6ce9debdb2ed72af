/*
 * Six distinct integer action codes, 1 through 6, which Java reaches as static constants on
 * OrderHistoryBottomSheetItemKt.
 */
@file:JvmName("OrderHistoryBottomSheetItemKt")

package ua.com.renritra.models

const val TRIP_REPORT = 1

const val REPORT_LOST_STUFF = 2

const val REPORT_ACCIDENT = 3

const val ADD_BLACK_LIST = 4

const val REMOVE_TRIP = 5

const val SUPPORT_MESSENGER = 6
