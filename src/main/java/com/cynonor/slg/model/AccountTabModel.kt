/*
 * Account tab model: getUserCount passes the token straight to the shared API from App.getApi()
 * and returns its Observable to the caller unsubscribed.
 */
package com.cynonor.slg.model

import com.cynonor.slg.App
import com.cynonor.slg.bean.base.BaseObjectBean
import com.cynonor.slg.bean.response_bean.GetUserCountBean
import com.cynonor.slg.contract.IAccountTabContract
import io.reactivex.Observable

/**
 * 账户界面Model
 */
class AccountTabModel: IAccountTabContract.Model{
    override fun getUserCount(token:String): Observable<BaseObjectBean<GetUserCountBean>>?
    {
        return App.getApi().getUserCount(token);
    }
}
