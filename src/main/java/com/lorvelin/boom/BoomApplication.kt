/*
 * Sets up MMKV storage, the utilcode helpers and ARouter once per process, before any activity
 * uses them.
 */
package com.lorvelin.boom

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV

class BoomApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        Utils.init(this)
        ARouter.init(this)
    }
}
