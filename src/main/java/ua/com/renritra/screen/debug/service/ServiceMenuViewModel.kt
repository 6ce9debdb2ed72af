package ua.com.renritra.screen.debug.service

import app.holiday.HolidayCarClassStats
import app.holiday.HolidayMode
import app.holiday.HolidayTheme
import app.payment.model.AppRepository
import app.ui.UuidGenerator
import app.repository.UserSession
import datasection.SectionFlagReader
import datasection.SectionFlagWriter
import order4.OrderFacade
import ua.com.renritra.domain.models.DonationConfig
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import easteregg2.RemoteConfigUpdater

/**
 * Debug service menu state, which reads and overrides values across the debug, app, remote-config
 * and local sections and keeps no state of its own.
 */
class ServiceMenuViewModel(
    private val debugSection: AppRepository.SessionHandler,
    private val appSection: AppRepository.UserState,
    private val setHolidayUseCase: RemoteConfigUpdater,
    private val holidaysResourceHelper: HolidayCarClassStats,
    private val getUnnamedRoadsRemoteConfigUseCase: SectionFlagReader,
    private val setUnnamedRoadsRemoteConfigUseCase: SectionFlagWriter,
    private val baseRemoteConfigSection: AppRepository.AppSettingsRepository,
    private val appRemoteConfigSection: OrderFacade.OrderSettingsApi,
    private val localDataProvider: UserSession
) : RiderBaseViewModel() {

    /**
     * The local order state is cleared to 0 before the new int is written, so both changes land
     * together.
     */
    fun resetLocalAndSetAppInt(value: Int) {
        localDataProvider.setOrderState(0)
        appRemoteConfigSection.setAppInt(value)
    }

    /**
     * The holiday state is refreshed after the collaboration is stored, so readers such as
     * holidayResourceName see the new mode at once.
     */
    fun applyCollaboration(collaboration: HolidayMode) {
        baseRemoteConfigSection.setCollaboration(collaboration.value)
        refreshHolidays()
    }

    /**
     * Holiday assets go through the remote-config updater; the refresh that follows keeps the
     * holiday helper in step.
     */
    fun applyHolidayAsset(asset: HolidayTheme) {
        setHolidayUseCase(asset)
        refreshHolidays()
    }

    /**
     * Stores a freshly generated uuid in avatarUrl, so each call writes a new value.
     */
    fun saveDefaultLocale() {
        val uuid = UuidGenerator.generate()
        localDataProvider.avatarUrl = uuid
    }

    /**
     * Integer division truncates, so 119_999 ms gives 1 minute and any value under 60_000 ms gives
     * 0.
     */
    private fun Long.millisToMinutes() = this / 60 / 1_000

    /**
     * Example: 5 minutes gives 300_000 ms. Long arithmetic overflows past roughly 1.5e14 minutes.
     */
    private fun Long.minutesToMillis() = this * 60 * 1_000

    val appStringA get() = appRemoteConfigSection.appStringA

    val isBaseFlagA get() = baseRemoteConfigSection.isBaseFlagA

    fun setLocalFlagA(enabled: Boolean) {
        localDataProvider.isPushEnabled = enabled
    }

    val baseIntA get() = baseRemoteConfigSection.baseIntA

    fun setLocalIntA(value: Int) {
        localDataProvider.appVersion = value
    }

    fun setAppFlagB(enabled: Boolean) {
        appRemoteConfigSection.setAppFlagB(enabled)
    }

    val appIntB get() = appRemoteConfigSection.appIntB

    fun setAppFlagC(enabled: Boolean) {
        appRemoteConfigSection.setAppFlagC(enabled)
    }

    val appStringD get() = appRemoteConfigSection.appStringD

    fun setAppGroupD(group: String) {
        appRemoteConfigSection.setAppGroupD(group)
    }

    fun setBaseFlagD(enabled: Boolean) {
        baseRemoteConfigSection.setBaseFlagD(enabled)
    }

    val appStringE get() = appRemoteConfigSection.appStringE

    fun setBaseFlagE(enabled: Boolean) {
        baseRemoteConfigSection.setBaseFlagE(enabled)
    }

    val appStringF get() = appRemoteConfigSection.appStringF

    fun setAppIntF(value: Int) {
        appRemoteConfigSection.setAppIntF(value)
    }

    fun setAppFlagF(enabled: Boolean) {
        appRemoteConfigSection.setAppFlagF(enabled)
    }

    val baseStringG get() = baseRemoteConfigSection.baseStringG

    fun setAppIntG(value: Int) {
        appRemoteConfigSection.setAppIntG(value)
    }

    fun setBaseFlagG(enabled: Boolean) {
        baseRemoteConfigSection.setBaseFlagG(enabled)
    }

    val debugStringH get() = debugSection.debugStringH

    fun setAppGroupH(group: String) {
        appRemoteConfigSection.setAppGroupH(group)
    }

    fun setBaseFlagH(enabled: Boolean) {
        baseRemoteConfigSection.setBaseFlagH(enabled)
    }

    /**
     * Shown in whole minutes. The part under one minute is dropped, so the value does not
     * round-trip exactly through setDebugTimeMinutes.
     */
    val appTimeMinutes get() = appSection.lastSyncTime.millisToMinutes()

    fun setAppGroupI(group: String) {
        appRemoteConfigSection.setAppGroupI(group)
    }

    fun setBaseFlagI(enabled: Boolean) {
        baseRemoteConfigSection.setBaseFlagI(enabled)
    }

    val baseIntJ get() = baseRemoteConfigSection.baseIntJ

    fun setAppGroupJ(group: String) {
        appRemoteConfigSection.setAppGroupJ(group)
    }

    fun setAppFlagJ(enabled: Boolean) {
        appRemoteConfigSection.setAppFlagJ(enabled)
    }

    val baseIntK get() = baseRemoteConfigSection.baseIntK

    fun setAppGroupK(group: String) {
        appRemoteConfigSection.setAppGroupK(group)
    }

    fun setBaseFlagK(enabled: Boolean) {
        baseRemoteConfigSection.setBaseFlagK(enabled)
    }

    val appStringL get() = appRemoteConfigSection.appStringL

    fun setAppGroupL(group: String) {
        appRemoteConfigSection.setAppGroupL(group)
    }

    fun setBaseFlagL(enabled: Boolean) {
        baseRemoteConfigSection.setBaseFlagL(enabled)
    }

    val appStringM get() = appRemoteConfigSection.appStringM

    fun setAppGroupM(group: String) {
        appRemoteConfigSection.setAppGroupM(group)
    }

    fun setAppFlagM(enabled: Boolean) {
        appRemoteConfigSection.setAppFlagM(enabled)
    }

    val appIntN get() = appRemoteConfigSection.appIntN

    fun setBaseIntN(value: Int) {
        baseRemoteConfigSection.baseIntN = value
    }

    fun setAppDonationConfig(newDonationConfig: DonationConfig) {
        appRemoteConfigSection.donationConfig = newDonationConfig
    }

    val localIntO get() = localDataProvider.riderRating

    fun setAppIntO(value: Int) {
        appRemoteConfigSection.setAppIntO(value)
    }

    val baseStringP get() = baseRemoteConfigSection.baseStringP

    fun setAppGroupP(group: String) {
        appRemoteConfigSection.setAppGroupP(group)
    }

    val baseStringQ get() = baseRemoteConfigSection.baseStringQ

    fun setAppGroupQ(group: String) {
        appRemoteConfigSection.setAppGroupQ(group)
    }

    val appIntR get() = appRemoteConfigSection.appIntR

    fun setAppGroupR(group: String) {
        appRemoteConfigSection.setAppGroupR(group)
    }

    val appStringS get() = appRemoteConfigSection.appStringS

    fun setBaseGroupS(group: String) {
        baseRemoteConfigSection.setBaseGroupS(group)
    }

    val appStringT get() = appRemoteConfigSection.appStringT

    fun setDebugConfig(config: String) {
        debugSection.setDebugConfig(config)
    }

    val appStringU get() = appRemoteConfigSection.appStringU

    val appStringV get() = appRemoteConfigSection.appStringV

    fun setBaseIntV(value: Int) {
        baseRemoteConfigSection.baseIntV = value
    }

    val appStringW get() = appRemoteConfigSection.appStringW

    fun setBaseIntW(value: Int) {
        baseRemoteConfigSection.baseIntW = value
    }

    val appStringX get() = appRemoteConfigSection.appStringX

    fun setAppPaymentSystem(paymentSystem: String) {
        appRemoteConfigSection.setAppPaymentSystem(paymentSystem)
    }

    val isAppFlagY get() = appRemoteConfigSection.isAppFlagY

    fun setAppGroupY(group: String) {
        appRemoteConfigSection.setAppGroupY(group)
    }

    val isBaseFlagZ get() = baseRemoteConfigSection.isBaseFlagZ

    fun setAppIntZ(value: Int) {
        appRemoteConfigSection.setAppIntZ(value)
    }

    val appStringA2 get() = appRemoteConfigSection.appStringA2

    fun setLocalIntA2(value: Int) {
        localDataProvider.setLocalIntA2(value)
    }

    val isBaseFlagB get() = baseRemoteConfigSection.isBaseFlagB

    fun setBaseGroupB(group: String) {
        baseRemoteConfigSection.setBaseGroupB(group)
    }

    val isAppFlagC get() = appRemoteConfigSection.isAppFlagC

    fun setBaseGroupC(group: String) {
        baseRemoteConfigSection.setBaseGroupC(group)
    }

    val isBaseFlagD get() = baseRemoteConfigSection.isBaseFlagD

    fun setAppIntD(value: Int) {
        appRemoteConfigSection.setAppIntD(value)
    }

    val isLocalFlagE get() = localDataProvider.isFirstLaunch

    /**
     * The menu takes minutes but stores milliseconds, the inverse of millisToMinutes.
     */
    fun setDebugTimeMinutes(minutes: Long) {
        debugSection.debugTimeMillis = minutes.minutesToMillis()
    }

    val isAppFlagF get() = appRemoteConfigSection.isAppFlagF

    fun setAppGroupF(group: String) {
        appRemoteConfigSection.setAppGroupF(group)
    }

    val isAppFlagG get() = appRemoteConfigSection.isAppFlagG

    fun setAppGroupG(group: String) {
        appRemoteConfigSection.setAppGroupG(group)
    }

    val isAppFlagH get() = appRemoteConfigSection.isAppFlagH

    fun setAppGroupH2(group: String) {
        appRemoteConfigSection.setAppGroupH2(group)
    }

    val isLocalFlagI get() = localDataProvider.isLocalFlagI

    fun setAppGroupI2(group: String) {
        appRemoteConfigSection.setAppGroupI2(group)
    }

    val isAppFlagJ get() = appRemoteConfigSection.isAppFlagJ

    fun setAppGroupJ2(group: String) {
        appRemoteConfigSection.setAppGroupJ2(group)
    }

    val isBaseFlagK get() = baseRemoteConfigSection.isBaseFlagK

    fun setAppGroupK2(group: String) {
        appRemoteConfigSection.setAppGroupK2(group)
    }

    val appIntL get() = appRemoteConfigSection.appIntL

    val isBaseFlagL get() = baseRemoteConfigSection.isBaseFlagL

    fun setUnnamedRoadsFlag(enabled: Boolean) {
        setUnnamedRoadsRemoteConfigUseCase.setEnabled(enabled)
    }

    val appIntM get() = appRemoteConfigSection.appIntM

    val isAppFlagM get() = appRemoteConfigSection.isAppFlagM

    fun setAppGroupM2(group: String) {
        appRemoteConfigSection.setAppGroupM2(group)
    }

    val isAppFlagN get() = appRemoteConfigSection.isAppFlagN

    val isBaseFlagN get() = baseRemoteConfigSection.isBaseFlagN

    val isAppSectionFlag: Boolean
        get() = appSection.isLoggedIn

    val localIntO2: Int
        get() = localDataProvider.cityId

    val isBaseFlagO: Boolean
        get() = baseRemoteConfigSection.isBaseFlagO

    fun setAppSectionFlag(enabled: Boolean) {
        appSection.setLoggedIn(enabled)
    }

    /**
     * Shows only the runtime class name of the holiday state, so several states of one class look
     * identical here.
     */
    val holidayResourceName: String
        get() = holidaysResourceHelper.getHolidayState().javaClass.simpleName

    val isAppFlagP get() = appRemoteConfigSection.isAppFlagP

    fun setBaseFlagP(enabled: Boolean) {
        baseRemoteConfigSection.setBaseFlagP(enabled)
    }

    val appIntQ get() = appRemoteConfigSection.appIntQ

    val isBaseFlagQ get() = baseRemoteConfigSection.isBaseFlagQ

    fun setAppFlagQ(enabled: Boolean) {
        appRemoteConfigSection.setAppFlagQ(enabled)
    }

    val appStringR get() = appRemoteConfigSection.appStringR

    val isBaseFlagR get() = baseRemoteConfigSection.isBaseFlagR

    fun setBaseFlagR(enabled: Boolean) {
        baseRemoteConfigSection.setBaseFlagR(enabled)
    }

    val appStringS2 get() = appRemoteConfigSection.appStringS2

    val isBaseFlagS get() = baseRemoteConfigSection.isBaseFlagS

    fun setBaseFlagS(enabled: Boolean) {
        baseRemoteConfigSection.setBaseFlagS(enabled)
    }

    val appStringT2 get() = appRemoteConfigSection.appStringT2

    /**
     * Reads through its own reader, separate from the writer used by setUnnamedRoadsFlag.
     */
    val isUnnamedRoadsEnabled: Boolean
        get() = getUnnamedRoadsRemoteConfigUseCase.isEnabled

    fun setBaseFlagT(enabled: Boolean) {
        baseRemoteConfigSection.setBaseFlagT(enabled)
    }

    val holidayCollaboration: HolidayMode
        get() = holidaysResourceHelper.getCollaborationState()

    val isBaseFlagU get() = baseRemoteConfigSection.isBaseFlagU

    fun setBaseFlagU(enabled: Boolean) {
        baseRemoteConfigSection.setBaseFlagU(enabled)
    }

    val donationConfig: DonationConfig
        get() = appRemoteConfigSection.donationConfig

    val isAppFlagV get() = appRemoteConfigSection.isAppFlagV

    fun setAppType(type: String) {
        appRemoteConfigSection.setAppType(type)
    }

    val appStringW2 get() = appRemoteConfigSection.appStringW2

    fun setLocalFlagW(enabled: Boolean) {
        localDataProvider.isLocationEnabled = enabled
    }

    val appStringX2 get() = appRemoteConfigSection.appStringX2

    /**
     * The new value is the negation of isAppFlagF, which is read from a different flag than the
     * one written, so repeated calls only alternate if isAppFlagF changes.
     */
    fun toggleAppFlagX() {
        appRemoteConfigSection.setAppFlagX(!isAppFlagF)
    }

    val appStringY get() = appRemoteConfigSection.appStringY

    /**
     * Also called after the collaboration and asset setters, so derived holiday values stay
     * current.
     */
    fun refreshHolidays() {
        holidaysResourceHelper.refresh()
    }

    fun setAppFlagY(enabled: Boolean) {
        appRemoteConfigSection.setAppFlagY(enabled)
    }

    val appStringZ get() = appRemoteConfigSection.appStringZ

    fun setAppFlagZ(enabled: Boolean) {
        appRemoteConfigSection.setAppFlagZ(enabled)
    }
}
