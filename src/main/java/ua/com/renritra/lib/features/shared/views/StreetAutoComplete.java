/*
 * Street input field whose drop-down appears even for empty text and whose picked suggestions
 * leave the typed text in place. On click and focus it records through DetectSoftKeyBoard that the
 * keyboard is shown, and it uses that record to hide the keyboard on Back before the IME sees the
 * key. observeTextChanges gives callers a stream of typed text. setAdapter(adapter, favorite) sets
 * the adapter together with a flag that isFavorite reads back.
 */
package ua.com.renritra.lib.features.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;

import java.util.concurrent.TimeUnit;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.aeb;
import rx.functions.Action1;
import ua.com.evrivel.internal.vu;
import ua.com.evrivel.internal.yi;
import ua.com.renritra.lib.features.shared.misc.DeviceInfoHelper;

public class StreetAutoComplete extends AutoCompleteTextView {
    /**
     * True until setAdapter(adapter, favorite) sets it; the one-argument setAdapter leaves it
     * unchanged.
     */
    private boolean favorite = true;

    public StreetAutoComplete(Context context) {
        this(context, null);
    }

    public StreetAutoComplete(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StreetAutoComplete(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        setHorizontallyScrolling(true);
        // The drop-down offset is changed for one device model only; all other devices keep the
        // default.
        if (DeviceInfoHelper.isMeizuPro6()) {
            setDropDownHorizontalOffset(yi.a(-58.0F, getResources()));
        }
    }

    @Override
    public boolean enoughToFilter() {
        // Always true, so filtering runs regardless of the threshold, even when the text is empty.
        return true;
    }

    private void init() {
        detectSoftKeyBoards();
    }

    private void detectSoftKeyBoards() {
        setOnFocusChangeListener(getHandleKeyboardFocusChangeListener());
        setOnClickListener(getHandleKeyboardClickListener());
    }

    // Emits typed text after a 400 ms pause, skipping changes caused by picking a suggestion
    public adq<String> observeTextChanges() {
        return vu.b(this)
            .b(sequence -> {
                // On every change the open list is closed and the adapter is dropped, so old
                // suggestions are not shown for the new text.
                dismissDropDown();
                setAdapter(null);
            })
            .c(sequence -> !isPerformingCompletion())
            .c(400L, TimeUnit.MILLISECONDS)
            .a(aeb.a())
            .f(sequence -> sequence.toString());
    }

    private View.OnClickListener getHandleKeyboardClickListener() {
        return v -> handleClick();
    }

    private View.OnFocusChangeListener getHandleKeyboardFocusChangeListener() {
        // Only gaining focus marks the keyboard as shown; losing focus changes nothing.
        return (v, hasFocus) -> handleFocus().call(hasFocus);
    }

    public void handleClick() {
        DetectSoftKeyBoard.setIsShow(true);
    }

    public Action1<Boolean> handleFocus() {
        return hasFocus -> {
            if (hasFocus) {
                DetectSoftKeyBoard.setIsShow(true);
            }
        };
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        boolean result;
        // Back is consumed only on key down and only when the keyboard is marked shown; otherwise
        // the default handling runs as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && DetectSoftKeyBoard.isShow()) {
            hideKeyboard();
            result = true;
        } else {
            result = super.onKeyPreIme(keyCode, event);
        }
        return result;
    }

    private void hideKeyboard() {
        // The mark is cleared before hiding, so the next Back press is not consumed here.
        DetectSoftKeyBoard.setIsShow(false);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /**
     * Returning the current text means picking a suggestion does not replace the typed text.
     */
    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        return getText().toString();
    }

    public <T extends ListAdapter & Filterable> void setAdapter(T adapter, boolean favorite) {
        super.setAdapter(adapter);
        this.favorite = favorite;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
