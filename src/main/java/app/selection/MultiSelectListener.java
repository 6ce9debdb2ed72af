/*
 * Listener, extending BaseListener, that receives a list of selected integer ids.
 */
package app.selection;

import chat.presenter.BaseListener;

import java.util.List;

public interface MultiSelectListener extends BaseListener {

    void updateSelectedIds(List<Integer> selectedIds);
}
