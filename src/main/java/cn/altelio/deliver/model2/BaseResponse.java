/*
 * Common response envelope: success flag, result code, remark, an identifier, a verification flag
 * and code, and a content payload whose type each subclass picks through T.
 */
package cn.altelio.deliver.model2;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    /**
     * true：执行成功
     * false：执行失败
     */
    public boolean result;

    /**
     * 请求的结果代码
     */
    public String resultCode;

    /**
     * 请求执行情况描述
     */
    public String remark;

    public String origIdentifier;

    public boolean verify;
    public String  verifyCode;

    public T  content;
}
