/*
 * Shared, stateless SoundPool listener that passes every load-complete callback, with its sample
 * id and status, to the static ScanerActivity.onSoundLoadComplete.
 */
package cn.altelio.deliver.activity;

import android.media.SoundPool;

final class ScanSoundLoadListener implements SoundPool.OnLoadCompleteListener {
  private static final ScanSoundLoadListener INSTANCE = new ScanSoundLoadListener();

  private ScanSoundLoadListener() {
  }

  public static SoundPool.OnLoadCompleteListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
    ScanerActivity.onSoundLoadComplete(soundPool, sampleId, status);
  }
}
