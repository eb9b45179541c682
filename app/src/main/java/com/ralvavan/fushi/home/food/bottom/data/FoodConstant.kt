/*
 * Fixed ids and Chinese display labels for five food tag categories and the items within each.
 * Each id constant pairs with the label whose name has the same suffix, such as tagAgeItemId6 with
 * tagAgeItem6. Nothing here links an id to its label, so any lookup code must pair them by name.
 */
package com.ralvavan.fushi.home.food.bottom.data

object FoodConstant {

    /**
     * Category ids run from 5 to 9 and overlap with the item ids below, so an id picks out a tag
     * only together with its category. For example, 6 is both tagPabulumId and tagAgeItemId6.
     */
    val tagAgeId = 5L
    val tagPabulumId = 6L
    val tagCommonId = 7L
    val tagSickId = 8L
    val tagKindId = 9L

    val tagAge = "月龄"
    val tagPabulum = "营养功能"
    val tagCommon = "常见辅食 "
    val tagSick = "宝宝生病辅食"
    val tagKind = "常见食材"

    /**
     * Age item ids are not consecutive: after 11 come 1224, 2536 and 36, so code must not treat
     * them as a range or a list index.
     */
    val tagAgeItemId6 = 6L
    val tagAgeItemId7 = 7L
    val tagAgeItemId8 = 8L
    val tagAgeItemId9 = 9L
    val tagAgeItemId10 = 10L
    val tagAgeItemId11 = 11L
    val tagAgeItemId1224 = 1224L
    val tagAgeItemId2536 = 2536L
    val tagAgeItemId36 = 36L

    val tagAgeItem6 = "满6个月"
    val tagAgeItem7 = "满7个月"
    val tagAgeItem8 = "满8个月"
    val tagAgeItem9 = "满9个月"
    val tagAgeItem10 = "满10个月"
    val tagAgeItem11 = "满11个月"
    val tagAgeItem1224 = "1~2岁"
    val tagAgeItem2536 = "2~3岁"
    val tagAgeItem36 = "3岁+"

    /**
     * Id 4 is skipped in this group, so an id here can't serve as a list position.
     */
    val tagPabulumItemIdTie = 1L
    val tagPabulumItemIdGai = 2L
    val tagPabulumItemIdXin = 3L
    val tagPabulumItemIdDha = 5L
    val tagPabulumItemIdDan = 6L
    val tagPabulumItemIdV = 7L
    val tagPabulumItemIdXian = 8L
    val tagPabulumItemIdTiao = 9L

    val tagPabulumItemTie = "补铁"
    val tagPabulumItemGai = "补钙"
    val tagPabulumItemXin = "补锌"
    val tagPabulumItemDha = "DHA"
    val tagPabulumItemDan = "蛋白质"
    val tagPabulumItemV = "维生素"
    val tagPabulumItemXian = "膳食纤维"
    val tagPabulumItemTiao = "调味"

    /**
     * Common-food ids run 1 to 10 with no gaps, in the same order as the labels below.
     */
    val tagCommonItemIdNiHu = 1L
    val tagCommonItemIdFan = 2L
    val tagCommonItemIdZhou = 3L
    val tagCommonItemIdMianTiao = 4L
    val tagCommonItemIdMianShi = 5L
    val tagCommonItemIdTanGeng = 6L
    val tagCommonItemIdBing = 7L
    val tagCommonItemIdCaiPing = 8L
    val tagCommonItemIdLingShi = 9L
    val tagCommonItemIdShouGong = 10L

    val tagCommonItemNiHu = "泥糊"
    val tagCommonItemFan = "饭"
    val tagCommonItemZhou = "粥"
    val tagCommonItemMianTiao = "面条"
    val tagCommonItemMianShi = "面食"
    val tagCommonItemTanGeng = "汤羹"
    val tagCommonItemBing = "饼"
    val tagCommonItemCaiPing = "菜品"
    val tagCommonItemLingShi = "零食点心"
    val tagCommonItemShouGong = "自制调味料"

    /**
     * Sick-food ids restart at 1, like every item group, so the same number appears in several
     * categories.
     */
    val tagSickItemIdGanMao = 1L
    val tagSickItemIdFuXie = 2L
    val tagSickItemIdBianMi = 3L

    val tagSickItemGanMao = "感冒"
    val tagSickItemFuXie = "腹泻"
    val tagSickItemBianMi = "便秘"

    /**
     * Ingredient ids run from 1 to 15.
     */
    val tagKindItemIdNiuRou = 1L
    val tagKindItemIdZhuRou = 2L
    val tagKindItemIdYu = 3L
    val tagKindItemIdXia = 4L
    val tagKindItemIdZhuGan = 5L
    val tagKindItemIdJiDan = 6L
    val tagKindItemIdDouFu = 7L
    val tagKindItemIdNanGua = 8L
    val tagKindItemIdTuDou = 9L
    val tagKindItemIdShanYao = 10L
    val tagKindItemIdHuLuoBo = 11L
    val tagKindItemIdRouSong = 12L
    val tagKindItemIdNaiNao = 13L
    val tagKindItemIdRongDou = 14L
    val tagKindItemIdMiFeng = 15L

    val tagKindItemNiuRou = "牛肉"
    val tagKindItemZhuRou = "猪肉"
    val tagKindItemYu = "鱼"
    val tagKindItemXia = "虾"
    val tagKindItemZhuGan = "猪肝"
    val tagKindItemJiDan = "鸡蛋"
    val tagKindItemJiRou = "鸡肉"
    val tagKindItemDouFu = "豆腐"
    val tagKindItemNanGua = "南瓜"
    val tagKindItemTuDou = "土豆"
    val tagKindItemShanYao = "山药"
    val tagKindItemHuLuoBo = "胡萝卜"
    val tagKindItemRouSong = "肉松"
    val tagKindItemNaiNao = "奶酪"
    val tagKindItemRongDou = "溶豆"
    val tagKindItemMiFeng = "米粉"
}
