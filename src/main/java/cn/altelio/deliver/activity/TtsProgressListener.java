/*
 * Progress callbacks for BugActivity's text-to-speech engine: start, done and error each log a
 * fixed message, and all three ignore the utterance id.
 */
package cn.altelio.deliver.activity;

import android.speech.tts.UtteranceProgressListener;

import cn.altelio.deliver.utils.LogUtils;

class TtsProgressListener extends UtteranceProgressListener {
  final BugActivity activity;

  TtsProgressListener(BugActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart(String utteranceId) {
    LogUtils.log("语音播放开始");
  }

  @Override
  public void onDone(String utteranceId) {
    LogUtils.log("语音播放完成");
  }

  @Override
  public void onError(String utteranceId) {
    LogUtils.log("onError");
  }
}
