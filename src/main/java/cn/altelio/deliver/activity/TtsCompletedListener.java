/*
 * Utterance-completion callback for BugActivity's text-to-speech engine; it only logs a fixed
 * completion message and ignores the utterance id.
 */
package cn.altelio.deliver.activity;

import android.speech.tts.TextToSpeech;

import cn.altelio.deliver.utils.LogUtils;

class TtsCompletedListener implements TextToSpeech.OnUtteranceCompletedListener {
  final BugActivity activity;

  TtsCompletedListener(BugActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onUtteranceCompleted(String utteranceId) {
    LogUtils.log("语音播放完成");
  }
}
