// Stand-in for the Baidu OCR SDK (not served by any registry here): the recognised lines of an image.
package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeneralResult {

    private final List<WordSimple> wordList;

    public GeneralResult(List<WordSimple> wordList) {
        this.wordList = Collections.unmodifiableList(new ArrayList<WordSimple>(wordList));
    }

    public List<WordSimple> getWordList() {
        return wordList;
    }
}
