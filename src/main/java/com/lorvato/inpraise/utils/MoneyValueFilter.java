/*
 * Refuses an edit to a money field unless the whole text it would produce still matches the
 * pattern.
 */
package com.lorvato.inpraise.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：只能是数字和一个小数点，最多两位小数，不能以小数点开头。
 */
public class MoneyValueFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Empty text also matches, so deleting everything is allowed; "12.3" plus "4" gives
        // "12.34" and is kept, while one more digit would give "12.345" and is refused.
        if (result.matches("(\\d+(\\.\\d{0,2})?)?")) {
            return null;
        }
        return dest.subSequence(dstart, dend);
    }
}
