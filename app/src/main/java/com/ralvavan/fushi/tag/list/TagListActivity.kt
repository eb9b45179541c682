/*
 * A routed screen receives a tag id and name through ARouter injection, shows the name in a
 * SimpleToolBar, and hosts a TagListFragment built from both values. onCreate fixes the order: set
 * the layout, inject arguments, style the system bars, bind views, then fill the toolbar and add
 * the fragment.
 */
package com.ralvavan.fushi.tag.list

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.barlibrary.ImmersionBar
import com.ralvavan.fushi.R

@Route(path = "/fushi/tag/list")
class TagListActivity : AppCompatActivity() {
    companion object {
        val PAGE_NAME = "辅食大全列表页"
    }

    @Autowired(name = "tagId")
    @JvmField
    var tagId: Long = 0

    @Autowired(name = "tagName")
    @JvmField
    var tagName: String = ""

    lateinit var toolBar: SimpleToolBar
    lateinit var flContent: FrameLayout
    lateinit var fragment: TagListFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fushi_solidfood_activity_tag_list)
        // Injection must come before initToolBar and showContentFragment, which read tagName and
        // tagId; when an argument is absent, tagId stays 0 and tagName stays empty.
        ARouter.getInstance().inject(this)
        initSystemBar()
        initView()
        initToolBar()
        showContentFragment()
    }

    var immersionBar: ImmersionBar? = null

    fun initSystemBar() {
        // An existing ImmersionBar is reused, so repeated calls do not create a new one.
        immersionBar = if (immersionBar == null) ImmersionBar.with(this) else immersionBar
        immersionBar?.titleBar(R.id.toolBar)?.statusBarDarkFont(true)?.navigationBarEnable(false)
            ?.init()
    }

    fun initView() {
        toolBar = findViewById(R.id.simpleToolBar)
        flContent = findViewById(R.id.fl_content_container)
    }

    fun showContentFragment() {
        val fm = supportFragmentManager
        // After recreation the fragment manager restores the fragment under this tag, so a new one
        // is added only when none exists, which avoids showing two lists.
        val fragment = fm.findFragmentByTag("tagListFragment")
        if (fragment == null) {
            val ft = fm.beginTransaction()
            ft.add(R.id.fl_content_container, TagListFragment.newInstance(tagId, tagName), "tagListFragment")
            ft.commitAllowingStateLoss()
        }
    }

    fun initToolBar() {
        val title  = if (tagName.isEmpty()) "" else tagName
        toolBar.setTitle(title)
        toolBar.setBackListener {
            finishPage()
        }
    }

    fun finishPage() {
        finish()
    }

}
