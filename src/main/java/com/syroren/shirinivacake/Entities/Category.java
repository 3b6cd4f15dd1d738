/*
 * Holds one category row as plain settable fields with no checks. Any field stays at its default
 * (0 or null) until its setter runs.
 */
package com.syroren.shirinivacake.Entities;

/**
 * One row of the Categories table, as DbAdapter.getCategories reads it.
 */
public class Category {
    private int id;
    private String name;
    private String image;
    /**
     * Count is kept as a String rather than a number, so any arithmetic on it needs parsing first.
     */
    private String count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
