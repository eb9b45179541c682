/*
 * Response holder for tag categories, each with an id, a name and its tags; lists stay null until
 * set, and item strings start empty.
 */
package com.dorrotor.base_lib.net.res.solidfood

class GetTagCategoryListRes {
    var tagCategoryList: List<TagCategoryListBean>? = null

    class TagCategoryListBean {
        var id: Long = 0
        var name: String? = null
        var tagList: List<TagCategoryListItemBean>? = null
    }

    class TagCategoryListItemBean {
        var tagId: Long = 0
        var tagName:String = ""
        var typeImage:String = ""
    }
}
