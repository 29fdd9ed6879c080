/*
 * Flat record of a company's approval, registration, status, invoicing and contact details, with
 * its users attached as UserProfile entries. Every field is public and the class runs no code.
 */
package cn.altelio.deliver.model2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompanyInfo implements Serializable {

    public String approveTime;
    public String approveUserCode;
    public String approveUserName;
    public String businessType;
    public String businessTypeName;
    public String companyCode;
    public String companyName;
    public String companyStatus;
    public String companyStatusName;
    public String companyType;
    public String contactPerson;
    public String corporationName;
    public String createDate;
    public String createUserCode;
    public String fax;
    public String invoiceAddr;
    public String invoiceBankAccount;
    public String invoiceBankName;
    public String invoiceTele;
    public String invoiceTitle;
    public String licenseType;
    /**
     * Raw List with no element type, so its entries come back as Object.
     */
    public List list;
    public String officeAddress;

    public String regAddrCity;//市
    public String regAddrCountrt;//国家
    public String regAddrDetail;//具体地址
    public String regAddrDistrict;//区
    public String regAddrProvince;//省

    public String remark;
    public String taxNum;
    public String telephone;
    public String zipCode;
    /**
     * Users belonging to this company; the list is null until assigned.
     */
    public ArrayList<UserProfile> user;

}
