/*
 * Declares the app's HTTP calls as a Retrofit interface: each method's annotations give the verb
 * and path, and its return value is an RxJava Observable that sends the request when subscribed
 * and emits the parsed body. Most methods post form fields from a map to /urfresh/tms/app/v1/,
 * take the session cookie as an explicit Cookie header argument and answer with a BaseResponse
 * wrapper. The six login, session, SMS, registration and upload calls instead join API_BASE_PATH
 * with a relative path, take no cookie parameter and answer with a DataResponse wrapper.
 */
package cn.altelio.deliver.api.net;

import cn.altelio.deliver.model2.AppCredential;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.CarrierScore;
import cn.altelio.deliver.model2.CompanyResponse;
import cn.altelio.deliver.model2.CourierStats;
import cn.altelio.deliver.model2.DataResponse;
import cn.altelio.deliver.model2.DeliveryPageResult;
import cn.altelio.deliver.model2.DeliveryWaveData;
import cn.altelio.deliver.model2.LoginResult;
import cn.altelio.deliver.model2.NoticeListResult;
import cn.altelio.deliver.model2.PackageDetailResult;
import cn.altelio.deliver.model2.SignInData;
import cn.altelio.deliver.model2.SimpleDataResponse;
import cn.altelio.deliver.model2.SystemConfig;
import cn.altelio.deliver.model2.Warehouse;
import cn.altelio.deliver.model2.WarehouseStatusResult;
import cn.altelio.deliver.model2.WaitDeliveryPageResult;
import cn.altelio.deliver.model2.WaitDeliveryResult;
import cn.altelio.deliver.model2.WaveResult;
import cn.altelio.deliver.model.order.UploadImageData;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Because every path begins with a slash, Retrofit resolves it against the host of the base URL
 * and drops any path the base URL carries. A null cookie argument leaves the Cookie header out,
 * and the form calls need a non-null map whose keys and values are all non-null.
 */
public interface ApiService {

    /**
     * Only the DataResponse calls use this prefix; the others spell out /altelio/tms/app/v1/ in
     * full. Changing it moves only login, session, SMS, registration and upload. register and
     * registerUser both post to user/reg.
     */
    public static final String API_BASE_PATH = "/cq-web/api/v1/";

    /**
     * The only /urfresh/ call without a Cookie parameter; its data type is AppCredential.
     */
    @FormUrlEncoded
    @POST("/urfresh/tms/app/v1/firstHand")
    Observable<BaseResponse<AppCredential>> firstHand(
            @FieldMap Map<String, String> param
    );

	/**
	 * Takes the cookie as well as the form map, and its data is typed only as Object.
	 */
	@FormUrlEncoded
    @POST("/urfresh/tms/app/v1/appLogOut")
    Observable<BaseResponse<Object>> logOut(
            @Header("Cookie") String cookie,
            @FieldMap Map<String, String> param
    );

