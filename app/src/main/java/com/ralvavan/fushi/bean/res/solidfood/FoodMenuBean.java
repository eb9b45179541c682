/*
 * Read-only holder of a day's bossTalk text and its meal slots, stored as FoodMenuDetail entries.
 */
package com.ralvavan.fushi.bean.res.solidfood;

import java.util.List;

/**
 * One day's menu.
 */
public class FoodMenuBean {
    private String bossTalk;
    private List<FoodMenuDetail> detailList;

    public String getBossTalk() {
        return bossTalk;
    }

    public List<FoodMenuDetail> getDetailList() {
        return detailList;
    }
}
