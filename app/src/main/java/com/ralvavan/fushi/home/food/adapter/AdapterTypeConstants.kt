/*
 * Distinct integer view-type codes, 3 through 8, that tell the adapter's item kinds apart.
 */
package com.ralvavan.fushi.home.food.adapter

object AdapterTypeConstants {

    val BABY_INFO_ITEM_TYPE = 3

    val FOOD_MENU_ITEM_TYPE = 4

    val TITLE_ITEM_TYPE = 5

    val FOOD_KNOW_ITEM_TYPE = 6

    val COOK_BOOK_ITEM_TYPE = 7

    val LOAD_MORE_ITEM_TYPE = 8
}
