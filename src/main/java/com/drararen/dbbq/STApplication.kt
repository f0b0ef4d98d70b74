/*
 * Starts MMKV before F.init, which needs the default MMKV store during setup.
 */
package com.drararen.dbbq

import android.content.Context

import com.tencent.mmkv.MMKV

import emmo.app.common.ELApplication

class STApplication : ELApplication() {
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        F.init(this)
    }
}
