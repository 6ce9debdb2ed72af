/*
 * Warning-icon notification whose title and description resources are picked from a corporate
 * error subcode, then read through getStringL from the given context.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.util.getStringL

class CorporateErrorNotification(activityContext: Context, subcode: Int) : EvrivelNotification(
    iconRes = R.drawable.ic_push_warning,
    title = activityContext.getStringL(getTitleRes(subcode)),
    description = activityContext.getStringL(getDescriptionRes(subcode))
) {

    /**
     * These lookups sit in the companion object because they run while the superclass constructor
     * arguments are evaluated, before any instance exists.
     */
    companion object {
        /**
         * For example, subcode 1112 picks the city-not-allowed description; any subcode outside
         * 1110 to 1114, such as 42, falls back to custom_empty.
         */
        private fun getDescriptionRes(subcode: Int): Int = when (subcode) {
            1110 -> R.string.pseudo_push_company_overdraft_limit_exceeded_desc
            1111 -> R.string.pseudo_push_corporate_inactive_desc
            1112 -> R.string.pseudo_push_company_city_not_allowed_desc
            1113 -> R.string.pseudo_push_company_day_of_week_not_allowed_desc
            1114 -> R.string.pseudo_push_company_exceeded_money_limit_for_current_department_desc
            else -> R.string.custom_empty
        }

        /**
         * Uses the same subcode set as getDescriptionRes, so an unknown subcode gives custom_empty
         * for both title and description.
         */
        private fun getTitleRes(subcode: Int): Int = when (subcode) {
            1110 -> R.string.pseudo_push_company_overdraft_limit_exceeded_title
            1111 -> R.string.pseudo_push_corporate_inactive_title
            1112 -> R.string.pseudo_push_company_city_not_allowed_title
            1113 -> R.string.pseudo_push_company_day_of_week_not_allowed_title
            1114 -> R.string.pseudo_push_company_exceeded_money_limit_for_current_department_title
            else -> R.string.custom_empty
        }
    }

}