	@FormUrlEncoded
	@POST("/urfresh/tms/app/v1/my/queryMyStatus")
	Observable<BaseResponse<WarehouseStatusResult>> queryMyStatus(
			@Header("Cookie") String cookie, @FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("/urfresh/tms/app/v1/my/queryMyInfo")
    Observable<BaseResponse<CourierStats>> queryMyInfo(
    		@Header("Cookie") String cookie,
    		@FieldMap Map<String, String> param);

    /**
     * Posts to queryMyHistoryData, not queryMyHistory, and decodes into the same CourierStats type
     * as queryMyInfo.
     */
    @FormUrlEncoded
    @POST("/urfresh/tms/app/v1/my/queryMyHistoryData")
    Observable<BaseResponse<CourierStats>> queryMyHistory(
    		@Header("Cookie") String cookie,
    		@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("/urfresh/tms/app/v1/my/queryMyAttendanceInfo")
    Observable<BaseResponse<SignInData>> queryMyAttendanceInfo(
    		@Header("Cookie") String cookie,
    		@FieldMap Map<String, String> param);
    
    /**
     * The path is myWaitDeliveryPackages, outside the my/ folder used by queryMyDeliveryPackages;
     * queryWavePackages decodes into the same WaitDeliveryPageResult.
     */
    @FormUrlEncoded
    @POST("/urfresh/tms/app/v1/myWaitDeliveryPackages")
    Observable<BaseResponse<WaitDeliveryPageResult>> queryWaitDeliveryPackages(
    		@Header("Cookie") String cookie,
    		@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("/urfresh/tms/app/v1/my/queryMyDeliveryPackages")
    Observable<BaseResponse<DeliveryPageResult>> queryMyDeliveryPackages(
    		@Header("Cookie") String cookie,
    		@FieldMap Map<String, String> param);
    
    @FormUrlEncoded
    @POST("/urfresh/tms/app/v1/queryWavePackages")
    Observable<BaseResponse<WaitDeliveryPageResult>> queryWavePackages(
    		@Header("Cookie") String cookie,
    		@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("/urfresh/tms/app/v1/queryDeliveryingWave")
    Observable<BaseResponse<DeliveryWaveData>> queryDeliveryingWave(
    		@Header("Cookie") String cookie,
    		@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("/urfresh/tms/app/v1/addToDeliveryWave")
    Observable<BaseResponse<WaveResult>> addToDeliveryWave(
    		@Header("Cookie") String cookie,
    		@FieldMap Map<String, String> param);

    /**
     * Shares the WaveResult body type with addToDeliveryWave.
     */
    @FormUrlEncoded
    @POST("/urfresh/tms/app/v1/startDelivery")
    Observable<BaseResponse<WaveResult>> startDelivery(
    		@Header("Cookie") String cookie, 
    		@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("/urfresh/tms/app/v1/queryPackageDetails")
    Observable<BaseResponse<PackageDetailResult>> queryPackageDetails(
    		@Header("Cookie") String cookie, 
    		@FieldMap Map<String, String> param);

    /**
     * Same PackageDetailResult body as queryPackageDetails, reached through a different path.
     */
    @FormUrlEncoded
    @POST("/urfresh/tms/app/v1/queryPackageByMsg")
    Observable<BaseResponse<PackageDetailResult>> queryPackageByMsg(
    		@Header("Cookie") String cookie, 
    		@FieldMap Map<String, String> param);
    
    /**
     * The method names signPackage and detainPackage differ from their paths signedPackage and
     * detainedPackage; signPackage, refusePackage and detainPackage all type their data only as
     * Object, so callers get no typed payload.
     */
    @FormUrlEncoded
    @POST("/urfresh/tms/app/v1/signedPackage")
    Observable<BaseResponse<Object>> signPackage(
    		@Header("Cookie") String cookie, 
    		@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("/urfresh/tms/app/v1/refusePackage")
    Observable<BaseResponse<Object>> refusePackage(
    		@Header("Cookie") String cookie, 
    		@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("/urfresh/tms/app/v1/detainedPackage")
    Observable<BaseResponse<Object>> detainPackage(
    		@Header("Cookie") String cookie, 
    		@FieldMap Map<String, String> param);
    
    /**
     * queryWarehouses and changeWarehouse map to the short paths queryWh and my/changeWh; the
     * first yields a List of Warehouse.
     */
    @FormUrlEncoded
	@POST("/urfresh/tms/app/v1/queryWh")
	Observable<BaseResponse<List<Warehouse>>> queryWarehouses(
			@Header("Cookie") String cookie, 
			@FieldMap Map<String, String> param);

	@FormUrlEncoded
	@POST("/urfresh/tms/app/v1/my/changeWh")
	Observable<BaseResponse<Object>> changeWarehouse(
			@Header("Cookie") String cookie, 
			@FieldMap Map<String, String> param);

    @FormUrlEncoded
	@POST("/urfresh/tms/app/v1/task/tmsAppTask")
	Observable<BaseResponse<NoticeListResult>> queryTmsAppTask(
			@Header("Cookie") String cookie, 
			@FieldMap Map<String, String> param);
    
    @FormUrlEncoded
	@POST("/urfresh/tms/app/v1/getSystemConfig")
	Observable<BaseResponse<List<SystemConfig>>> getSystemConfig(
			@Header("Cookie") String cookie, 
			@FieldMap Map<String, String> param);
    
    /**
     * The only BaseResponse call whose data is typed as String.
     */
    @FormUrlEncoded
   	@POST("/urfresh/tms/app/v1/readMessage")
   	Observable<BaseResponse<String>> readMessage(
   			@Header("Cookie") String cookie, 
   			@FieldMap Map<String, String> param);
    
    /**
     * Returns a LoginResult payload rather than Object.
     */
    @FormUrlEncoded
   	@POST("/urfresh/tms/app/v1/my/changePwd")
    Observable<BaseResponse<LoginResult>> changePassword(
    		@Header("Cookie") String cookie,
			@FieldMap Map<String, String> param);


    /**
     * 员工登录
     */
    @FormUrlEncoded
    @POST(API_BASE_PATH + "user/login")
    Observable<DataResponse<CompanyResponse>> login(
            @FieldMap Map<String, String> map
    );

    /**
     * 返回登录后session有效期
     */
    @GET(API_BASE_PATH + "user/session")
    Observable<DataResponse<SimpleDataResponse>> getSession();

    /**
     *发送短信
     */
    @FormUrlEncoded
    @POST(API_BASE_PATH + "sms/send")
    Observable<DataResponse<SimpleDataResponse>> sendSms(
            @FieldMap Map<String, String> map
    );

    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST(API_BASE_PATH + "user/reg")
    Observable<DataResponse<SimpleDataResponse>> register(
            @FieldMap Map<String, String> map
    );

    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST(API_BASE_PATH + "user/reg")
    Observable<DataResponse<SimpleDataResponse>> registerUser(
            @FieldMap Map<String, String> map
    );

    /**
     * 上传文件
     */
    @FormUrlEncoded
    @POST(API_BASE_PATH + "system/fileUpload")
    Observable<DataResponse<UploadImageData>> uploadFile(
            @FieldMap Map<String, String> map
    );

    /**
     * 根据条码重新分配员工
     */
    @FormUrlEncoded
    @POST("/urfresh/tms/app/v1/allocPackageByScan")
    Observable<BaseResponse<WaitDeliveryResult>> allocPackageByScan(
    		@Header("Cookie") String cookie, 
    		@FieldMap Map<String, String> param);
    
    /**
     * 确认分配包裹
     */
    @FormUrlEncoded
    @POST("/urfresh/tms/app/v1/confirmAllocPackage")
    Observable<BaseResponse<WaitDeliveryResult>> confirmAllocPackage(
    		@Header("Cookie") String cookie, 
    		@FieldMap Map<String, String> param);
    
    /**
     * The three rank queries share one shape, a Cookie, a field map and an ArrayList of
     * CarrierScore back, and differ only in path.
     */
    @FormUrlEncoded
    @POST("/urfresh/tms/app/v1/my/queryCustomerScoreRank")
    Observable<BaseResponse<ArrayList<CarrierScore>>> queryCustomerScoreRank(
    		@Header("Cookie") String cookie, 
			@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("/urfresh/tms/app/v1/my/queryOnTimeRateRank")
    Observable<BaseResponse<ArrayList<CarrierScore>>> queryOnTimeRateRank(
    		@Header("Cookie") String cookie, 
			@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("/urfresh/tms/app/v1/my/queryAvgDeliveryTimeRank")
    Observable<BaseResponse<ArrayList<CarrierScore>>> queryAvgDeliveryTimeRank(
    		@Header("Cookie") String cookie, 
			@FieldMap Map<String, String> param);

	/**
	 * Posts under my/ and, like the package actions, types its data only as Object.
	 */
	@FormUrlEncoded
	@POST("/urfresh/tms/app/v1/my/changeAttendanceStatus")
	Observable<BaseResponse<Object>> changeAttendanceStatus(
			@Header("Cookie") String cookie,
			@FieldMap Map<String, String> param);
}
