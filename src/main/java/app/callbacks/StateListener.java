/*
 * Callback interface that hands the implementer the SidebarItem whose state changed.
 */
package app.callbacks;

import app.order.ui.SidebarItem;

public interface StateListener {
    void onStateChanged(SidebarItem item);
}
