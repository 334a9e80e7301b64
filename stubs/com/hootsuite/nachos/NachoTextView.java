// Stand-in for the nachos library's (com.hootsuite.nachos) NachoTextView, written from the app's
// calls: a MultiAutoCompleteTextView whose text is split into chips at the terminator characters
// the app sets, by a chosen suggestion, and by the validator when focus leaves.
package com.hootsuite.nachos;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.MultiAutoCompleteTextView;

import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.terminator.ChipTerminatorHandler;
import com.hootsuite.nachos.validator.ChipifyingNachoValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NachoTextView extends MultiAutoCompleteTextView {

    public interface OnChipClickListener {
        void onChipClick(Chip chip, MotionEvent motionEvent);
    }

    private final Map<Character, Integer> terminators = new HashMap<>();
    private ChipifyingNachoValidator validator;
    private OnChipClickListener chipClickListener;
    private boolean editChipOnTouch, moveChipToEnd, chipifyUnterminatedTokens;
    // True while this class edits the text itself, so the watcher does not react to those edits.
    private boolean editing;

    public NachoTextView(Context context) {
        super(context);
        init();
    }

    public NachoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NachoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTokenizer(new ChipTokenizer());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!editing) {
                    repairChips();
                    handleTerminators();
                }
            }
        });
    }

    public void addChipTerminator(char terminator, int behavior) {
        terminators.put(terminator, behavior);
    }

    public void setNachoValidator(ChipifyingNachoValidator validator) {
        this.validator = validator;
    }

    public void setOnChipClickListener(OnChipClickListener listener) {
        this.chipClickListener = listener;
    }

    /**
     * A touched chip turns back into text for editing; moveChipToEnd moves it to the end first,
     * chipifyUnterminatedTokens turns the other loose text into chips first.
     */
    public void enableEditChipOnTouch(boolean moveChipToEnd, boolean chipifyUnterminatedTokens) {
        this.editChipOnTouch = true;
        this.moveChipToEnd = moveChipToEnd;
        this.chipifyUnterminatedTokens = chipifyUnterminatedTokens;
    }

    /** The chips' texts in the order they stand. */
    public List<String> getChipValues() {
        List<String> values = new ArrayList<>();
        for (Chip chip : sortedChips()) {
            values.add(chip.getText().toString());
        }
        return values;
    }

    /** Replaces the whole text by one chip per non-blank value. */
    public void setText(List<String> chipValues) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (chipValues != null) {
            for (String value : chipValues) {
                String v = value == null ? "" : value.trim();
                if (v.isEmpty()) {
                    continue;
                }
                int start = ssb.length();
                ssb.append(v);
                ssb.setSpan(new Chip(v), start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        boolean was = editing;
        editing = true;
        setText(ssb);
        editing = was;
        setSelection(getText().length());
    }

    /** Turns every piece of text between chips into a chip. */
    public void chipifyAllUnterminatedTokens() {
        Editable text = getText();
        int end = text.length();
        Chip[] chips = sortedChips();
        for (int i = chips.length - 1; i >= -1; i--) {
            int start = i >= 0 ? text.getSpanEnd(chips[i]) : 0;
            if (start < end) {
                chipify(start, end);
            }
            if (i >= 0) {
                end = text.getSpanStart(chips[i]);
            }
        }
    }

    @Override
    public void performValidation() {
        if (validator != null) {
            validator.fixText(this);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Loose text becomes chips before the focus listeners read the chips.
        if (!focused) {
            performValidation();
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    /** A chosen suggestion replaces the text typed since the last chip and becomes a chip. */
    @Override
    protected void replaceText(CharSequence text) {
        clearComposingText();
        Editable editable = getText();
        int end = getSelectionEnd();
        int start = tokenRange(end)[0];
        boolean was = editing;
        editing = true;
        editable.replace(start, end, text);
        chipify(start, start + text.length());
        editing = was;
        setSelection(getText().length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
            Chip chip = chipAtPosition(event.getX(), event.getY());
            if (chip != null) {
                if (chipClickListener != null) {
                    chipClickListener.onChipClick(chip, event);
                }
                if (editChipOnTouch) {
                    editChip(chip);
                }
            }
        }
        return handled;
    }

    private void editChip(Chip chip) {
        if (chipifyUnterminatedTokens) {
            chipifyAllUnterminatedTokens();
        }
        Editable text = getText();
        int start = text.getSpanStart(chip);
        int end = text.getSpanEnd(chip);
        if (start < 0) {
            return;
        }
        boolean was = editing;
        editing = true;
        text.removeSpan(chip);
        if (moveChipToEnd) {
            String value = text.subSequence(start, end).toString();
            text.delete(start, end);
            text.append(value);
            end = text.length();
        }
        editing = was;
        setSelection(end);
    }

    private Chip chipAtPosition(float x, float y) {
        Layout layout = getLayout();
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical((int) y - getTotalPaddingTop() + getScrollY());
        float lx = x - getTotalPaddingLeft() + getScrollX();
        Editable text = getText();
        for (Chip chip : sortedChips()) {
            int start = text.getSpanStart(chip);
            if (layout.getLineForOffset(start) != line) {
                continue;
            }
            float left = layout.getPrimaryHorizontal(start);
            float right = left + chip.getSize(getPaint(), text, start, text.getSpanEnd(chip), null);
            if (lx >= left && lx <= right) {
                return chip;
            }
        }
        return null;
    }

    /** Applies the behaviour of each terminator character typed outside a chip, one at a time. */
    private void handleTerminators() {
        if (terminators.isEmpty()) {
            return;
        }
        Editable text = getText();
        boolean was = editing;
        editing = true;
        int i = 0;
        while (i < text.length()) {
            Integer behavior = terminators.get(text.charAt(i));
            if (behavior == null || chipAt(i) != null) {
                i++;
                continue;
            }
            text.delete(i, i + 1);
            int[] range = tokenRange(i);
            // In pasted text with more terminators after this one, the token ends here.
            for (int j = i; j < range[1]; j++) {
                if (terminators.containsKey(text.charAt(j))) {
                    range[1] = i;
                    break;
                }
            }
            if (behavior == ChipTerminatorHandler.BEHAVIOR_CHIPIFY_ALL) {
                chipifyAllUnterminatedTokens();
            } else if (behavior == ChipTerminatorHandler.BEHAVIOR_CHIPIFY_TO_TERMINATOR) {
                chipify(range[0], i);
            } else {
                chipify(range[0], range[1]);
            }
            i = 0;
        }
        editing = was;
    }

    /** A chip whose text was cut is removed whole; one whose text grew turns back into text. */
    private void repairChips() {
        Editable text = getText();
        boolean was = editing;
        editing = true;
        for (Chip chip : sortedChips()) {
            int start = text.getSpanStart(chip);
            int end = text.getSpanEnd(chip);
            String now = start < 0 ? "" : text.subSequence(start, end).toString();
            if (start < 0 || now.equals(chip.getText().toString())) {
                continue;
            }
            text.removeSpan(chip);
            if (now.length() < chip.getText().length()) {
                text.delete(start, end);
            }
        }
        editing = was;
    }

    private void chipify(int start, int end) {
        Editable text = getText();
        String token = text.subSequence(start, end).toString().trim();
        boolean was = editing;
        editing = true;
        if (token.isEmpty()) {
            text.delete(start, end);
        } else {
            text.replace(start, end, token);
            text.setSpan(new Chip(token), start, start + token.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        editing = was;
    }

    private Chip chipAt(int offset) {
        Editable text = getText();
        for (Chip chip : text.getSpans(offset, offset + 1, Chip.class)) {
            if (text.getSpanStart(chip) <= offset && offset < text.getSpanEnd(chip)) {
                return chip;
            }
        }
        return null;
    }

    /** The stretch of non-chip text around offset: from the chip before it to the chip after it. */
    private int[] tokenRange(int offset) {
        Editable text = getText();
        int start = 0;
        int end = text.length();
        for (Chip chip : text.getSpans(0, text.length(), Chip.class)) {
            int s = text.getSpanStart(chip);
            int e = text.getSpanEnd(chip);
            if (e <= offset && e > start) {
                start = e;
            }
            if (s >= offset && s < end) {
                end = s;
            }
        }
        return new int[]{start, end};
    }

    private Chip[] sortedChips() {
        final Spannable text = getText();
        Chip[] chips = text.getSpans(0, text.length(), Chip.class);
        Arrays.sort(chips, new Comparator<Chip>() {
            @Override
            public int compare(Chip a, Chip b) {
                return text.getSpanStart(a) - text.getSpanStart(b);
            }
        });
        return chips;
    }

    /** Lets the suggestion filter see only the text typed since the last chip. */
    private class ChipTokenizer implements Tokenizer {
        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            int start = tokenRange(cursor)[0];
            while (start < cursor && Character.isWhitespace(text.charAt(start))) {
                start++;
            }
            return start;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            return tokenRange(cursor)[1];
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            return text;
        }
    }
}
