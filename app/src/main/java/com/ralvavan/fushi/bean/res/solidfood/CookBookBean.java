package com.ralvavan.fushi.bean.res.solidfood;

/**
 * A recipe category cell on the home page. allItem marks the "全部食谱" cell the app adds itself.
 */
public class CookBookBean {
    private long id;
    private String tagName;
    private String typeImage;
    private boolean allItem;

    public CookBookBean() {
    }

    public CookBookBean(String tagName, boolean allItem) {
        this.tagName = tagName;
        this.allItem = allItem;
    }

    public long getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTypeImage() {
        return typeImage;
    }

    public boolean isAllItem() {
        return allItem;
    }
}
