/*
 * Callback for a host, fragment or activity, that receives a dialog's result tagged with the
 * dialog's id.
 */
package ua.com.renritra.lib.features.shared.dialogues;

import java.io.Serializable;

public interface ContainDialogFragment {
    void onDialogResult(Serializable dialogId, Serializable data);
}
