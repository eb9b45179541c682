package com.ralvavan.fushi.bean.res.solidfood;

import com.dorrotor.base_lib.net.res.solidfood.GetTagCategoryListRes;

import java.util.List;

/**
 * data of the home request. calendarList holds seven days with today at index 3;
 * changeCalendarList holds the alternatives to today's menu.
 */
public class SolidFoodsHomeRes {
    private FuShiUserInfo userInfo;
    private List<FoodKnow> relaList;
    private List<FoodMenuBean> calendarList;
    private List<FoodMenuBean> changeCalendarList;
    private List<GetTagCategoryListRes.TagCategoryListBean> tagCategoryList;

    public FuShiUserInfo getUserInfo() {
        return userInfo;
    }

    public List<FoodKnow> getRelaList() {
        return relaList;
    }

    public List<FoodMenuBean> getCalendarList() {
        return calendarList;
    }

    public List<FoodMenuBean> getChangeCalendarList() {
        return changeCalendarList;
    }

    public List<GetTagCategoryListRes.TagCategoryListBean> getTagCategoryList() {
        return tagCategoryList;
    }
}
