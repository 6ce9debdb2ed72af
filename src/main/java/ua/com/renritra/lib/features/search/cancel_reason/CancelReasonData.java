/*
 * Holds the cancel reason the user picked and the typed comment as one immutable, serializable
 * value; neither value is checked for null.
 */
package ua.com.renritra.lib.features.search.cancel_reason;

import java.io.Serializable;

import ua.com.renritra.lib.network.model_json.CancelReason;

public class CancelReasonData implements Serializable {
	private final CancelReason cancelReason;
	private final String comment;

	public CancelReasonData(CancelReason cancelReason, String comment) {
		this.cancelReason = cancelReason;
		this.comment = comment;
	}

	public CancelReason getCancelReason() {
		return cancelReason;
	}

	public String getComment() {
		return comment;
	}
}
