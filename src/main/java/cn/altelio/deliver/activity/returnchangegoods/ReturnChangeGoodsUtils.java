/*
 * Empty public class; it declares no fields, constructors or methods.
 */
package cn.altelio.deliver.activity.returnchangegoods;

public class ReturnChangeGoodsUtils {

}
