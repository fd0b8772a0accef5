// Stand-in for RxTool's RxDataTool (com.tamsiree.rxkit): masks the middle four digits of a phone number.
package com.tamsiree.rxkit;

public class RxDataTool {

    public static String hideMobilePhone4(String mobile) {
        if (mobile.length() != 11) {
            return "手机号码不正确";
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
