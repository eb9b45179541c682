/*
 * avatar, babyName and sexId can be rewritten through setters. phase, birthDay, ageDesc and tips
 * have getters only.
 */
package com.ralvavan.fushi.bean.res.solidfood;

/**
 * The baby row of the home page. birthDay is in epoch milliseconds; phase 0 = pregnancy, 1 = born.
 */
public class FuShiUserInfo {
    private String avatar;
    private String babyName;
    private int sexId;
    /**
     * A primitive int defaulting to 0, so an unset phase reads as pregnancy.
     */
    private int phase;
    /**
     * A primitive long, so an unset birthday reads as 0, the epoch itself.
     */
    private long birthDay;
    private String ageDesc;
    private String tips;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public int getSexId() {
        return sexId;
    }

    public void setSexId(int sexId) {
        this.sexId = sexId;
    }

    public int getPhase() {
        return phase;
    }

    public long getBirthDay() {
        return birthDay;
    }

    public String getAgeDesc() {
        return ageDesc;
    }

    public String getTips() {
        return tips;
    }
}
