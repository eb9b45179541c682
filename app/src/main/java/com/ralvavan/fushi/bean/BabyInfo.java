/*
 * Read-only holder for the followed baby. With no setters, its fields are filled only by
 * reflection or deserialization, and toJsonString writes them back out with Gson.
 * getLocalBabyAvator chooses among three bundled drawables, checking phase first and then sexId.
 */
package com.ralvavan.fushi.bean;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.ralvavan.fushi.R;

import java.io.Serializable;

/**
 * The followed baby, stored as JSON. phase 0 = pregnancy (dueDate applies), otherwise born
 * (babyBirthday applies); sexId 0 = boy.
 */
public class BabyInfo implements Serializable {
    /** -999 marks "no baby". */
    private long babyId = -999L;
    private String babyDp;
    private String babyName;
    private int sexId;
    private Integer phase;
    private String dueDate;
    private String babyBirthday;
    private String ageDesc;

    public long getBabyId() {
        return babyId;
    }

    public String getBabyDp() {
        return babyDp;
    }

    /**
     * The bundled default avatar for this baby's phase and sex, as an android.resource Uri.
     */
    public Uri getLocalBabyAvator(Context context) {
        int resId;
        // phase is boxed, so null is checked before unboxing. A null or non-zero phase falls
        // through to sexId, where 0 picks the boy drawable and any other value picks the girl one.
        if (phase != null && phase == 0) {
            resId = R.drawable.base_baby_pregnancy_unchoose;
        } else if (sexId == 0) {
            resId = R.drawable.base_baby_boys_unchoose;
        } else {
            resId = R.drawable.base_baby_girls_unchoose;
        }
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
    }

    public String getBabyName() {
        return babyName;
    }

    public int getSexId() {
        return sexId;
    }

    public Integer getPhase() {
        return phase;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getBabyBirthday() {
        return babyBirthday;
    }

    public String getAgeDesc() {
        return ageDesc;
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }
}
