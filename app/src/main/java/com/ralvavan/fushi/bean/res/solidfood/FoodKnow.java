/*
 * Read-only holder with only a default constructor and getters, so its fields are filled by
 * reflection-based deserialization.
 */
package com.ralvavan.fushi.bean.res.solidfood;

/**
 * A knowledge link on the home page.
 */
public class FoodKnow {
    private String title;
    private String clientUrl;
    private String iconUrl;

    public String getTitle() {
        return title;
    }

    public String getClientUrl() {
        return clientUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
