// Stand-in for the runtime-permission library: asks through a headless framework Fragment.
package com.permissions.request

import android.app.Activity
import android.app.Fragment
import android.content.pm.PackageManager.PERMISSION_GRANTED

class PermissionRequester(private val activity: Activity) {
    private var permissions: Array<out String> = arrayOf()

    fun request(vararg permissions: String) = apply { this.permissions = permissions }

    // Answers once: granted only if every permission is granted.
    fun subscribe(callback: (Permission) -> Unit) {
        if (permissions.all { activity.checkSelfPermission(it) == PERMISSION_GRANTED }) return callback(Permission(true))
        val fragment = RequestFragment()
        fragment.callback = callback
        activity.fragmentManager.beginTransaction().add(fragment, null).commitNow()
        fragment.requestPermissions(permissions, 1)
    }

    class Permission(val granted: Boolean)

    class RequestFragment : Fragment() {
        var callback: ((Permission) -> Unit)? = null

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            fragmentManager.beginTransaction().remove(this).commit()
            callback?.invoke(Permission(grantResults.isNotEmpty() && grantResults.all { it == PERMISSION_GRANTED }))
        }
    }
}
