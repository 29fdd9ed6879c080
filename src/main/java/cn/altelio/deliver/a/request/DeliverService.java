/*
 * Builds the deliverer app's server requests as Rx Observables, in two styles. Session calls put
 * their fields into a single-quoted body with buildJsonBody and sign it with buildSign over the
 * date part of the request time, the body, a key and the time part. They wrap time, sign and body
 * with buildRequestMap, send them with the stored session and check the reply with
 * SessionCheckFunc, which may log the user out. The handshake signs with SIGN_KEY and the other
 * session calls with the stored privateKey. Account calls send a plain, unsigned field map and
 * only log the reply through ResultLogFunc.
 */
package cn.altelio.deliver.a.request;

import android.util.Base64;

import cn.altelio.deliver.api.net.BaseApi;
import cn.altelio.deliver.api.net.Md5Util;
import cn.altelio.deliver.api.net.ResultLogFunc;
import cn.altelio.deliver.api.net.SessionCheckFunc;
import cn.altelio.deliver.model2.AppCredential;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.CarrierScore;
import cn.altelio.deliver.model2.CompanyResponse;
import cn.altelio.deliver.model2.CourierStats;
import cn.altelio.deliver.model2.DataResponse;
import cn.altelio.deliver.model2.LoginResult;
import cn.altelio.deliver.model2.NoticeListResult;
import cn.altelio.deliver.model2.SignInData;
import cn.altelio.deliver.model2.SimpleDataResponse;
import cn.altelio.deliver.model2.Warehouse;
import cn.altelio.deliver.model2.WarehouseStatusResult;
import cn.altelio.deliver.model.order.UploadImageData;
import cn.altelio.deliver.utils.AppConfig;
import cn.altelio.deliver.utils.DateUtils;
import cn.altelio.deliver.utils.LogUtils;

