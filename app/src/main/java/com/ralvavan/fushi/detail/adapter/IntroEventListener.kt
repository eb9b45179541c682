package com.ralvavan.fushi.detail.adapter

import com.dorrotor.base_lib.common.solidfood.widget.TagLayout

/**
 * Bind events of the intro tags, handed to TagLayout.initTagData.
 */
interface IntroEventListener : TagLayout.TagLayoutEventListener
