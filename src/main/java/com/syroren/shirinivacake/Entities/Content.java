/*
 * Carries one recipe as plain settable fields. Because it is Serializable, the whole object can be
 * put in an Intent extra, and the tests read it back with getSerializableExtra("content") to check
 * its title and sub_id. It has no logic of its own, so every field keeps its default (0 or null)
 * until its setter runs.
 */
package com.syroren.shirinivacake.Entities;

import java.io.Serializable;

/**
 * One recipe of the Contents table, with its category's image. Serializable, so it travels in the
 * "content" extra.
 */
public class Content implements Serializable {
    private int id;
    /**
     * sub_id is the id of the recipe's category. Recipes opened from Home's first category are
     * expected to carry 1, and the tests look recipes up by it through getContentsBySubId.
     */
    private int sub_id;
    private String title;
    private String content;
    /**
     * An int flag, not a boolean: the tests write 0 and 1 into the favorite column and read 1 back
     * as marked.
     */
    private int favorite;
    private String image;
    private String cat_image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCat_image() {
        return cat_image;
    }

    public void setCat_image(String cat_image) {
        this.cat_image = cat_image;
    }
}
