/*
 * Runnable built through create that calls ScanerActivity.resumeScanning each time it runs.
 */
package cn.altelio.deliver.activity;

final class ScanRunnable implements Runnable {
  private final ScanerActivity activity;

  private ScanRunnable(ScanerActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(ScanerActivity activity) {
    return new ScanRunnable(activity);
  }

  @Override
  public void run() {
    activity.resumeScanning();
  }
}
