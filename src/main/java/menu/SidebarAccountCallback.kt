package menu

/**
 * Account switches offered in the side menu (personal and corporate account).
 */
interface SidebarAccountCallback {
    fun onSwitchAccountClick()
    fun onCorporateAccountClick()
}
