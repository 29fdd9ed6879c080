/*
 * Holds a login outcome code and message with the submitted username and password. ret stays -1
 * when the no-argument constructor is used and nothing assigns it.
 */
package cn.altelio.deliver.model;

import java.io.Serializable;

public class LoginResponse implements Serializable {
    public int ret = -1;
    public String msg;

    public String username;
    public String password;

    public LoginResponse(){

    }

    public LoginResponse(int ret, String msg, String username, String password) {
        this.ret = ret;
        this.msg = msg;
        this.username = username;
        this.password = password;
    }
}
