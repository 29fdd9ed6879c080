/*
 * Returns its argument unchanged, or throws a NullPointerException with no message when the
 * argument is null.
 */
package cn.altelio.deliver.utils;

/**
 * 空值异常检查
 */

public class Preconditions {
    public static <T> T checkNotNull(T arg){
        if(arg==null){
            throw new NullPointerException();
        }
        return arg;
    }
}
