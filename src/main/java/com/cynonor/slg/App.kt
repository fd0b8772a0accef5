/*
 * Application that initialises RxTool and the key-value Storage in onCreate and exposes a single
 * Retrofit ApiService. The service is built lazily on the first getApi call, with Gson for bodies
 * and RxJava call adapters so that endpoints return Observables.
 */
package com.cynonor.slg

import com.cynonor.commlib.base.BaseApplication
import com.cynonor.slg.api.ApiService
import com.cynonor.slg.config.SLGBaseUrlConfig
import com.cynonor.slg.util.Storage
import com.tamsiree.rxkit.RxTool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        RxTool.init(this)
        // storage is lateinit, so any read before this assignment throws
        // UninitializedPropertyAccessException.
        storage = Storage(this)
    }

    companion object {
        /**
         * 本地键值存储（用户信息、登录状态等）
         */
        @JvmStatic
        lateinit var storage: Storage

        /**
         * The lazy delegate builds the client once, on first use, and every later getApi returns
         * the same instance.
         */
        private val apiService: ApiService by lazy {
            Retrofit.Builder()
                .baseUrl(SLGBaseUrlConfig.SERVER_URL)
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService::class.java)
        }

        @JvmStatic
        fun getApi(): ApiService = apiService
    }
}
