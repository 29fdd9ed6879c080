/*
 * Runnable that counts down a shared stock of 100 tickets under one ReentrantLock; threads running
 * the same instance take turns, and each sale sleeps 100 ms, logs the thread name and current
 * count, then decrements.
 */
package cn.altelio.deliver.activity;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import cn.altelio.deliver.utils.LogUtils;

class TicketSeller implements Runnable {
  final BugActivity activity;

  private Lock lock;
  private int tickets;

  TicketSeller(BugActivity activity) {
    this.activity = activity;
    lock = new ReentrantLock();
    tickets = 100;
  }

  @Override
  public void run() {
    while (true) {
      lock.lock();//加锁
      // Checking and decrementing under the same lock keeps two threads from selling the last
      // ticket twice; an interrupted sleep skips the decrement but still unlocks in finally.
      if (tickets > 0) {
        try {
          Thread.sleep(100);
          LogUtils.log(Thread.currentThread().getName() + ">>>>>>>salse>>>>>>>" + tickets);
          tickets--;
        } catch (InterruptedException e) {
          e.printStackTrace();
        } finally {
          lock.unlock();//解锁
        }
      } else {
        // Sold out: release the lock for the other threads and stop.
        lock.unlock();
        break;
      }
    }
  }
}
