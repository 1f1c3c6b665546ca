/*
 * Makes an EditText a cents-first money field: each edit is stripped of separators, its digits are
 * read as cents, capped at a maximum and written back formatted, and the listener, when present,
 * receives the amount. The watcher detaches itself while rewriting the text and reattaches
 * afterwards.
 */
package br.com.lanlezo.checkout_movel.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CurrencyWatcher implements TextWatcher {

    private OnCurrencyChangedListener listener;
    private BigDecimal maxValue = new BigDecimal(Double.MAX_VALUE);
    private final EditText editText;
    private final boolean hasSymbol = false;

    public CurrencyWatcher(EditText editText) {
        this.editText = editText;
    }

    public CurrencyWatcher(EditText editText, OnCurrencyChangedListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    public CurrencyWatcher(EditText editText, BigDecimal maxValue, OnCurrencyChangedListener listener) {
        this.editText = editText;
        this.maxValue = maxValue;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // setText below would call this watcher again and loop, so it is removed first and added
        // back on both exit paths.
        editText.removeTextChangedListener(this);

        String cleanString = s.toString().replaceAll(",", "");
        cleanString = cleanString.replaceAll("\\.", "");

        if (cleanString.isEmpty()) {
            editText.setText(null);
            editText.addTextChangedListener(this);
            if (listener != null)
                listener.onCurrencyChanged(new BigDecimal("0"));
            return;
        }

        // Digits count as cents: typing 1, 2, 3, 4 leaves 1234 and the value 12.34, shown as
        // 12,34. Any non-digit left after stripping makes BigDecimal throw NumberFormatException.
        BigDecimal parsed = new BigDecimal(cleanString).divide(new BigDecimal("100"), 2, RoundingMode.DOWN);

        // Cap the typed value at the maximum allowed
        int compare = maxValue.compareTo(parsed);
        // compareTo returns 1 only when maxValue is greater, so a value equal to or above the
        // maximum becomes the maximum.
        if (compare != 1) {
            parsed = maxValue;
        }

        String formatted = CurrencyUtils.formatValueToString(CurrencyUtils.DF_CURRENCY, parsed);

        editText.setText(formatted);
        // Keeps the cursor at the end so the next digit is appended.
        editText.setSelection(formatted.length());
        editText.addTextChangedListener(this);
        if (listener != null)
            listener.onCurrencyChanged(parsed);
    }

    public interface OnCurrencyChangedListener {
        void onCurrencyChanged(BigDecimal value);
    }
}
