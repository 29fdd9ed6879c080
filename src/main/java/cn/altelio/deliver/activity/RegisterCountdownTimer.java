/*
 * Countdown for the verification-code button. Each tick writes the remaining seconds into the
 * button text and restyles the button. When the countdown finishes,
 * RegisterActivity.resetVerificationButton is called.
 */
package cn.altelio.deliver.activity;

import android.os.CountDownTimer;

import cn.altelio.deliver.R;

import java.text.SimpleDateFormat;
import java.util.Date;

class RegisterCountdownTimer extends CountDownTimer {

  SimpleDateFormat formatter;
  String formattedSeconds;
  Date date;
  final RegisterActivity activity;

  public RegisterCountdownTimer(RegisterActivity activity, long millisInFuture,
      long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
    //进行倒计时时间初始化
    date = new Date(millisInFuture);
    //定义时间显示格式
    formatter = new SimpleDateFormat("ss");
  }

  @Override
  public void onFinish() {
    activity.resetVerificationButton();
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // The same Date and formatter are reused on every tick. With the pattern "ss", 45000 ms
    // remaining formats as "45", so the button reads 重新获取（45）.
    date.setTime(millisUntilFinished);
    formattedSeconds = formatter.format(date);

    activity.verificationCodeButton.setText("重新获取（" + formattedSeconds + "）");
    activity.verificationCodeButton.setTextColor(activity.context.getResources().getColor(R.color.whiter_color));
    activity.verificationCodeButton.setBackgroundColor(activity.context.getResources().getColor(R.color.bg_color));
  }
}
