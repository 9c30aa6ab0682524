/*
 * Hosts the calculator screens in one content area and switches among them from a navigation
 * drawer, notification taps and activity results. onCreate builds the toolbar and drawer, which
 * loads the general calculator first. It then styles the status bar, runs app setup, notifies the
 * GDPR wrapper, opens the drawer on the very first launch, loads an embedded ad and handles the
 * launching intent. currentFragment tracks whatever was last committed and drives notification
 * routing and back handling. A listener on the app-wide ActivityTracker swaps the album back to
 * the general calculator whenever this activity resumes, and onDestroy removes it.
 */
package com.simple.stylish.quick.digit.calculator.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AppCompatDelegate
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.core.base.UsageRecorder
import com.core.base.prefs.PrefsManager
import com.cootek.business.base.AccountConfig
import com.cootek.business.bbase
import com.cootek.business.func.hades.BBaseMaterialViewCompat
import com.cootek.business.func.hades.DefaultCustomMaterialView
import com.cootek.business.func.hades.HadesManager
import com.cootek.privacywrapper.GdprWrapper
import com.mobutils.android.mediation.api.IEmbeddedMaterial
import com.simple.stylish.quick.digit.calculator.CApplication
import com.simple.stylish.quick.digit.calculator.b.ActivityTracker
import com.simple.stylish.quick.digit.calculator.cn.R
import com.simple.stylish.quick.digit.calculator.fragment.AlbumFragment
import com.simple.stylish.quick.digit.calculator.fragment.CalendarCalculatorFragment
import com.simple.stylish.quick.digit.calculator.fragment.DiscountCalculatorFragment
import com.simple.stylish.quick.digit.calculator.fragment.GeneralCalculatorFragment
import com.simple.stylish.quick.digit.calculator.fragment.HealthCalculatorFragment
import com.simple.stylish.quick.digit.calculator.fragment.LoveCalculatorFragment
import com.simple.stylish.quick.digit.calculator.fragment.TipsCalculatorFragment
import com.simple.stylish.quick.digit.calculator.fragment.UnitConvertFragment
import com.simple.stylish.quick.digit.calculator.g.AppInitializer
import com.simple.stylish.quick.digit.calculator.f.FeatureLauncher
import com.simple.stylish.quick.digit.calculator.h.CalculatorUtils
import com.simple.stylish.quick.digit.calculator.h.ImageFileUtils
import com.simple.stylish.quick.digit.calculator.h.ImagePathResolver
import com.simple.stylish.quick.digit.calculator.h.AppLogger
import com.simple.stylish.quick.digit.calculator.h.StatusBarHelper
import com.simple.stylish.quick.digit.calculator.widget.DrawerToggleHelper
import skin.support.c.a
import skin.support.widget.SkinCompatImageView

class MainActivity : SkinCompatActivity() {


    /**
     * Filled from the application in initNavigation; onDestroy uses it to detach activityListener.
     */
    private var activityTracker: ActivityTracker? = null
    /** Added to the app-wide tracker on create, and taken off it on destroy. */
    private var activityListener: ActivityTracker.ActivityListener? = null
    /**
     * Last fragment handed to replaceFragment or replaceFragmentAllowingStateLoss; it is null only
     * until initToolbar runs.
     */
    private var currentFragment: Fragment? = null
    /**
     * Path of the image picked from the gallery, read when the delete prompt answers under request
     * 11; empty means there is nothing to delete.
     */
    private var pendingImagePath = ""


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        setContentView(R.layout.activity_main)

        // Must run before handleNotificationIntent below: it commits the general calculator, so
        // currentFragment is non-null when notification routing checks it.
        initToolbar()
        initNavigation()

        applyStatusBarStyle()

        AppInitializer.initialize()

        GdprWrapper.getInstance(this).onEnterMainActivity()

        openDrawerOnFirstLaunch()

        initEmbeddedAd()

