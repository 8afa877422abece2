package com.cytaria.weather.quicklock.ui.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent

import cn.jpush.android.api.JPushInterface

import com.applog.core.AppLogConfig
import com.applog.core.AppLogManager
import com.base.privacy.agreement.state.AgreementState
import com.talrevo.base.YSky
import com.talrevo.base.yok.YOkCallBack
import com.talrevo.dst.aty.base.ZMSplashActivity
import com.talrevo.luck.utils.LuckHelper
import com.cytaria.weather.quicklock.R
import com.cytaria.weather.quicklock.app.MyApplication
import com.cytaria.weather.quicklock.ui.MainActivity
import com.cytaria.weather.quicklock.util.WTChannelUtil
import com.cytaria.weather.quicklock.util.WTCityUtils
import com.cytaria.weather.quicklock.util.WTLocationUtils
import com.cytaria.weather.quicklock.util.WTMmkvUtil
import com.permissions.request.PermissionRequester
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import com.cytaria.weather.quicklock.api.KKRetrofitClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Date
import java.util.Observer

/**
 * @Description 开屏页
 */
class SplashActivityZs : ZMSplashActivity() {
    /**
     * Copied from the launching intent in next() and read by mGoMainTask only when it fires, so
     * MainActivity gets the value stored at that moment.
     */
    private var index = 0
    /**
     * The explanation dialog for the current permission step; each step replaces it, and the
     * result handlers and next() dismiss it.
     */
    private var permissionDialog: PermissionDialog? = null
    /**
     * Holds only mGoMainTask and is kept apart from handler, so clearing the dialog callbacks
     * never cancels the pending jump to MainActivity.
     */
    val mHandler = Handler()

    /**
     * Set true in getAllConfigFinish once the server config callback arrives; next() checks it to
     * see whether it can decide the splash delay itself.
     */
    private var isGetLASwitch: Boolean? = false
    /**
     * Set true by next() when config has not arrived yet, which tells getAllConfigFinish to make
     * the delay decision; whichever of the two runs second does it.
     */
    private var isLoaSplash: Boolean? = false

    private val mGoMainTask = Runnable { openHome(index) }

    /**
     * Main-looper handler for the 500 ms delayed dialog shows; it is cleared in full when a
     * permission result arrives and in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun setZMLayoutId(): Int = R.layout.activity_zssplash

    override fun getZMAllConfig() {
        // Only channels containing "lm" request config here; other channels request it from
        // getZMAllConfig1 when permission handling starts, so each channel makes the request from
        // one place.
        if (WTChannelUtil.getChannel(this).contains("lm")) {
            //获取配置
            YSky.reqYFirstSerConfig(object : YOkCallBack {
                override fun finish() {
                    getAllConfigFinish()
                    initZMSplsh()
                }
            }, Build.VERSION.SDK_INT >= 31)
        }

    }

    override fun initZMData() {

    }

    override fun initZMView(savedInstanceState: Bundle?) {
        getAgreementList()

        // Users who already agreed go straight to permissions; otherwise the agreement dialog
        // gates everything that follows.
        if (AgreementState.isAgreed()) {
            //获取权限
            checkAndRequestPermission()
        } else {
            KKAgreementDialog.showAgreementDialog(this, object : KKAgreementDialog.AgreementCallBack {
                override fun onAgree() {
                    AgreementState.setAgreed(true)
                    // For channels without "lm", SDK setup waits for consent and runs here, and
                    // the click is reported only when the stored "agreementDialogIsClick" flag is
                    // set.
                    if (!WTChannelUtil.getChannel(this@SplashActivityZs).contains("lm")) {
                        if (WTMmkvUtil.getBoolean("agreementDialogIsClick")) {
                            YSky.reportAgreementClick()
                        }
                        initUM()

                    }
                    //获取权限
                    checkAndRequestPermission()
                }

                override fun onDelay() {
                    // Declining closes the splash without ever reaching MainActivity.
                    finish()
                }
            })
        }


    }

    /**
     * 友盟相关初始化
     */
    private fun initUM() {
        UMConfigure.preInit(MyApplication.getContext(), "YOUR_UMENG_APP_KEY", WTChannelUtil.getChannel(this))
        //初始化组建化基础库
        UMConfigure.init(MyApplication.getContext(), "YOUR_UMENG_APP_KEY", WTChannelUtil.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, "")

        //统计页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

        UMConfigure.setProcessEvent(true)

        JPushInterface.init(MyApplication.getContext())
        initApplog()

        //初始化幸运转盘SDK
        LuckHelper.init(MyApplication.getContext(), "YOUR_LUCK_APP_ID", "YOUR_LUCK_APP_KEY")

        (MyApplication.getContext() as MyApplication).initZMReceiver()

        (MyApplication.getContext() as MyApplication).initZMService()
    }

