/*
 * Builds a row of code cells inside a RelativeLayout over one hidden input. Each change to the
 * hidden field is moved into the codes array character by character, and the field is emptied
 * again. The delete key clears the last filled slot. refreshCells copies codes into the cells and
 * marks the first empty one with the focus background. codes fills from the left without gaps, so
 * the first null marks the cursor, and getInputContent returns the filled prefix.
 */
package com.rensatec.smartvision.overseas.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.LayoutIdentifyingCodeBinding;

/**
 * A row of code cells (icv_et_number of them, 6 by default) over one hidden PwdEditText. Typed or
 * pasted characters fill the cells from the left; delete clears the last filled one. When every
 * cell is filled the listener's inputComplete runs, and getInputContent returns the code.
 */
public class VerificationCodeView extends RelativeLayout {
    private final LayoutIdentifyingCodeBinding binding;
    /**
     * Parallel arrays of equal length: cells[i] shows codes[i], and a null code means an empty
     * cell.
     */
    private final TextView[] cells;
    private final String[] codes;
    private final Drawable bgFocus;
    private final Drawable bgNormal;
    private InputCompleteListener inputCompleteListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView, defStyleAttr, 0);
        // The cell count, which also sizes both arrays and the input length filter.
        int number = ta.getInteger(R.styleable.VerificationCodeView_icv_et_number, 6);
        int width = ta.getDimensionPixelSize(R.styleable.VerificationCodeView_icv_et_width,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, getResources().getDisplayMetrics()));
        Drawable divider = ta.getDrawable(R.styleable.VerificationCodeView_icv_et_divider_drawable);
        int textColor = ta.getColor(R.styleable.VerificationCodeView_icv_et_text_color, Color.BLACK);
        float textSize = ta.getDimension(R.styleable.VerificationCodeView_icv_et_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        boolean pwd = ta.getBoolean(R.styleable.VerificationCodeView_icv_et_pwd, false);
        Drawable focus = ta.getDrawable(R.styleable.VerificationCodeView_icv_et_bg_focus);
        Drawable normal = ta.getDrawable(R.styleable.VerificationCodeView_icv_et_bg_normal);
        ta.recycle();
        // When an attribute is absent, the built-in focus and normal shapes are used.
        bgFocus = focus != null ? focus : context.getDrawable(R.drawable.shape_icv_et_bg_focus);
        bgNormal = normal != null ? normal : context.getDrawable(R.drawable.shape_icv_et_bg_normal);

        binding = LayoutIdentifyingCodeBinding.inflate(LayoutInflater.from(context), this, true);
        if (divider != null) {
            binding.containerEt.setDividerDrawable(divider);
            binding.containerEt.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
        cells = new TextView[number];
        codes = new String[number];
        for (int i = 0; i < number; i++) {
            TextView cell = new TextView(context);
            cell.setLayoutParams(new LinearLayout.LayoutParams(width, width));
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(textColor);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (pwd) {
                cell.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            cells[i] = cell;
            binding.containerEt.addView(cell);
        }
        // Limits one edit, such as a paste, to the cell count in characters; addCode drops any
        // that find no free slot.
        binding.et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        binding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Needed because setText below fires this watcher again with empty text; without
                // the check the change would loop.
                if (s.length() == 0) {
                    return;
                }
                String input = s.toString();
                // The hidden field is emptied before the characters are handed out, so each change
                // holds only new input. Pasting 1234 into an empty 6-cell row fills cells 0 to 3.
                binding.et.setText("");
                for (int i = 0; i < input.length(); i++) {
                    addCode(String.valueOf(input.charAt(i)));
                }
            }
        });
        binding.et.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN is handled, so one press clears one cell rather than two for the
            // down and up events.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                deleteCode();
                return true;
            }
            return false;
        });
        refreshCells();
    }

    /**
     * Puts the character in the first empty slot and stops. inputComplete fires only when that
     * slot is the last one, and a character is ignored when every slot is full.
     */
    private void addCode(String code) {
        for (int i = 0; i < codes.length; i++) {
            if (codes[i] == null) {
                codes[i] = code;
                refreshCells();
                if (i == codes.length - 1 && inputCompleteListener != null) {
                    inputCompleteListener.inputComplete();
                }
                return;
            }
        }
    }

    /**
     * Clears the last filled slot and calls deleteContent once per cleared character; on an empty
     * row it does nothing.
     */
    private void deleteCode() {
        for (int i = codes.length - 1; i >= 0; i--) {
            if (codes[i] != null) {
                codes[i] = null;
                refreshCells();
                if (inputCompleteListener != null) {
                    inputCompleteListener.deleteContent();
                }
                return;
            }
        }
    }

    private void refreshCells() {
        // Index of the first empty slot, or the length when all are full, so that no cell shows
        // the focus background. For codes 1, 2, null the focus is at 2.
        int current = codes.length;
        for (int i = 0; i < codes.length; i++) {
            if (codes[i] == null) {
                current = i;
                break;
            }
        }
        for (int i = 0; i < cells.length; i++) {
            cells[i].setText(codes[i] == null ? "" : codes[i]);
            Drawable bg = i == current ? bgFocus : bgNormal;
            // Each cell gets its own mutated copy of the drawable, so cells do not share one
            // Drawable object and its bounds; a drawable without a constant state is set as it is.
            cells[i].setBackground(bg == null || bg.getConstantState() == null ? bg : bg.getConstantState().newDrawable().mutate());
        }
    }

    /**
     * The characters of the filled cells, left to right.
     */
    public String getInputContent() {
        // Because slots fill without gaps, this is the filled prefix, and its length equals the
        // number of filled cells.
        StringBuilder sb = new StringBuilder();
        for (String code : codes) {
            if (code != null) {
                sb.append(code);
            }
        }
        return sb.toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * inputComplete runs when the last cell is filled, and deleteContent runs after each cell is
     * cleared by delete.
     */
    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }
}
