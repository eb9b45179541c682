/*
 * Prompt dialog settings from the configuration; AppConfigureManage sets openDialog after parsing
 * by comparing versions.
 */
package com.ralvavan.fushi.bean

data class FuShiBao(
        val openvserion: String, //版本号 表明在什么版本上打开弹窗
        val dialogtitle: String,
        val dialogcontent: String,
        val marketurl: String
) {
    var openDialog = false
}
