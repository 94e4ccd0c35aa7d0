/*
 * InputFilter for an amount field: only digits and one dot, at most two decimals, and a value no
 * higher than 500. Returning "" rejects the input. Returning dest.subSequence(dstart, dend) keeps
 * the replaced text unchanged. Returning that text plus the source accepts the input.
 */
package com.belbenix.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义 InputFilter
 */
public class CashierInputFilter implements InputFilter {

    Pattern mPattern;

    private static final int POINTER_LENGTH = 2;// 小数点后的长度
    private static final String POINTER = ".";
    private static final int MAX_VALUE = 500;
    private static final String ZERO = "0";

    public CashierInputFilter() {
        mPattern = Pattern.compile("([0-9]|\\.)*");// 只允许数字和小数点
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Empty source means a deletion, and returning "" lets it proceed.
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {  //已经存在一个小数点的情况下，不能输入小数点
                    return "";
                }
                //验证小数点精度，保证小数点后两位
                int index = destText.indexOf(POINTER);
                // Counts from the dot to the end, dot included, but only when editing after the
                // dot. For "12.34" the count is 3, so a third decimal is blocked; for "12.3" it is
                // 2, so input is allowed. Input before the dot gives 0.
                int length = dend > index ? destText.length() - index : 0;
                if (length > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {  //没有输入的情况下，小数点为无效字符
                    return "";
                }
                // When the text is just "0", only a dot may follow, so "05" cannot form.
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {  //这里的作用是：以免出现0最后，直接输入小数点时候得到0.的情况。
                    return "";

                }
            }
        }

        //验证输入金额的大小
        double sumText;
        try {
            // Parses the existing text with the source appended. "499" plus "9" gives 4999 and is
            // rejected; "50" plus "0" gives 500 and is kept.
            sumText = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            // Pasting "1.2" after "3." gives "3.1.2", which fails to parse and is rejected.
            return dest.subSequence(dstart, dend);
        }
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        return dest.subSequence(dstart, dend) + sourceText;
    }
}
