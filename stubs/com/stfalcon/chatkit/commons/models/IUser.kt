// Stand-in for ChatKit (com.github.stfalcon:chatkit), which the registry does not serve: the user of a
// chat message as the messages list reads it.
package com.stfalcon.chatkit.commons.models

interface IUser {
    val id: String
}
