/*
 * Keyboard-visibility flag held statically and published through the single Observable instance,
 * whose observers get the new Boolean on each setIsShow call.
 */
package ua.com.renritra.lib.features.shared.views;

import java.util.Observable;

public class DetectSoftKeyBoard extends Observable {

    public static final DetectSoftKeyBoard instance = new DetectSoftKeyBoard();
    private static boolean _isShow = false;

    public synchronized static void setIsShow(boolean isShow) {
        _isShow = isShow;
        // setChanged runs every time, so observers are notified even when the value did not
        // change.
        instance.setChanged();
        instance.notifyObservers(_isShow);
    }

    public synchronized static boolean isShow() {
        return _isShow;
    }
}
