/*
 * Contract for attaching chat support to a notification with a problem status, and for detaching
 * it from that notification.
 */
package app.notification2;

import org.jetbrains.annotations.NotNull;

import app.order.ui.UIEvrivelNotification;

import ua.com.renritra.view.SupportView;

/**
 * Chat support binder.
 */
public interface ChatSupportBinder {

	// Bind chat
	void bindChat(@NotNull UIEvrivelNotification notification, @NotNull SupportView.ProblemStatus problemStatus);

	void unbindChat(@NotNull UIEvrivelNotification notification);
}
