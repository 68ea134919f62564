package com.zentetec.budget.expensemanager.data;

/**
 * A category with its type and a running total, as listed in the Home filter dialog and the
 * category-wise report.
 */
public class Category_name_value_Data {
    private String cat_name;

    private int cat_id;

    /**
     * "expanse" or "income".
     */
    private String cat_type;

    private double total;

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_type() {
        return cat_type;
    }

    public void setCat_type(String cat_type) {
        this.cat_type = cat_type;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
