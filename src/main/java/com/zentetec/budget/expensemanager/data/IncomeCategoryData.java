package com.zentetec.budget.expensemanager.data;

/**
 * One row of the Income_Category table. Same shape as CategoryData, so a row can be copied into
 * one field by field.
 */
public class IncomeCategoryData {
    private int catId;

    private String catName;

    private String catDesc;

    private String create_timestamp;

    /**
     * 1 for a seeded category, 0 for one the user added.
     */
    private int iSDefaultCat;

    private int iSDeleteCat;

    /**
     * The integer column is read back with getString, so it is kept as text.
     */
    private String isSync;

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatDesc() {
        return catDesc;
    }

    public void setCatDesc(String catDesc) {
        this.catDesc = catDesc;
    }

    public String getCreate_timestamp() {
        return create_timestamp;
    }

    public void setCreate_timestamp(String create_timestamp) {
        this.create_timestamp = create_timestamp;
    }

    public int getiSDefaultCat() {
        return iSDefaultCat;
    }

    public void setiSDefaultCat(int iSDefaultCat) {
        this.iSDefaultCat = iSDefaultCat;
    }

    public int getiSDeleteCat() {
        return iSDeleteCat;
    }

    public void setiSDeleteCat(int iSDeleteCat) {
        this.iSDeleteCat = iSDeleteCat;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }
}
