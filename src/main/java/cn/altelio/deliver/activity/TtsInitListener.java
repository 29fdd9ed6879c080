/*
 * Handles the text-to-speech engine's init result: on SUCCESS it sets Chinese as the language and
 * stores the setLanguage return code in activity.ttsStatus; any other status shows a short toast.
 */
package cn.altelio.deliver.activity;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

class TtsInitListener implements TextToSpeech.OnInitListener {
  final BugActivity activity;

  TtsInitListener(BugActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInit(int status) {
    if (status == TextToSpeech.SUCCESS) {
      activity.ttsStatus = activity.tts.setLanguage(Locale.CHINESE);
    } else {
      Toast.makeText(activity.getApplicationContext(), "Language not available for your country!", Toast.LENGTH_SHORT).show();
    }
  }
}
