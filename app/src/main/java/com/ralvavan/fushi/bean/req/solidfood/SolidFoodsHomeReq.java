package com.ralvavan.fushi.bean.req.solidfood;

/**
 * Body of the home requests. A field left unset stays null and is left out of the JSON.
 */
public class SolidFoodsHomeReq {
    private Integer bizType;
    private Integer solidFoodType;

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public void setSolidFoodType(Integer solidFoodType) {
        this.solidFoodType = solidFoodType;
    }
}
