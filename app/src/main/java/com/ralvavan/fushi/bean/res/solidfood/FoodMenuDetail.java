package com.ralvavan.fushi.bean.res.solidfood;

import java.util.List;

/**
 * One meal slot of a day's menu. time is "HH:mm:ss".
 */
public class FoodMenuDetail {
    private String time;
    private String timeDesc;
    private List<TagBean> calendarDetailList;

    public String getTime() {
        return time;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public List<TagBean> getCalendarDetailList() {
        return calendarDetailList;
    }

    /**
     * A dish of the slot; an id above 0 is a recipe with a detail page.
     */
    public static class TagBean {
        private long id;
        private String title;
        private String image;
        private List<String> tagList;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public List<String> getTagList() {
            return tagList;
        }
    }
}
