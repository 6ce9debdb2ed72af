/*
 * Conditioner-icon notice card whose description is a caller-built Spannable; the title comes from
 * getStringL, while the submit title and add-button label are read with plain getString.
 */
package app.notice

import android.content.Context
import android.text.Spannable
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.getStringL
import app.ui.popup.SubmitInfo

class PushConditionerAdd(activityContext: Context, conditionerDescription: Spannable) : NoticeCard(
    DrawableIds.ic_push_conditioner,
    mainText = activityContext.getStringL(StringIds.pseudo_push_conditioner_add_title),
    descriptionText = conditionerDescription,
    submitInfo = SubmitInfo(activityContext.getString(StringIds.pseudo_push_conditioner_add_submit_title), activityContext.getString(StringIds.pseudo_push_btn_add)),
)
