package notice

import app.notice.NoticeCard

/**
 * A standard notice: a title and a text, shown with the notice card's defaults.
 */
class StandardCard(mainText: String, descriptionText: String) :
    NoticeCard(mainText = mainText, descriptionText = descriptionText)
