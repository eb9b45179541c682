/*
 * Binds a recipe detail's title, subtitle and a short row of tags into a TagLayout. It builds up
 * to three tags in a fixed order: the first age tag, then one random tag from category 6 and one
 * random tag from category 7. Raw Tag objects are mapped to TagVO through converse. Tag clicks are
 * forwarded to IntroListener, and eventListener is passed straight to the TagLayout.
 */
package com.ralvavan.fushi.detail.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO
import com.dorrotor.base_lib.common.solidfood.widget.TagLayout
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes
import com.dorrotor.base_lib.net.res.solidfood.Tag
import com.ralvavan.fushi.R
import com.ralvavan.fushi.utils.ScreenUtils
import kotlin.random.Random

class IntroVH(itemView : View,val listener: IntroListener,val eventListener: IntroEventListener) :RecyclerView.ViewHolder(itemView) {

    val tvContent : TextView = itemView.findViewById(R.id.tv_content)
    val tvTitle : TextView = itemView.findViewById(R.id.tv_title)
    val viewTagLayout : TagLayout = itemView.findViewById(R.id.view_tag_layout)

    init {
        viewTagLayout.setTagViewPadding(ScreenUtils.dp2px(12),ScreenUtils.dp2px(6));
    }

    /**
     * A null data leaves every view as it was, so a recycled holder keeps its previous content.
     */
    fun init(data : RecipeDetailRes?){
        data?.let {
            tvTitle.text = it.title
            tvContent.text = it.subTitle

            // The order of adds sets the display order: age, then 6, then 7.
            val tags = arrayListOf<SolidFoodRecipeItemVO.TagVO>()
            it.ageTags?.let {
                val result = converse(it)
                if(result.isNotEmpty()){
                    // Only the first age tag is shown, even when several exist.
                    tags.add(result[0])
                }
            }

            it.tags?.let {

                val sceneList = arrayListOf<Tag>()
                val tasteList = arrayListOf<Tag>()

                it.forEach {
                    // The when has no else, so category 8 and any other id are dropped just like
                    // the empty 8L branch.
                    when(it.tagCategoryId){
                        6L -> sceneList.add(it)
                        7L -> tasteList.add(it)
                        8L -> {}
                    }
                }
                val scene = converse(sceneList)
                val taste = converse(tasteList)

                if(scene.isNotEmpty()){
                    // The pick is random on every bind, so rebinding the same data can show a
                    // different tag. For example, with three scene tags, nextInt(0, 3) picks index
                    // 0, 1 or 2.
                    tags.add(getRandom(scene))
                }
                if(taste.isNotEmpty()){
                    tags.add(getRandom(taste))
                }
            }

            viewTagLayout.initTagData(tags,object : TagLayout.TagLayoutClickListener{
                override fun onClickTag(tagView: View, tagBean: SolidFoodRecipeItemVO.TagVO) {
                    listener.clickTag(tagBean)
                }

            },eventListener)
        }
    }

    /**
     * Copies id, tagName and tagCategoryId into a new TagVO for each entry, keeping the order. An
     * empty input gives an empty list.
     */
    fun converse(tagList: MutableList<Tag>) : MutableList<SolidFoodRecipeItemVO.TagVO>{
        val result = arrayListOf<SolidFoodRecipeItemVO.TagVO>()
        tagList.forEach {
            result.add(SolidFoodRecipeItemVO.TagVO(it.id, it.tagName,it.tagCategoryId))
        }
        return result
    }

    /**
     * The list must not be empty, because nextInt(0, 0) throws; both callers check isNotEmpty
     * first.
     */
    fun getRandom(list : MutableList<SolidFoodRecipeItemVO.TagVO>) : SolidFoodRecipeItemVO.TagVO{
        val size = list.size
        return list.get(Random.nextInt(0,size))
    }
}
