/*
 * Shows one recipe's detail screen by placing a single detail fragment, tagged "fushi", into
 * fl_container. ARouter fills recipeId and recipeName from the route's extras, and those values go
 * into the fragment. Other methods find the fragment by the same tag to refresh or destroy it. One
 * ImmersionBar instance is kept for the system bars, and the showContent, showEmpty and showError
 * callbacks reconfigure it for each screen state.
 */
package com.ralvavan.fushi.detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.barlibrary.ImmersionBar
import com.ralvavan.fushi.R

@Route(path = "/fushi/detail/activity")
class FushiDetailActivity: AppCompatActivity(), FushiDetailInteraction {

    var immersionBar: ImmersionBar? = null

    @Autowired(name = "recipeId")
    @JvmField
    var recipeId: Long = 0L

    @Autowired(name = "recipeName")
    @JvmField
    var recipeName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initDetailFragment, otherwise the fragment is built from the defaults 0L
        // and "".
        ARouter.getInstance().inject(this)
        setContentView(R.layout.fushi_layout_activity_fushi_detail)
        initSystemBar()
        initDetailFragment()
    }

    fun initSystemBar() {
        // Reuses the existing instance so the later state callbacks adjust the same bar
        // configuration.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this)
        }
        immersionBar?.navigationBarEnable(false)?.init()
    }


    fun initDetailFragment()    {
        val manager = supportFragmentManager
        // After recreation the FragmentManager restores the fragment under this tag, so no second
        // copy is added.
        if (manager.findFragmentByTag("fushi") != null) {
            return
        }
        val transaction = manager.beginTransaction()
        transaction.add(R.id.fl_container, FushiDetailFragment.newInstance(recipeId, recipeName), "fushi")
        // Does not throw if the activity state is already saved, but the add can then be lost.
        transaction.commitAllowingStateLoss()
    }

    fun refreshDetailFragment()   {
        val fragment = supportFragmentManager.findFragmentByTag("fushi")
        // The type check also makes this a no-op when no fragment holds the tag.
        if (fragment is FushiDetailFragment)    {
            fragment.fresh()
        }
    }

    fun destroyDetailFragment()   {
        val fragment = supportFragmentManager.findFragmentByTag("fushi")
        if (fragment is FushiDetailFragment)    {
            fragment.destroy()
        }
    }

    fun closePage() {
        // finish only schedules the close, so the fragment can still be found by tag right after
        // it.
        finish()
        destroyDetailFragment()
    }

    override fun showContent() {
        // Content draws under the status bar, while the empty and error states below fit system
        // windows and use dark status bar text.
        immersionBar?.fitsSystemWindows(false)?.init()
    }

    override fun showEmpty() {
        immersionBar?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

    override fun showError() {
        immersionBar?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
