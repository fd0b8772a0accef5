package com.cynonor.commlib.base

import android.app.Application

/** The running application, as BaseApplication.getApp(). */
fun getApp(): Application = BaseApplication.getApp()
