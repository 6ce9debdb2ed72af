// Stand-in for ChatKit (com.github.stfalcon:chatkit), which the registry does not serve: a message as
// the messages list and its holders read it.
package com.stfalcon.chatkit.commons.models

import java.util.Date

interface IMessage {
    val id: String
    val user: IUser
    val text: String?
    val createdAt: Date
}
