// Stand-in for Alipay's PayTask (com.alipay.sdk.app.PayTask), billing: no payment is ever made here, so
// payV2 answers with resultStatus "6001" (not paid). Only a test may set resultStatus; app code never does.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * orderInfo and isShowPayLoading are ignored; Alipay's payV2 submits orderInfo for payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