import rx.Observable;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DeliverService extends BaseApi {

    //获取签名信息
    public Observable<BaseResponse<AppCredential>> getSignInfo() {
        // The split on the single space puts the date part in reqData[0] and the time part in
        // reqData[1]. A time string without a space would make reqData[1] throw
        // ArrayIndexOutOfBoundsException. The signature covers date, body, key and time in that
        // order, so changing any part or the order changes it.
        String reqTime = DateUtils.getCurrentDateTime();
        String[] reqData = reqTime.split(" ");
        String bodyString = buildJsonBody("appType", clientType);
        // Signs with the fixed SIGN_KEY instead of privateKey, because the private key is what
        // decryptKey later recovers from this handshake's reply.
        String signInfo = buildSign(reqData[0], bodyString, SIGN_KEY, reqData[1]);
        return getApiService().firstHand(
                buildRequestMap(
                        reqTime, signInfo, bodyString

                )
        )
                .map(new SessionCheckFunc(this));
    }

    //解密握手返回的私钥: Base64 解码后做 AES/ECB/PKCS5Padding 解密, 密钥为 SIGN_KEY 的 MD5 摘要
    public static String decryptKey(String privateKey) {
        try {
            // The AES key is the 16-byte MD5 digest of SIGN_KEY's UTF-8 bytes, which gives
            // AES-128. Cipher, key and padding failures are rethrown unchecked as
            // IllegalStateException. Malformed Base64 fails inside Base64.decode with
            // IllegalArgumentException, which this catch does not cover.
            byte[] key = MessageDigest.getInstance("MD5").digest(SIGN_KEY.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(privateKey, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("decryptKey failed", e);
        }
    }

    //退出登入
    public Observable<BaseResponse<Object>> logOut() {
        String reqTime = DateUtils.getCurrentDateTime();
        String[] reqData = reqTime.split(" ");
        // The user id comes from the login snapshot taken when this service was built or last
        // refreshed, not from the session store at call time.
        String bodyString = buildJsonBody("userId", userInfo.id);
        String signInfo = buildSign(reqData[0], bodyString, privateKey, reqData[1]);

        return getApiService().logOut(session, buildRequestMap(reqTime, signInfo, bodyString))
                .map(new SessionCheckFunc(this));
    }

    //获取仓库信息
    public Observable<BaseResponse<WarehouseStatusResult>> getWarehouseInfo(String userId, String whId) {
        String reqTime = DateUtils.getCurrentDateTime();
        String[] reqData = reqTime.split(" ");
        String bodyString = buildJsonBody("userId", userId,"whId", whId);
        String signInfo = buildSign(reqData[0], bodyString, privateKey, reqData[1]);

        // Same body as getWarehouseInfoById and the same endpoint, but sent with the stored
        // session.
        return getApiService().queryMyStatus(session, buildRequestMap(reqTime, signInfo, bodyString))
                .map(new SessionCheckFunc(this))
                .map(new SessionCheckFunc(this));
    }

    //获取仓库信息
    public Observable<BaseResponse<WarehouseStatusResult>> getWarehouseInfoById(String userId, String whId, String mySession) {
        String reqTime = DateUtils.getCurrentDateTime();
        String[] reqData = reqTime.split(" ");
        String bodyString = buildJsonBody("userId", userId,"whId", whId);
        String signInfo = buildSign(reqData[0], bodyString, privateKey, reqData[1]);

        // Sends the caller's session instead of the stored one, while still signing with the
        // stored privateKey.
        return getApiService().queryMyStatus(mySession, buildRequestMap(reqTime, signInfo, bodyString))
                .map(new SessionCheckFunc(this))
                .map(new SessionCheckFunc(this));
    }

    //获取配送员汇总
    public Observable<BaseResponse<CourierStats>> getOrderSummary(String userId, String whId) {
        String reqTime = DateUtils.getCurrentDateTime();
        String[] reqData = reqTime.split(" ");
        String bodyString = buildJsonBody("userId", userId,"whId", whId);
        String signInfo = buildSign(reqData[0], bodyString, privateKey, reqData[1]);

        return getApiService().queryMyInfo(session, buildRequestMap(reqTime, signInfo, bodyString))
                .map(new SessionCheckFunc(this));
    }

    public Observable<BaseResponse<List<Warehouse>>> getWarehouseList() {
        String reqTime = DateUtils.getCurrentDateTime();
        String[] reqData = reqTime.split(" ");
        String bodyString = buildJsonBody("userId", userInfo.id);
        String signInfo = buildSign(reqData[0], bodyString, privateKey, reqData[1]);

        return getApiService().queryWarehouses(session, buildRequestMap(reqTime, signInfo, bodyString))
                .map(new SessionCheckFunc(this));
    }

    //切换仓库
    public Observable<BaseResponse> switchWarehouse(String targetWhId) {
        String reqTime = DateUtils.getCurrentDateTime();
        String[] reqData = reqTime.split(" ");
        // The current warehouse is read from AppConfig.whId when the call is made. The key order
        // userId, whId, targetWhId fixes the body text and therefore the signature.
        String bodyString = buildJsonBody("userId", userInfo.id,"whId", AppConfig.whId,"targetWhId", targetWhId);
        String signInfo = buildSign(reqData[0], bodyString, privateKey, reqData[1]);

        return getApiService().changeWarehouse(session, buildRequestMap(reqTime, signInfo, bodyString))
                .map(new SessionCheckFunc(this));
    }

    //获取配送通知
    public Observable<BaseResponse<NoticeListResult>> getDeliveryNotices() {
        String reqTime = DateUtils.getCurrentDateTime();
        String[] reqData = reqTime.split(" ");
        // AppConfig.whId is read at call time, unlike userInfo, which stays as it was at the last
        // refresh.
        String bodyString = buildJsonBody("userId", userInfo.id,"whId", AppConfig.whId);
        String signInfo = buildSign(reqData[0], bodyString, privateKey, reqData[1]);

        return getApiService().queryTmsAppTask(session, buildRequestMap(reqTime, signInfo, bodyString))
                .map(new SessionCheckFunc(this));
    }

    //修改密码接口
    public Observable<BaseResponse<LoginResult>> changePassword(String userId, String whId, String oldPwd, String newPwd) {
        String reqTime = DateUtils.getCurrentDateTime();
        String[] reqData = reqTime.split(" ");
        // The passwords go into the body as given, unhashed, unlike login and register, which send
        // MD5 hex.
        String bodyString = buildJsonBody("userId", userId,"whId", whId,"oldPwd", oldPwd,"newPwd", newPwd,
                "appId", appId);
        String signInfo = buildSign(reqData[0], bodyString, privateKey, reqData[1]);

        return getApiService().changePassword(session, buildRequestMap(reqTime, signInfo, bodyString))
                .map(new SessionCheckFunc(this));
    }

    //客户评分总览 1   准点配送排行 2     平均送货时长排行 3
    public Observable<BaseResponse<ArrayList<CarrierScore>>> getScoreRanking(String userId, String whId, String timeRange,String type) {
        // The body and signature are built once and shared by whichever branch runs, so type is
        // never part of the signed body. Only the exact strings "1", "2" and "3" pick their
        // endpoints. Any other value, including null, falls to the customer score endpoint,
        // because each test calls equals on the literal.
        String reqTime = DateUtils.getCurrentDateTime();
        String[] reqData = reqTime.split(" ");
        String bodyString = buildJsonBody("userId", userId,"whId", whId,"timeRange", timeRange);
        String signInfo = buildSign(reqData[0], bodyString, privateKey, reqData[1]);
        //1为客户评分 2为准点率   3 为平均时长
        return "1".equals(type)? getApiService().queryCustomerScoreRank(session, buildRequestMap(reqTime, signInfo, bodyString))
                .map(new SessionCheckFunc(this)):"2".equals(type)? getApiService().queryOnTimeRateRank(session, buildRequestMap(reqTime, signInfo, bodyString))
                .map(new SessionCheckFunc(this)):"3".equals(type)?getApiService().queryAvgDeliveryTimeRank(session, buildRequestMap(reqTime, signInfo, bodyString))
                .map(new SessionCheckFunc(this)):
               getApiService().queryCustomerScoreRank(session, buildRequestMap(reqTime, signInfo, bodyString))
                .map(new SessionCheckFunc(this));
    }

    //考勤记录接口
    public Observable<BaseResponse> recordAttendance(String longitude, String latitude, String attendanceStatus) {
        String reqTime = DateUtils.getCurrentDateTime();
        String[] reqData = reqTime.split(" ");
        // Coordinates and status are passed through as strings without any parsing or range check.
        String bodyString = buildJsonBody("userId", userInfo.id,"whId", AppConfig.whId,"longitude", longitude,
                "latitude",latitude,"attendanceStatus",attendanceStatus);
        String signInfo = buildSign(reqData[0], bodyString, privateKey, reqData[1]);

        return getApiService().changeAttendanceStatus(session, buildRequestMap(reqTime, signInfo, bodyString))
                .map(new SessionCheckFunc(this));
    }

    //已完成统计接口
    public Observable<BaseResponse<CourierStats>> getStatistics( String userId, String whId,String timeRange) {
        String reqTime = DateUtils.getCurrentDateTime();
        String[] reqData = reqTime.split(" ");
        String bodyString = buildJsonBody("userId", userId,"whId", whId,"timeRange",timeRange);
        String signInfo = buildSign(reqData[0], bodyString, privateKey, reqData[1]);

        return getApiService().queryMyHistory(session, buildRequestMap(reqTime, signInfo, bodyString))
                .map(new SessionCheckFunc(this));
    }

    //签到和历史接口
    public Observable<BaseResponse<SignInData>> getAttendanceRecords(String userId, String whId,String startTime,String endTime) {
        String reqTime = DateUtils.getCurrentDateTime();
        String[] reqData = reqTime.split(" ");
        String bodyString = buildJsonBody("userId", userId,"whId", whId,"startTime",startTime,"endTime",endTime);
        String signInfo = buildSign(reqData[0], bodyString, privateKey, reqData[1]);

        return getApiService().queryMyAttendanceInfo(session, buildRequestMap(reqTime, signInfo, bodyString))
                .map(new SessionCheckFunc(this));
    }

    //获取验证码
    public Observable<DataResponse<SimpleDataResponse>> requestSmsCode(String phone) {
        // Carries no time, sign or session. ResultLogFunc returns the reply unchanged, so the
        // subscriber must check its result itself.
        Map<String, String> bodyString = new HashMap<>();
        bodyString.put("mobile", phone);
        return getApiService().sendSms(bodyString)
                .map(new ResultLogFunc(this));
    }

    //登录接口
    public Observable<DataResponse<CompanyResponse>> login(String userName, String psw) {
        Map<String, String> bodyString = new HashMap<>();
        bodyString.put("userCode", userName);
        // The password is sent as the lowercase 32-character MD5 hex of its default-charset bytes,
        // never as plain text.
        bodyString.put("pwd", Md5Util.md5Hex(psw));
        bodyString.put("source", "Android");
        return getApiService().login(bodyString)
                .map(new ResultLogFunc(this));
    }

    //推出登录接口
    public Observable<DataResponse<SimpleDataResponse>> logout() {
        // Unlike logOut, sends no signed body, and its reply skips SessionCheckFunc.
        Map<String, String> bodyString = new HashMap<>();
        return getApiService().getSession()
                .map(new ResultLogFunc(this));
    }

    //注册接口
    public Observable<DataResponse<SimpleDataResponse>> register(String userCode, String pwd,String repeatPwd,String code) {
        Map<String, String> bodyString = new HashMap<>();
        bodyString.put("userCode", userCode);
        // Both passwords are hashed the same way, so equal inputs still give equal values.
        // registSource is a fixed constant.
        bodyString.put("pwd", Md5Util.md5Hex(pwd));
        bodyString.put("repeatPwd", Md5Util.md5Hex(repeatPwd));
        bodyString.put("code", code);
        bodyString.put("registSource", "30");
        return getApiService().register(bodyString)
                .map(new ResultLogFunc(this));
    }
    //找回密码接口
    public Observable<DataResponse<SimpleDataResponse>> resetPassword(String userCode, String pwd,String repeatPwd,String code) {
        Map<String, String> bodyString = new HashMap<>();
        bodyString.put("userCode", userCode);
        // Same fields and hashing as register, but sent to the registerUser endpoint.
        bodyString.put("pwd", Md5Util.md5Hex(pwd));
        bodyString.put("repeatPwd", Md5Util.md5Hex(repeatPwd));
        bodyString.put("code", code);
        bodyString.put("registSource", "30");
        return getApiService().registerUser(bodyString)
                .map(new ResultLogFunc(this));
    }

    //上传签名
    public Observable<DataResponse<UploadImageData>> uploadSignature(String transBillId, String source) {
        Map<String, String> bodyString = new HashMap<>();
        bodyString.put("transBillId",transBillId);
        // The source is wrapped in quotes and brackets, so source abc gives the file value
        // ["abc"], a one-element array written as text.
        String photo = "\"" + source + "\"";
        bodyString.put( "file","[" + photo + "]");
        LogUtils.log( "--bodyMap--" + bodyString.toString());
        return getApiService().uploadFile(bodyString)
                .map(new ResultLogFunc(this));
    }
}
