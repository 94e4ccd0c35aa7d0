/*
 * Installs a filter on an EditText that strips characters in the range U+4E00–U+9FA5 from typed or
 * pasted text. setFilters replaces any filters already on the field, such as a length limit.
 */
package com.belbenix.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 输入框中不接受中文字符
 */
public class InputTxtFilter {

    public static void inputFilter(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                String kept = text.replaceAll("[\u4e00-\u9fa5]", "");
                // Returning null accepts the input unchanged and keeps its spans. Otherwise the
                // stripped text replaces it, so pasting mixed text keeps only the other
                // characters.
                return kept.length() == text.length() ? null : kept;
            }
        }});
    }
}
