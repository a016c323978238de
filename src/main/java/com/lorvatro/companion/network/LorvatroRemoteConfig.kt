package com.lorvatro.companion.network

import android.content.Context
import com.lorvatro.companion.R

/** Player behaviour settings (res/values/settings.xml); the application loads them with init at start-up. */
object LorvatroRemoteConfig {

    var autostart = false
        private set
    var repeat = false
        private set
    var mute = false
        private set

    fun init(context: Context) {
        val resources = context.resources
        autostart = resources.getBoolean(R.bool.remote_config_autostart)
        repeat = resources.getBoolean(R.bool.remote_config_repeat)
        mute = resources.getBoolean(R.bool.remote_config_mute)
    }
}
