package com.cynonor.slg.util

import android.os.CountDownTimer

/**
 * 倒计时（发送验证码按钮），子类实现 onTick / onFinish
 */
abstract class TimerTick(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval)
