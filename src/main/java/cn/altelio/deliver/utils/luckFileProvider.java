/*
 * Subclasses the support FileProvider and adds no behaviour.
 */
package cn.altelio.deliver.utils;

import android.support.v4.content.FileProvider;

public class luckFileProvider extends FileProvider {
}
