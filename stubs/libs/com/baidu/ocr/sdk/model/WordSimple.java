// Stand-in for the Baidu OCR SDK (not served by any registry here): one recognised line of words.
package com.baidu.ocr.sdk.model;

public class WordSimple {

    private final String words;

    public WordSimple(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }
}
