/*
 * Holds a bank card OCR result: number, validity date, card type, bank and holder name, set
 * through setters and read through getters. The nested enum turns the numeric card type code into
 * a value.
 */
package app.api.model.bean.ocr;

/**
 * 银行卡识别结果, from the bank card OCR answer's "result" object.
 */
public class BankCardInfo extends BaseResult {

    /** bank_card_type: 0 unknown, 1 debit, 2 credit. */
    public enum BankCardType {
        Unknown, Debit, Credit;

        /**
         * Maps the code to a type: fromCode(2) gives Credit and fromCode(1) gives Debit, while any
         * other code, such as 0, 3 or -1, gives Unknown, so it never returns null.
         */
        public static BankCardType fromCode(int code) {
            switch (code) {
                case 1:
                    return Debit;
                case 2:
                    return Credit;
                default:
                    return Unknown;
            }
        }
    }

    private String bankCardNumber;
    private String validDate;
    /**
     * Null until setBankCardType is called, which is separate from Unknown, the value fromCode
     * gives.
     */
    private BankCardType bankCardType;
    private String bankName;
    private String holderName;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public BankCardType getBankCardType() {
        return bankCardType;
    }

    public void setBankCardType(BankCardType bankCardType) {
        this.bankCardType = bankCardType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Returns the value stored by setHolderName.
     */
    public String getHolderHame() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }
}
