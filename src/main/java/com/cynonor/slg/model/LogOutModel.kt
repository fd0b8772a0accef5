/*
 * Logout model that passes a possibly null token to the API's logout call and returns its
 * Observable.
 */
package com.cynonor.slg.model

import com.cynonor.slg.App
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.mvp.contract.ILogOutContract
import io.reactivex.Observable

class LogOutModel:ILogOutContract.Model {
    override fun logout(token:String?): Observable<BaseObjectBean<Any>>? {
        return App.getApi().logout(token);
    }
}
