/*
 * EditText that reports the soft keyboard as shown to DetectSoftKeyBoard when it gains focus or is
 * clicked; it never reports it hidden.
 */
package ua.com.renritra.lib.features.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomEditText extends EditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        detectSoftKeyBoards();
    }

    private void detectSoftKeyBoards() {
        // A focus or click listener set later on this view replaces these and stops the reports.
        this.setOnFocusChangeListener((view, b) -> {
            if (b) DetectSoftKeyBoard.setIsShow(true);
        });
        this.setOnClickListener(view -> DetectSoftKeyBoard.setIsShow(true));
    }
}
