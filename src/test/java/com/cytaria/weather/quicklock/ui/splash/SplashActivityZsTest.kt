/*
 * Drives SplashActivityZs under Robolectric through its agreement dialog, permission requests,
 * channel-dependent setup and agreement-list fetch. Helpers set the CHANNEL meta-data that
 * WTChannelUtil reads, start the splash with index 2, press dialog buttons, answer permission
 * requests in the order the splash makes them, and check the hop to MainActivity.
 */
package com.cytaria.weather.quicklock.ui.splash

import android.app.Activity
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.KeyEvent
import com.base.privacy.agreement.state.AgreementState
import com.cytaria.weather.quicklock.api.KKRetrofitClient
import com.cytaria.weather.quicklock.ui.MainActivity
import com.cytaria.weather.quicklock.util.WTMmkvUtil
import com.talrevo.dst.ZMReceiver
import com.talrevo.dst.ZMService
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityZsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The framework's permission request travels as an activity for result, and these NAMES and
     * RESULTS extras carry the asked permissions and their answers back.
     */
    private val extra = "android.content.pm.extra.REQUEST_PERMISSIONS_"

    /**
     * This edits the installed package's meta-data in place, so it must run before start for the
     * splash to see the channel.
     */
    private fun channel(name: String) = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        .applicationInfo!!.metaData.putString("CHANNEL", name)

    private fun start() = Robolectric.buildActivity(SplashActivityZs::class.java, Intent().putExtra("index", 2)).setup().get()

    private fun click(button: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        // idle runs the work the click posted to the paused main looper before the test inspects
        // the outcome.
        shadowOf(getMainLooper()).idle()
    }

    // Answers the pending permission request.
    private fun answer(activity: Activity, granted: Boolean) {
        // Each call takes the next recorded request, so answers pair with requests in the order
        // they were made.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val names = request.getStringArrayExtra(extra + "NAMES")!!
        // Each name gets 0 (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED).
        val data = Intent().putExtra(extra + "NAMES", names).putExtra(extra + "RESULTS", IntArray(names.size) { if (granted) 0 else -1 })
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data)
    }

    private fun assertHomeOpens(activity: Activity) {
        // Three seconds of looper time covers the splash's delayed move to home.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // The home intent must carry tag "splash", the index 2 passed at start, and fromTag 1.
        assertEquals(listOf("splash", 2, 1), listOf(home.getStringExtra("tag"), home.getIntExtra("index", 0), home.getIntExtra("fromTag", 0)))
        assertNotEquals(0, home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun agreeingAsksPermissionsSetsUpSdksAndOpensHome() {
        val activity = start()
        click(BUTTON_POSITIVE)
        answer(activity, true)
        // Denying the second request still leads home.
        answer(activity, false)
        assertHomeOpens(activity)
        assertFalse(ShadowDialog.getShownDialogs().any { it is PermissionDialog && it.isShowing })
        // On the default channel, the ZM receiver is registered and ZMService is started.
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is ZMReceiver })
        assertEquals(ZMService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun lmChannelSetsUpNoSdk() {
        channel("lm")
        val activity = start()
        click(BUTTON_POSITIVE)
        answer(activity, true)
        answer(activity, true)
        assertHomeOpens(activity)
        // On the lm channel, no receiver is registered and no service is started.
        assertTrue(shadowOf(app).registeredReceivers.isEmpty())
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun decliningClosesTheSplash() {
        val activity = start()
        click(BUTTON_NEGATIVE)
        // Even after five seconds of looper time, declining only finishes the splash and opens
        // nothing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun vivoAsksForNothing() {
        channel("vivo")
        val activity = start()
        click(BUTTON_POSITIVE)
        // With the vivo channel, agreeing starts no permission request at all.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertHomeOpens(activity)
    }

    @Test
    fun agreedWithin48HoursAsksForNothingAndBackIsConsumed() {
        AgreementState.setAgreed(true)
        // The agreement flag and a permission time of now are both stored before start, so neither
        // the dialog nor any request appears.
        WTMmkvUtil.setLong("permission", System.currentTimeMillis())
        val activity = start()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        // A true result means Back is swallowed while the splash waits to go home.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertHomeOpens(activity)
    }

    // Serves the body to a new splash's agreement-list request.
    private fun fetch(server: MockWebServer, body: String) {
        server.enqueue(MockResponse().setBody(body))
        start()
        // takeRequest blocks until the splash's call reaches the server, so this splash is the one
        // that got the enqueued body.
        server.takeRequest()
    }

    @Test
    fun agreementListStoresKnownTypesAndKeepsThemOnError() = MockWebServer().use { server ->
        KKRetrofitClient.hosts[2] = server.url("/").toString()
        // Types 1, 2, 7 and 8 fill the privacy, user, SDK-list and detailed-list keys, while type
        // 3 and the null element must be skipped.
        fetch(server, """{"code":200,"data":[{"protocolType":"1","protocolUrl":"p"},{"protocolType":"2","protocolUrl":"u"},
            {"protocolType":"7","protocolUrl":"s"},null,{"protocolType":"3","protocolUrl":"x"},{"protocolType":"8","protocolUrl":"d"}]}""")
        // This polls up to 50 times at 100 ms for the last key, because the stores land off the
        // test thread.
        repeat(50) { if (WTMmkvUtil.getString("detailed_list_agreement") == null) Thread.sleep(100) }
        val keys = listOf("privacy_agreement", "user_agreement", "sdk_list_agreement", "detailed_list_agreement")
        assertEquals(listOf("p", "u", "s", "d"), keys.map { WTMmkvUtil.getString(it) })
        // No key at all may hold the type-3 URL.
        assertFalse(app.getSharedPreferences("mmkv", 0).all.containsValue("x"))
        // A code of 500 must leave the stored URLs untouched; the fixed sleep gives that fetch
        // time to finish before the check.
        fetch(server, """{"code":500,"data":[{"protocolType":"1","protocolUrl":"new"}]}""")
        Thread.sleep(1000)
        assertEquals("p", WTMmkvUtil.getString("privacy_agreement"))
    }
}
