/*
 * Runs the launch screen. It waits for app initialization to report through a FinishCallback, then
 * shows a guide, a splash ad or nothing, and routes to home with any deep link from the launching
 * intent queued. If initialization is already done at onResume and the callback has not run here,
 * it routes at once. Each exit path closes the activity with a fade-out.
 */
package com.zendador.max.launcher

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.zendador.max.R
import com.zendador.max.navigation.PostCard

import unnamed.TrackingSwitch
import unnamed.ApmManager
import unnamed.AppInitializer
import unnamed.AppTrackHelper
import unnamed.FinishCallback
import unnamed.GuidePresenter
import unnamed.LauncherAdController
import unnamed.Navigator2
import unnamed.PrivacyPreferences
import unnamed.SplashAdHelper
import unnamed.StartupMonitor
import unnamed.StatusBarUtils
import unnamed.UserSession

/**
 * 启动页面，按需展示引导页或启动广告
 */
class LauncherActivity : AppCompatActivity() {

    private var adView: LauncherAdController? = null

    private var pendingUri: Uri? = null

    /**
     * Set by the initialization callback, so onResume does not route and finish while a guide or
     * ad started by that callback is still showing.
     */
    private var launchFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.applyStatusBar(this)
        setContentView(R.layout.activity_main)
        StartupMonitor.instance.attach(this)

        AppInitializer.INSTANCE.addListener(finishListener)

        // Keeps the intent's Uri only when its string form is non-empty; otherwise pendingUri
        // stays null and no deep link is handled later.
        pendingUri = intent?.data?.toString()?.takeIf { it.isNotEmpty() }
            ?.let { intent?.data }

        val privacyChecker = PrivacyPreferences.INSTANCE
        if (!privacyChecker.hasAgreed(this)) {
            privacyChecker.requestAgreement(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        launchFinished = false
        adView?.releaseAd()
        AppInitializer.INSTANCE.removeListener(finishListener)
    }

    override fun onResume() {
        super.onResume()
        if (AppInitializer.INSTANCE.isDone() && !launchFinished) {
            openInitialRoute()
            finishWithExitAnimation()
        }
    }

    private val finishListener = object : FinishCallback {
        override fun onFinish() {
            launchFinished = true
            checkFirstStart()
            checkLaunchAd()
        }
    }

    internal fun checkFirstStart() {
        AppTrackHelper.reportFirstStartIfNeeded()
    }

    fun checkLaunchAd() {
        // Each branch ends in launchFinish: guide and ad do so from their listeners and NONE does
        // so at once, while an ad click passes its page string on to the home route.
        when (SplashAdHelper.INSTANCE.startupType) {
            SplashAdHelper.StartupType.GUIDE -> {
                SplashAdHelper.INSTANCE.showGuide(findViewById(R.id.container), object : GuidePresenter.GuideListener {
                    override fun onFinish() {
                        launchFinish()
                    }
                })
            }

            SplashAdHelper.StartupType.AD -> {
                SplashAdHelper.INSTANCE.showSplashAd(
                    findViewById(R.id.container),
                    object : LauncherAdController.AdListener {
                        override fun onFinish() {
                            launchFinish()
                        }

                        override fun onAdClick(adPage: String) {
                            launchFinish(adPage)
                        }
                    }
                )
            }

            SplashAdHelper.StartupType.NONE -> {
                launchFinish()
            }
        }
    }

    internal fun launchFinish(adPage: String = "") {
        // App start is recorded only when a session id is present.
        if (!UserSession.instance.isSessionIdEmpty()) {
            ApmManager.instance.recordAppStart()
        }
        handleDeepLink(adPage)
        finishWithExitAnimation()
    }

    private fun handleDeepLink(adPage: String = "") {
        // The deep link is not opened here; its intent is stored as pending with Navigator2 and
        // home opens anyway.
        pendingUri?.let {
            val intent = Navigator2.instance.buildIntent(
                PostCard(this, it.toString(), it)
            )
            Navigator2.instance.setPendingIntent(intent)
        }
        openHomeWithAdPage(adPage)
    }

    private fun openHomeWithAdPage(adPage: String) {
        // adPage is always put into the bundle, as an empty string when no ad was clicked.
        Navigator2.instance.navigate(
            this,
            "agmax://main/home",
            Bundle().apply { putString("adPage", adPage) })
    }

    private fun openInitialRoute() {
        val trackingEnabled = TrackingSwitch.instance.isTrackingEnabled()
        // With tracking on and a deep link present, the link opens directly in a new task;
        // otherwise home opens with an empty adPage and any link is queued.
        if (trackingEnabled && pendingUri != null) {
            pendingUri?.let {
                Navigator2.instance.navigate(
                    context = this,
                    path = it.toString(),
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK,
                )
            }
        } else {
            handleDeepLink()
        }
    }

    private fun finishWithExitAnimation() {
        finish()
        // Runs after finish so the exit uses the fade resource with no enter animation.
        overridePendingTransition(0, R.anim.ig_exit_alpha)
    }
}
