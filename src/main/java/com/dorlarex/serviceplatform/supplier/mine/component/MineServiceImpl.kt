/*
 * Implements MineService by starting PermissionManagerActivity through an explicit intent built on
 * the caller's context, with no extras.
 */
package com.dorlarex.serviceplatform.supplier.mine.component

import android.content.Context
import android.content.Intent

import com.dorlarex.serviceplatform.supplier.mine.activity.PermissionManagerActivity
import com.dorlarex.serviceplatform.supplier.service.mine.MineService

class MineServiceImpl : MineService {

    override fun startPermissionManagerActivity(context: Context) {
        context.startActivity(Intent(context, PermissionManagerActivity::class.java))
    }
}
