/*
 * Flat user account record with codes, contact and identity details, status, type, and audit
 * fields for creation and modification. It appears in CompanyInfo's user list and in
 * CompanyResponse; guid is the only int field.
 */
package cn.altelio.deliver.model2;

import java.io.Serializable;

public class UserProfile implements Serializable {

    public String businessUserCode;
    public String createDate;
    public String createDeptDode;
    public String createUserCode;
    public String email;
    public int guid;
    public String identityCard;
    public String isDriver;
    public String mobile;
    public String modiDate;
    public String modiDeptCode;
    public String modiUserCode;
    public String pwd;
    public String registSource;
    public String remark;
    public String ret1;
    public String userCode;
    public String userName;
    public String userStatus;
    public String userStatusName;
    public String userType;
    public String userWxId;
}
