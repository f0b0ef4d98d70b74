/*
 * Opens one shared ObjectBox store in F.dbFolder, capped at 100 MB; init must run before boxStore
 * is read.
 */
package com.drararen.dbbq.util

import android.content.Context

import com.drararen.dbbq.F
import com.drararen.dbbq.model.MyObjectBox

import io.objectbox.BoxStore

import java.io.File

object ObjectBox {
    lateinit var boxStore: BoxStore
        private set

    fun init(context: Context) {
        boxStore = MyObjectBox.builder()
            .androidContext(context.applicationContext)
            .baseDirectory(File(F.dbFolder))
            .maxSizeInKByte(1024 * 100)
            .build()
    }
}
