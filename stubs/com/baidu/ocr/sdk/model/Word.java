// Stand-in for Baidu OCR's Word (com.baidu.ocr.sdk.model): one recognised text; toString() is the text.
package com.baidu.ocr.sdk.model;

public class Word {

    private String words;

    @Override
    public String toString() {
        // Always null here, as nothing sets the field.
        return words;
    }
}
