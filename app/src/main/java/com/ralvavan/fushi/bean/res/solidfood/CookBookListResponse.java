/*
 * Wraps a list of CookBookBean category cells in its data field.
 */
package com.ralvavan.fushi.bean.res.solidfood;

import java.util.List;

public class CookBookListResponse {
    private List<CookBookBean> data;

    public List<CookBookBean> getData() {
        return data;
    }
}
