/*
 * Mutable holder for an expense row, with fields read and written only through plain getters and
 * setters. Beyond per-entry values such as id, description, amount, dates, category and payment
 * mode, it also carries a type string, a header flag, a category name, a month name and a running
 * total, so one class can hold more than a single expense entry.
 */
package com.zentetec.budget.expensemanager.data;

public class ExpenseData {
    private String Type;

    /**
     * Stored as an int, not a boolean; isHeader() returns this int unchanged.
     */
    private int isHeader;

    private int deDailyExId;

    private String deDesc;

    /**
     * The amount is kept as text, so callers must parse it before doing any arithmetic.
     */
    private String deDailyAmt;

    private String currencyType;

    private String deExDate;

    private String deCreate_timestamp;

    private int deCatId;

    private int dePaymentMode;

    private int deIsDelete;

    private String deIsSync;

    private String category_name;

    /**
     * Starts at 0, so it reads as zero until setTotal is called.
     */
    private double total = 0;

    private String month_name;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getMonth_name() {
        return month_name;
    }

    public void setMonth_name(String month_name) {
        this.month_name = month_name;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Despite the "is" prefix, returns the int flag rather than a boolean.
     */
    public int isHeader() {
        return isHeader;
    }

    public void setHeader(int header) {
        isHeader = header;
    }

    public int getDeDailyExId() {
        return deDailyExId;
    }

    public void setDeDailyExId(int deDailyExId) {
        this.deDailyExId = deDailyExId;
    }

    public String getDeDesc() {
        return deDesc;
    }

    public void setDeDesc(String deDesc) {
        this.deDesc = deDesc;
    }

    public String getDeDailyAmt() {
        return deDailyAmt;
    }

    public void setDeDailyAmt(String deDailyAmt) {
        this.deDailyAmt = deDailyAmt;
    }

    public String getDeExDate() {
        return deExDate;
    }

    public void setDeExDate(String deExDate) {
        this.deExDate = deExDate;
    }

    public String getDeCreate_timestamp() {
        return deCreate_timestamp;
    }

    public void setDeCreate_timestamp(String deCreate_timestamp) {
        this.deCreate_timestamp = deCreate_timestamp;
    }

    public int getDeCatId() {
        return deCatId;
    }

    public void setDeCatId(int deCatId) {
        this.deCatId = deCatId;
    }

    public int getDePaymentMode() {
        return dePaymentMode;
    }

    public void setDePaymentMode(int dePaymentMode) {
        this.dePaymentMode = dePaymentMode;
    }

    public int getDeIsDelete() {
        return deIsDelete;
    }

    public void setDeIsDelete(int deIsDelete) {
        this.deIsDelete = deIsDelete;
    }

    public String getDeIsSync() {
        return deIsSync;
    }

    public void setDeIsSync(String deIsSync) {
        this.deIsSync = deIsSync;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }
}
