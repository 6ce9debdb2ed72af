package app.di

import app.holiday.HolidayCarClassStats
import di.core.TypeToken

// Type token for HolidayCarClassStats.
class BufferTypeRef : TypeToken<HolidayCarClassStats>()
