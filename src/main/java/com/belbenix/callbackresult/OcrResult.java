package com.belbenix.callbackresult;

/**
 * 提交OCR识别的结果; its only caller reads nothing beyond code and msg.
 */
public class OcrResult extends NetworkResult {
}
