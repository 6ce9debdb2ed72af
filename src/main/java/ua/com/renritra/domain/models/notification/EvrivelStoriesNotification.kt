/*
 * Wraps one stories post and passes 2 to EvrivelNotification.
 */
package ua.com.renritra.domain.models.notification

import ua.com.renritra.domain.models.StoriesPost

class EvrivelStoriesNotification(val storiesPost: StoriesPost) : EvrivelNotification(2)
