package app.chat.model

/** The name the callers use for the chat's vehicle. */
typealias ChatUiVehicle = ChatUIVehicle
