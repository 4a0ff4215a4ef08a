package com.hr.zhinengjiaju5G.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for amounts: digits and one decimal point, at most setDigits(n) digits after the
 * point (2 by default), and no point as the first character.
 */
public class MoneyValueFilter implements InputFilter {

    private int mDigits = 2;

    public MoneyValueFilter setDigits(int digits) {
        mDigits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder accepted = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isDigit(c) || c == '.') {
                accepted.append(c);
            }
        }
        String result = dest.subSequence(0, dstart) + accepted.toString()
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        boolean ok = point != 0
                && (point < 0 || (result.indexOf('.', point + 1) < 0 && result.length() - point - 1 <= mDigits));
        if (!ok) {
            return "";
        }
        return accepted.length() == end - start ? null : accepted.toString();
    }
}
