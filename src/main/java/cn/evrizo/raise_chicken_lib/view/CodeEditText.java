/*
 * Edit field capped at four characters that reports when the code is complete and when a complete
 * code is broken again. Every text change passes through onCodeChanged, which uses the finished
 * flag so that a shortened code is reported once, not on every deletion.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input of a 4-character code. The listener hears when the code becomes complete and when a
 * complete code loses a character again.
 */
public class CodeEditText extends AppCompatEditText {

    private static final int CODE_LENGTH = 4;

    private OnTextFinishListener onTextFinishListener;
    private boolean finished;

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFilters replaces any filters given in the attributes, so the length can never go
        // above CODE_LENGTH.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeChanged(s);
            }
        });
    }

    /**
     * For example, typing the fourth character sets finished and calls onTextFinished. Deleting
     * one leaves length 3 with finished still set, so onTextCleared fires once. Further deletions
     * are silent because finished is now false. A change that keeps the length at 4, such as
     * replacing one character, calls onTextFinished again.
     */
    private void onCodeChanged(CharSequence text) {
        if (text.length() == CODE_LENGTH) {
            finished = true;
            if (onTextFinishListener != null) {
                onTextFinishListener.onTextFinished(text, text.length());
            }
        } else if (finished) {
            finished = false;
            if (onTextFinishListener != null) {
                onTextFinishListener.onTextCleared(text, text.length());
            }
        }
    }

    /**
     * May be null. The finished state is tracked either way, so a listener set later starts from
     * the current state.
     */
    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.onTextFinishListener = listener;
    }

    public interface OnTextFinishListener {
        void onTextFinished(CharSequence text, int length);

        void onTextCleared(CharSequence text, int length);
    }
}
