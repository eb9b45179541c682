package com.ralvavan.fushi.bean;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.ralvavan.fushi.utils.LoginUtils;

/**
 * App-wide shared state. The baby starts as the one stored on the device (null when none).
 */
public class ShareInfo {
    private final MutableLiveData<BabyInfo> babyInfo;

    public ShareInfo(Context context) {
        // The value constructor, unlike setValue, may run off the main thread (the request
        // interceptor can be the first caller).
        babyInfo = new MutableLiveData<>(LoginUtils.getBabyInfo(context));
    }

    public MutableLiveData<BabyInfo> getBabyInfo() {
        return babyInfo;
    }
}
