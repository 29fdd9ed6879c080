/*
 * Single-method callback that receives one value of type T and returns nothing.
 */
package cn.altelio.deliver.callback;

public interface ValueAction<T> {
    void accept(T t);
}
