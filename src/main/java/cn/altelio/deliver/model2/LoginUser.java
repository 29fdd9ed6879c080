/*
 * Basic account details of the logged-in user; isRecover starts false.
 */
package cn.altelio.deliver.model2;

import java.io.Serializable;

public class LoginUser implements Serializable {
    public String id;
    public String userPhone;
    public String userPic;
    public String userName;
    public String realName;


    public boolean isRecover = false;

}
