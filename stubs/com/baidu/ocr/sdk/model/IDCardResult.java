// Stand-in for Baidu OCR SDK's IDCardResult: the fields read from an ID card.
package com.baidu.ocr.sdk.model;

/**
 * Nothing sets these fields here, so each getter gives null; the SDK fills them.
 */
public class IDCardResult {
    private String idCardSide;
    private Word name;
    private Word idNumber;
    private Word ethnic;
    private Word birthday;
    private Word gender;
    private Word issueAuthority;
    private Word signDate;
    private Word expiryDate;

    public String getIdCardSide() {
        return idCardSide;
    }

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getEthnic() {
        return ethnic;
    }

    public Word getBirthday() {
        return birthday;
    }

    public Word getGender() {
        return gender;
    }

    public Word getIssueAuthority() {
        return issueAuthority;
    }

    public Word getSignDate() {
        return signDate;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }
}