        handleNotificationIntent(intent)


    }

    override fun onDestroy() {
        // The listener is an anonymous object that references this activity, so detaching it stops
        // the tracker from calling into a destroyed activity.
        activityListener?.let { activityTracker?.removeListener(it) }
        super.onDestroy()
    }

    override fun isExitMaterialEnable(): Boolean {
        return true
    }

    override fun exitMaterial(): AccountConfig.MaterialBean {
        return bbase.account().material.exit
    }

    override fun exitMaterialDelayLoadtime(): Int {
       return 3000
    }
    override fun isEnterMaterialEnable(): Boolean {
        return true
    }
    /**
     * Runs the base handling first, then re-applies the status bar style each time this callback
     * fires.
     */
    override fun a(observable: a?, o: Any?) {
        super.a(observable, o)
        applyStatusBarStyle()
    }

    fun applyStatusBarStyle() {
        // Lollipop and later pass the window, KitKat passes the activity, and older versions get
        // no styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.applyStatusBar(getWindow())
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarHelper.applyStatusBar(this)
        }
    }


    fun openDrawerOnFirstLaunch() {
        // The flag defaults to true and is cleared before the drawer opens, so the drawer opens by
        // itself only on the first launch for this preferences store.
        if (PrefsManager.getInstance().getBoolean("sp_auto_show_drawer", true)) {
            PrefsManager.getInstance().putBoolean("sp_auto_show_drawer", false)
            val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
            drawerLayout.openDrawer(GravityCompat.START)
        }
    }
    private fun initEmbeddedAd(){
        val materialView = findViewById<BBaseMaterialViewCompat>(R.id.bbase_view)
        val closeBt = findViewById<ImageView>(R.id.close)
        val adContainer = findViewById<LinearLayout>(R.id.ad_container)
            // INVISIBLE hides the ad but keeps its space in the layout.
            closeBt.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    adContainer.visibility = View.INVISIBLE
                }
            })
            val hades = bbase.hades()

            val accountConfig = bbase.account()
            // Uses the third entry of the configured others list for this ad slot.
            val materialBean = accountConfig.material.others[2]


            // The container becomes visible only when a material loads; on failure it keeps
            // whatever visibility the layout gave it.
            hades.showEmbeddedUseBBase(materialBean.davinciId, materialView, DefaultCustomMaterialView(R.layout.template_custom_material)
            ,object :
            HadesManager.OnEmbeddedMaterialFetchCallback {
        override fun onSuccess(material: IEmbeddedMaterial) {
            adContainer.visibility = View.VISIBLE
        }

        override fun onFailed() {
        }
            })

    }

    private fun initToolbar() {

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        DrawerToggleHelper(toolbar, drawerLayout)


        // Makes the general calculator the initial screen and sets currentFragment.
        replaceFragment(GeneralCalculatorFragment.newInstance())
    }

    private fun initNavigation() {
        initAlbumItem()

        // Each drawer item below records a usage event, swaps in a new instance of its screen and
        // closes the drawer.
        findViewById<LinearLayout>(R.id.item_calculator).setOnClickListener {
            UsageRecorder.record("/APP/NAVIGATION_MAIN_CALCULATOR_CLICK")
            replaceFragment(GeneralCalculatorFragment.newInstance())
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        }


        findViewById<LinearLayout>(R.id.calendar_calculator).setOnClickListener {
            UsageRecorder.record("/APP/NAVIGATION_CALENDAR_CALCULATOR_CLICK")
            replaceFragment(CalendarCalculatorFragment.newInstance())
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        }



        findViewById<LinearLayout>(R.id.unit_converter).setOnClickListener {
            UsageRecorder.record("/APP/NAVIGATION_UNIT_CONVERTER_CLICK")
            replaceFragment(UnitConvertFragment.newInstance())
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        }
        findViewById<LinearLayout>(R.id.tip_calculator).setOnClickListener {
            UsageRecorder.record("/APP/NAVIGATION_TIP_CALCULATOR_CLICK")
            replaceFragment(TipsCalculatorFragment.newInstance())
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        }
        findViewById<LinearLayout>(R.id.discount_calculator).setOnClickListener {
            UsageRecorder.record("/APP/NAVIGATION_DISCOUNT_CALCULATOR_CLICK")
            replaceFragment(DiscountCalculatorFragment.newInstance())
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        }
        findViewById<LinearLayout>(R.id.health_calculator).setOnClickListener {
            UsageRecorder.record("/APP/NAVIGATION_HEALTH_CALCULATOR_CLICK")
            replaceFragment(HealthCalculatorFragment.newInstance())
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        }

        findViewById<LinearLayout>(R.id.love_calculator).setOnClickListener {
            UsageRecorder.record("/APP/NAVIGATION_LOVE_CALCULATOR_CLICK")
            replaceFragment(LoveCalculatorFragment.newInstance())
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        }

        // The love calculator item has a listener but is hidden with GONE, so users cannot reach
        // it from the drawer.
        findViewById<LinearLayout>(R.id.love_calculator).visibility = View.GONE
        findViewById<LinearLayout>(R.id.privacy).setOnClickListener {
            UsageRecorder.record("/APP/NAVIGATION_PRIVACY_CLICK")
            bbase.gdprV2().startToSettingPage(this@MainActivity)
            // Closes only the start drawer, while the other items close all drawers.
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        }

        activityTracker = (getApplication() as CApplication).getActivityTracker()
        activityTracker?.addListener(
                object : ActivityTracker.ActivityListener {
                    override fun onActivityResumed(activity: Activity) {
                        // Reacts only when the resumed activity is this class, matched by simple
                        // name. For example, returning to MainActivity while AlbumFragment fills
                        // main_content replaces the album with the general calculator.
                        if (TAG == activity.javaClass.getSimpleName()) {
                            val f = supportFragmentManager.findFragmentById(R.id.main_content)

                            if (f is AlbumFragment) {
                                showGeneralFragment()
                            }
                        }
                    }

                    override fun onActivityPaused(activity: Activity) {}
                }.also { activityListener = it }
        )
    }

    fun initAlbumItem() {
        // The album entry is shown and wired only when CalculatorUtils reports it is not hidden;
        // otherwise it is taken out of the layout with GONE.
        if (!CalculatorUtils.isAlbumHidden()) {
            findViewById<LinearLayout>(R.id.item_album).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.item_album).setOnClickListener {
                UsageRecorder.record("/APP/NAVIGATION_PRIVATE_ALBUM_CLICK")
                replaceFragment(AlbumFragment.newInstance())
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
            }
        } else {
            findViewById<LinearLayout>(R.id.item_album).visibility = View.GONE
        }
    }

    fun updateNavIcon(show: Boolean) {
        if (show) {
            findViewById<SkinCompatImageView>(R.id.nav_menu).setImageResource(R.drawable.ic_menu_black_24dp)
        } else {
            findViewById<SkinCompatImageView>(R.id.nav_menu).setImageDrawable(
                    resources.getDrawable(R.drawable.ic_menu_black_24dp)
            )
        }
    }

    /**
     * Replaces main_content without adding a back-stack entry and records the fragment in
     * currentFragment; commit throws IllegalStateException if the activity state has already been
     * saved.
     */
    private fun replaceFragment(fragment: Fragment) {
        currentFragment = fragment
        supportFragmentManager.beginTransaction().replace(R.id.main_content, fragment).commit()
    }

    /**
     * Same as replaceFragment, but it commits even after the state has been saved, and the change
     * can be lost on restore; showGeneralFragment calls it from the resume listener.
     */
    private fun replaceFragmentAllowingStateLoss(fragment: Fragment) {
        currentFragment = fragment
        supportFragmentManager.beginTransaction().replace(R.id.main_content, fragment).commitAllowingStateLoss()
    }

    fun showAlbumFragment() {
        replaceFragment(AlbumFragment.newInstance())
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
    }

    fun showGeneralFragment() {
        replaceFragmentAllowingStateLoss(GeneralCalculatorFragment.newInstance())
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Stays empty unless a gallery pick under request 1 resolves to a path.
        var imgPath: String? = ""
        when (requestCode) {
            // Request 10 only pops the back stack through goBack, and request 3 starts
            // FeatureLauncher only on RESULT_OK.
            10 -> goBack()
            3 -> if (Activity.RESULT_OK == resultCode) FeatureLauncher.launch(this)
            // answer of the delete prompt shown by DialogActivity
            11 -> if (Activity.RESULT_OK == resultCode) {
                // Deletes the path stored when the image was picked; this answer arrives after the
                // request-1 branch below has already assigned pendingImagePath.
                if (!TextUtils.isEmpty(pendingImagePath)) {
                    ImageFileUtils.deleteImage(this, pendingImagePath)
                } else {
                    pendingImagePath = ""
                }
            }
             // image picked from the gallery
             1 ->
                 run {
                if (Activity.RESULT_OK == resultCode) {
                    if (data != null) {
                        val albumUri = data.data

                        if (albumUri != null) {
                            imgPath = ImagePathResolver.getPath(this, albumUri)

                            AppLogger.debug(
                                    "sjh",
                                    "uri = $albumUri \nchoosed imgPath = $imgPath"
                            )
                            // The delete prompt starts before the copy below, and its answer comes
                            // back later under request 11.
                            val intent = Intent(this, DialogActivity::class.java)
                            intent.putExtra("kind", "delete")
                            startActivityForResult(intent, 11)

                            // Copies the picked image into the album directory under its own file
                            // name.
                            if (!TextUtils.isEmpty(imgPath)) {
                                ImageFileUtils.saveImage(
                                        imgPath,
                                        ImageFileUtils.getAlbumDir(),
                                        ImageFileUtils.getFileName(imgPath)
                                )
                            }
                        }
                    }
                }
                // A cancelled pick, missing data or an unresolved path all clear pendingImagePath,
                // so a later request-11 answer deletes nothing.
                if (!TextUtils.isEmpty(imgPath)) {
                    pendingImagePath = imgPath!!
                } else {
                    pendingImagePath = ""
                }
            }
            else -> {
            }
        }
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs the same notification routing when the running activity receives a new intent.
        handleNotificationIntent(intent)
    }
    private fun handleNotificationIntent(intent: Intent?){
        // Null when the intent is null; the elvis check below treats that case as false.
        val fromNotification = intent?.getBooleanExtra("from_notification",false)

        if (fromNotification ?: false){
            val source = intent?.getStringExtra("notification_source")
            // Example: source extra_bmi while the general calculator is shown switches to
            // HealthCalculatorFragment and records BMI. If the health screen is already shown,
            // only the event is recorded, and any unknown source records other without switching
            // screens.
            if ("extra_bmi" == source) {
                if (currentFragment != null && currentFragment !is HealthCalculatorFragment){
                    replaceFragment(HealthCalculatorFragment.newInstance())
                }

                UsageRecorder.record("notification_bar_click", "BMI")
            } else if ("extra_unit" == source) {
                if (currentFragment != null && currentFragment !is UnitConvertFragment){
                    replaceFragment(UnitConvertFragment.newInstance())
                }

                UsageRecorder.record("notification_bar_click", "unit")
            } else if ("extra_general" == source) {
                if (currentFragment != null && currentFragment !is GeneralCalculatorFragment){
                    replaceFragment(GeneralCalculatorFragment.newInstance())
                }

                UsageRecorder.record("notification_bar_click", "general")
            } else {
                UsageRecorder.record("notification_bar_click", "other")
            }
        }

        AppLogger.debug("sjh","fromNotification = $fromNotification")

    }
    override fun onBackPressed() {
        val currentFragment = currentFragment
        // An AlbumFragment that consumes back ends the handling here. Otherwise, a count of
        // exactly one pops through goBack so the album is notified, and any other count falls
        // through to the default behavior.
        if (currentFragment is AlbumFragment && currentFragment.handleBack()) {

        } else {
            val count = supportFragmentManager.backStackEntryCount
            if (count == 1) {
                goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Pops one back-stack entry and, if the tracked fragment is the album, calls its
     * onReturnFromBack; currentFragment itself stays unchanged.
     */
    fun goBack() {
        supportFragmentManager.popBackStack()
        val fragment = currentFragment
        if (fragment is AlbumFragment) {
            fragment.onReturnFromBack()
        }
    }

    companion object {
        /**
         * Compared against the resumed activity's simple name in the tracker listener.
         */
        val TAG = MainActivity::class.java.simpleName
    }

}
