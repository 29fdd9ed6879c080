/*
 * DataResponse whose data is a CompanyResponse, carrying a session id, company and user.
 */
package cn.altelio.deliver.model2;

public class CompanyResponse extends DataResponse<CompanyResponse> {

    public String sessionId;

    public CompanyInfo companyVo;

    public UserProfile user;

}
