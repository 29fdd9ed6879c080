/*
 * Single-method callback that takes no arguments and returns nothing when run.
 */
package cn.altelio.deliver.callback;

public interface VoidAction {

    void run();
}
