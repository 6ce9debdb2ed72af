package notice

import app.notice.NoticeCard

/**
 * A plain notice: a title and a text, shown with the notice card's defaults.
 */
class BasicCard(mainText: String, descriptionText: String) :
    NoticeCard(mainText = mainText, descriptionText = descriptionText)