    /**
     * 请求权限
     */
    val phonePermissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE
    )

    val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission() {

        // Starts the non-"lm" config request before any branch, so it runs even when the vivo
        // check or the 48-hour window skips the prompts.
        getZMAllConfig1()
        if (WTChannelUtil.getChannel(this).contains("vivo")) {
            next()
            return
        }
        // 48 * 60 * 60 * 1000 = 172,800,000 ms. With the default 0 the first run always passes. If
        // the time was stored at T and now is T + 47 h (169,200,000 ms later), the prompts are
        // skipped and next() runs. The time is stored before asking, so a denial is not asked
        // again within the window.
        if (Date().time - WTMmkvUtil.getLong("permission", 0) > 48 * 60 * 60 * 1000) {
            WTMmkvUtil.setLong("permission", Date().time)
            // The explanation dialog appears at most once while this flag stays set, but the
            // system request itself repeats every window.
            if (!WTMmkvUtil.getBoolean("permissdialog_isShow")) {
                permissionDialog = PermissionDialog(this, "0")
                // Shown 500 ms later, unless the answer has come by then.
                handler.postDelayed({
                    permissionDialog?.show()
                }, 500)

                WTMmkvUtil.set("permissdialog_isShow", true)
            }
            PermissionRequester(this)
                .request(*phonePermissions)
                .subscribe {
                    // Cancels the delayed show if the answer came within 500 ms. The storage
                    // request then follows the phone request whatever the result.
                    handler.removeCallbacksAndMessages(null)
                    permissionDialog?.dismiss()
                    checkAndRequestPermission2()
                }

        } else {
            next()
        }
    }

    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission2() {
        // Same pattern as the phone step, with its own show-once flag.
        if (!WTMmkvUtil.getBoolean("permissdialog_isShow1")) {
            permissionDialog = PermissionDialog(this, "1")
            handler.postDelayed({
                permissionDialog?.show()
            }, 500)
            WTMmkvUtil.set("permissdialog_isShow1", true)
        }
        PermissionRequester(this)
            .request(*storagePermissions)
            .subscribe {
                handler.removeCallbacksAndMessages(null)
                permissionDialog?.dismiss()

                // Both outcomes go on to next(), so a denied storage permission does not stop
                // startup.
                if (it.granted) {
                    next()
                } else {
                    next()
                }
            }
    }

    /**
     * 用户协议列表
     */
    private fun getAgreementList() {
        // Runs on IO in a scope not tied to the activity and writes only to storage. Any
        // exception, including a network failure, is swallowed, and startup does not wait on it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = KKRetrofitClient(2).service.getAgreementConfig()
                if (response.code == 200 && response.data != null) {
                    //返回信息成功
                    for (bean in response.data!!) {
                        // Each protocolType maps to one storage key. Null beans and other types
                        // are ignored, and a later entry of the same type overwrites an earlier
                        // one.
                        if (bean != null && bean.protocolType?.toInt() == 1) {
                            WTMmkvUtil.set("privacy_agreement", bean.protocolUrl)
                        }
                        if (bean != null && bean.protocolType?.toInt() == 2) {
                            WTMmkvUtil.set("user_agreement", bean.protocolUrl)
                        }
                        if (bean != null && bean.protocolType?.toInt() == 7) {
                            WTMmkvUtil.set("sdk_list_agreement", bean.protocolUrl)
                        }
                        if (bean != null && bean.protocolType?.toInt() == 8) {
                            WTMmkvUtil.set("detailed_list_agreement", bean.protocolUrl)
                        }
                    }
                }

            }catch (e:Exception){

            }

        }
    }


    fun next() {
        permissionDialog?.dismiss()
        setReportAndBj()


        index = intent.getIntExtra("index", 0)
        //延时开始
        mHandler.postDelayed(mGoMainTask, 5000)
        YSky.deviceYActive()
        // If config finished first, the decision is made here and the 5 s timer is replaced by a 3
        // s one. Otherwise isLoaSplash is set and getAllConfigFinish replaces the timer later.
        if (isGetLASwitch == true) {
            isLoaSplash = false
            //获取开屏开关
            if (YSky.getYIsShow() && YSky.isYTagApp()) {
                loadSplash()
            } else {
                //避免停留时间过长导致连续调用此方法
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 3000)
            }

        } else {
            isLoaSplash = true
        }
    }

    private fun loadSplash() {
        //避免停留时间过长导致连续调用此方法
        mHandler.removeCallbacks(mGoMainTask)
        mHandler.postDelayed(mGoMainTask, 3000)
    }


    /**
     * 请求定位
     */
    private fun requestLocation() {
        // The observer is attached before location starts, so the first result reaches it.
        WTLocationUtils.getInstance().observer = observer
        WTLocationUtils.getInstance().startLocation()
    }

    private fun setReportAndBj() {
        // Writes the report file only when it is absent and YSky.isYMarker() is true, so repeat
        // launches skip it.
        if (!YSky.isYBjFileExistx()) {
            if (YSky.isYMarker()) {
                //写报告本地文件
                YSky.writeYBjFilex(this)
            }
        }
    }


    /**
     * 观察者 实时监听定位获取情况
     */
    @SuppressLint("CheckResult")
    private val observer =
        Observer { o, arg ->
            //开启定位成功或失败
            val city = (o as WTLocationUtils).city
            // State 1 counts as success only if WTCityUtils.updateLocation also returns 1; any
            // other state sets isLocation to false.
            isLocation = when (city.state) {
                1 -> {
                    WTCityUtils.updateLocation(city) == 1
                }
                else -> {
                    false
                }
            }
        }
    private var isLocation: Boolean? = false


    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending dialog shows and the home jump, so neither runs against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacks(mGoMainTask)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed, so the splash cannot be left with the back key; other keys get the
        // default handling.
        return if (event?.keyCode == KeyEvent.KEYCODE_BACK) true else super.onKeyDown(keyCode, event)
    }

    //埋点
    fun initApplog() {
        //初始化AppLog
        val config = AppLogConfig(
            "YOUR_APPLOG_APP_ID",
            WTChannelUtil.getChannel(this)
        )
        config.setLogLevel(0)
        // Auto start and the auto active state are set before init, so they take effect from the
        // init call below.
        AppLogManager.setAutoActiveStateEnable(true)
        config.setAutoStart(true)
        AppLogManager.init(
            MyApplication.getContext(),
            config
        )
    }

    private fun getZMAllConfig1() {
        // Mirror of getZMAllConfig for channels without "lm", called from
        // checkAndRequestPermission.
        if (!WTChannelUtil.getChannel(this).contains("lm")) {
            YSky.reqYFirstSerConfig(object : YOkCallBack {
                override fun finish() {
                    getAllConfigFinish()
                    initZMSplsh()
                }
            }, Build.VERSION.SDK_INT >= 31)
        }
    }

    private fun getAllConfigFinish() {
        isGetLASwitch = true
        // Only when next() has already run is the delay decided here; otherwise next() decides it
        // later using isGetLASwitch.
        if (isLoaSplash == true) {
            if (YSky.getYIsShow() && YSky.isYTagApp()) {
                loadSplash()
            } else {
                //避免停留时间过长导致连续调用此方法
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 3000)
            }
        }
    }

    fun openHome(index: Int) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("tag", "splash")
        intent.putExtra("index", index)
        intent.putExtra("fromTag", 1)
        // CLEAR_TOP together with finish() below means the splash is not left under MainActivity;
        // the "tag" and "fromTag" extras mark the launch as coming from the splash.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }
}
