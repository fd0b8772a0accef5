// Stand-in for Baidu OCR's IDCardResult (com.baidu.ocr.sdk.model): the fields read off an ID card.
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private Word name;
    private Word idNumber;
    private Word address;
    private Word gender;

    /**
     * Every getter returns null in this stub, as nothing sets the fields; the SDK fills them from
     * the response.
     */
    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getAddress() {
        return address;
    }

    public Word getGender() {
        return gender;
    }
}
