package notice

import app.notice.NoticeCard

/**
 * A notice whose tap takes the rider back to the start screen.
 */
class ExitCard(mainText: String, descriptionText: String) :
    NoticeCard(mainText = mainText, descriptionText = descriptionText)
