/*
 * Treats a null Collection the same as an empty one.
 */
package com.ralvavan.fushi.utils;

import java.util.Collection;

public class CollectionUtils {

    /**
     * null 或没有元素时为 true
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
