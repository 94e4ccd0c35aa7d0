/*
 * Enum whose three constants mark a position in a sequence: first, middle or last.
 */
package com.belbenix.enums;

public enum TranslationState {
    //本次播放queue中图片的开始、中间、结束
    START,CENTER,END
}
