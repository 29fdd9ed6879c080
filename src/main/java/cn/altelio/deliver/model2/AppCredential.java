/*
 * Response carrying an app id and private key; its inherited content field is typed as
 * AppCredential itself. toString prints both fields.
 */
package cn.altelio.deliver.model2;

public class AppCredential extends BaseResponse<AppCredential> {

    public long appId;
    public String privateKey;

    public AppCredential(long appId, String privateKey) {
        this.appId = appId;
        this.privateKey = privateKey;
    }

    @Override
    public String toString() {
        return "FirstHandData{" +
                "appId=" + appId +
                ", privateKey='" + privateKey + '\'' +
                '}';
    }
}
