/*
 * Groups shared constants as companion-object consts nested in interfaces: EventBus message codes,
 * SDK credentials, a Bundle key and MMKV storage keys.
 */
package com.cynonor.slg.config

interface SLGConfig {
    //EventBus的常量
    interface EventBusCode{
        /**
         * The four codes are distinct values from 1000 to 1003, and a new code must not reuse any
         * of them if events are to stay distinguishable.
         */
        companion object{
            /**修改支付密码参数**/
            const val CHANGE_PAY_PASSWORD_VIEW: Int = 1003
            /**登录的code**/
            const val LOGIN_CODE = 1000
            /**刷新用户信息**/
            const val REFRESH_USERINFO = 1002
            /**TAB切换**/
            const val TAB_SELECT = 1001
        }
    }

    //SDK需要的key
    interface SDK_ID{
        /**
         * These are compile-time constants inlined into callers, so changing one requires
         * recompiling every module that uses it.
         */
        companion object {
            /**微信***/
            const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
            const val WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"
            /**QQapp_id**/
            const val QQ_APP_ID: String = "YOUR_QQ_APP_ID"
            /**qq的app_secret**/
            const val QQ_APP_SECRET: String = "YOUR_QQ_APP_SECRET"
            /**友盟的id**/
            const val YOU_MENG_APP_ID = "YOUR_YOU_MENG_APP_ID"

        }
    }

    //Bundle的key
    interface Bundle_KEY{
        /**
         * This WEB_URL is the key name URL for passing an address in a Bundle, unlike
         * SLGBaseUrlConfig.WEB_URL, which holds a URL value.
         */
        companion object {
            /**webWeb地址**/
            const val WEB_URL = "URL"
        }
    }


    //MMKV的key
    interface MMKV_KEY{
        /**
         * The key strings identify the stored values, so renaming one would leave data saved
         * earlier under the old key unreachable.
         */
        companion object{
            /**是否登录成功**/
            const val IS_LOGIN = "isLogin"
            /**是否首次登录**/
            const val IS_FIRST_LOGIN = "isFirstLogin"
            /**用户名字**/
            const val USERNAME = "username"
            /***用户uid**/
            const val USER_UID = "userUid"
            /**token**/
            const val TOKEN = "token"
            /**用户id**/
            const val USERID = "userId"
            /**头像路径**/
            const val HEAD_URL = "headUrl"
            /**手机号**/
            const val PHONE = "phone"
            /**实名认证状态**/
            const val AUTH_STATUS = "authStatus"
            /**邀请code**/
            const val INVITE_CODE = "inviteCode"

            /**详细地址**/
            const val ADDRESS = "address"
            /**地区code**/
            const val AREA = "area"
            /**生日**/
            const val BIRTHDAY = "birthday"
            /**性别**/
            const val SEX = "sex"

            /**支付密码**/
            const val PAY_PASSWORD = "payPassword"
            /**是否有支付密码**/
            const val IS_PAY_PASSWORD = "isPayPassword"

            /**
             *保存登录用户数据的bean
             */
            const val LOGIN_BEAN = "loginBean"
        }
    }

    
}
