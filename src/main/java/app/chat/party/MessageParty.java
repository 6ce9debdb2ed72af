/*
 * Enum of the two message parties, each holding the string resource id of its label.
 */
package app.chat.party;

import androidx.annotation.StringRes;

import app.resources.ResourceIds;

/**
 * Message party
 */
public enum MessageParty {
    SENDER(ResourceIds.senderLabel),
    RECIPIENT(ResourceIds.recipientLabel);

    @StringRes
    private final int labelRes;

    MessageParty(@StringRes int labelRes) {
        this.labelRes = labelRes;
    }

    /**
     * Returns a resource id, not text, so callers must resolve it through resources.
     */
    @StringRes
    public final int getLabelRes() {
        return labelRes;
    }
}
