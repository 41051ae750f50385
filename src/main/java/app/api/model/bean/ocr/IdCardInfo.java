/*
 * Holds the fields read from one side of an ID card: side, field count, image status, name,
 * gender, ethnic group, birthday, address and ID number. Each field is set and read through a
 * plain setter and getter, and none of them checks or converts its value. Text fields stay null
 * until set.
 */
package app.api.model.bean.ocr;

/**
 * 身份证识别结果: the fields of one side of an ID card as the ID card OCR answer gives them
 * (words_result keyed by the printed label). A field the answer lacks is null.
 */
public class IdCardInfo extends BaseResult {
    /**
     * The card side as the answer names it; it is kept as text and not checked.
     */
    private String idCardSide;
    /**
     * The number of fields the answer reports; being an int, it reads 0 rather than null when
     * never set.
     */
    private int wordsResultNumber;
    /**
     * Status text of the image as the answer gives it, kept unchanged.
     */
    private String imageStatus;
    private String name;
    private String gender;
    private String ethnic;
    /**
     * Kept as the text the answer gives, not parsed into a date.
     */
    private String birthday;
    private String address;
    /**
     * Kept as text, so any letters in the number are preserved as the answer gives them.
     */
    private String idNumber;

    public String getIdCardSide() {
        return idCardSide;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public int getWordsResultNumber() {
        return wordsResultNumber;
    }

    public void setWordsResultNumber(int wordsResultNumber) {
        this.wordsResultNumber = wordsResultNumber;
    }

    public String getImageStatus() {
        return imageStatus;
    }

    public void setImageStatus(String imageStatus) {
        this.imageStatus = imageStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEthnic() {
        return ethnic;
    }

    public void setEthnic(String ethnic) {
        this.ethnic = ethnic;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }
}
