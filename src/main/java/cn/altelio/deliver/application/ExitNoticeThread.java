/*
 * Shows the crash-exit toast on its own thread. It prepares a Looper first, because toasts need
 * one, then loops so the toast can be shown.
 */
package cn.altelio.deliver.application;

import android.os.Looper;

import cn.altelio.deliver.utils.ToastUtils2;

class ExitNoticeThread extends Thread
{
    final CrashHandler handler;

    ExitNoticeThread(CrashHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void run()
    {
        super.run();
        Looper.prepare();
        ToastUtils2.show("很抱歉程序出现异常，即将退出");
        Looper.loop();
    }
}
