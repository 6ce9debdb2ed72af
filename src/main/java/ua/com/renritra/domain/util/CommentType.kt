/*
 * Lists the four comment types the code tells apart.
 */
package ua.com.renritra.domain.util

enum class CommentType {
    COMMENT_WAIT_NEAR,
    COMMENT_ARRIVAL_FROM,
    COMMENT_NEED_RENTING,
    COMMENT_NOT_CALL;
}
