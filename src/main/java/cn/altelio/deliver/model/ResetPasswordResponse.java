/*
 * Holds the outcome code and message of a password reset, plus the submitted user code, new
 * password, its repeat and a code. ret keeps -1 until assigned when built with the no-argument
 * constructor.
 */
package cn.altelio.deliver.model;

import java.io.Serializable;

public class ResetPasswordResponse implements Serializable{

    public int ret = -1;
    public String msg;

    public String userCode;
    public String pwd;
    public String repeatPwd;
    public String code;

    public ResetPasswordResponse() {

    }

    public ResetPasswordResponse(int ret, String msg, String userCode, String pwd, String repeatPwd, String code) {
        this.ret = ret;
        this.msg = msg;
        this.userCode = userCode;
        this.pwd = pwd;
        this.repeatPwd = repeatPwd;
        this.code = code;
    }
}
