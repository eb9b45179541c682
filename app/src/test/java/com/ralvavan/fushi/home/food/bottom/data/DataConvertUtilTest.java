/*
 * Checks that DataConvertUtil sorts a tag-category response into the home screen's sections by
 * category id (5 for age, 6 for obtainPabulumData, 7 for common, 8 for sick, 9 for kind) and picks
 * each cell's drawable from the tag's name. The response is built with the category and tag
 * helpers, and resIds reduces each section to its drawables so that a whole section compares in
 * one assertion.
 */
package com.ralvavan.fushi.home.food.bottom.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrotor.base_lib.net.res.solidfood.GetTagCategoryListRes;
import com.dorrotor.base_lib.net.res.solidfood.GetTagCategoryListRes.TagCategoryListBean;
import com.dorrotor.base_lib.net.res.solidfood.GetTagCategoryListRes.TagCategoryListItemBean;
import com.ralvavan.fushi.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class DataConvertUtilTest {

    @Test
    public void tagsGoToTheSectionOfTheirCategoryAndNamesPickThePicture() {
        GetTagCategoryListRes res = new GetTagCategoryListRes();
        res.setTagCategoryList(Arrays.asList(
                // The age background follows the name, not the id (id 8 is 满8个月's id).
                category(5, tag(8, "满7个月"), tag(36, "3岁+"), tag(99, "满13个月")),
                category(6, tag(104, "DHA"), tag(199, "补碘")),
                category(42, tag(201, "泥糊")),
                category(7, tag(209, "零食点心"), tag(299, "果冻")),
                category(8, tag(303, "便秘")),
                category(9, tag(407, "鸡肉"), tag(414, "奶酪"), tag(499, "羊肉"))));
        // Index 4 is category 8, so the sick section gets a null tag list and must come back empty
        // rather than fail.
        res.getTagCategoryList().get(4).setTagList(null);

        List<AgeItemBean> age = DataConvertUtil.INSTANCE.obtainAgeData(res);
        // A name without its own picture falls back: 满13个月 takes the age_6 drawable.
        assertEquals(Arrays.asList(R.drawable.fushi_home_age_7, R.drawable.fushi_home_age_36, R.drawable.fushi_home_age_6), resIds(age));
        // The bean keeps the tag's id and name, and takes its typeImage as the icon URL.
        assertEquals(8L, age.get(0).getId());
        assertEquals("满7个月", age.get(0).getName());
        assertEquals("img/8.png", age.get(0).getIconUrl());
        // In the other sections an unmatched name, such as 补碘, gets item_null.
        assertEquals(Arrays.asList(R.drawable.fushi_home_pabulum_dha, R.drawable.fushi_home_item_null),
                resIds(DataConvertUtil.INSTANCE.obtainPabulumData(res)));
        // Category 42 belongs to no section: its 泥糊 shows nowhere.
        List<CommonItemBean> common = DataConvertUtil.INSTANCE.obtainCommonData(res);
        assertEquals(Arrays.asList(R.drawable.fushi_home_common_lingshi, R.drawable.fushi_home_item_null), resIds(common));
        assertEquals(209L, common.get(0).getId());
        assertTrue(DataConvertUtil.INSTANCE.obtainSickData(res).isEmpty());
        assertEquals(Arrays.asList(R.drawable.fushi_home_kind_jirou, R.drawable.fushi_home_kind_nailao, R.drawable.fushi_home_item_null),
                resIds(DataConvertUtil.INSTANCE.obtainKindData(res)));

        // A response whose category list was never set gives an empty section.
        assertTrue(DataConvertUtil.INSTANCE.obtainKindData(new GetTagCategoryListRes()).isEmpty());
    }

    private static List<Integer> resIds(List<? extends BaseItemBean> items) {
        List<Integer> ids = new ArrayList<>();
        for (BaseItemBean item : items) {
            ids.add(item.getResId());
        }
        return ids;
    }

    private static TagCategoryListBean category(long id, TagCategoryListItemBean... tags) {
        TagCategoryListBean c = new TagCategoryListBean();
        c.setId(id);
        c.setTagList(Arrays.asList(tags));
        return c;
    }

    private static TagCategoryListItemBean tag(long id, String name) {
        TagCategoryListItemBean t = new TagCategoryListItemBean();
        t.setTagId(id);
        t.setTagName(name);
        // typeImage is built from the id, so the expected icon URL is predictable.
        t.setTypeImage("img/" + id + ".png");
        return t;
    }
}
