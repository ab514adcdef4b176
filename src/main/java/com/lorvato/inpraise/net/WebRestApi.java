/*
 * Declares the app's HTTP endpoints for Retrofit, which turns each method into a Call that the
 * caller must execute or enqueue before anything is sent. Nearly all are form-encoded POSTs:
 * @Field arguments and @FieldMap entries become form fields, and calls that change data also take
 * a caller-supplied authorization header value. Relative paths are resolved against the Retrofit
 * base URL, while the two that start with a slash, passAllTask and upload, replace any path part
 * of that base. Several methods share one path and differ only in the model the reply is parsed
 * into, such as infopay and infopayWeicin on pay/infopay.
 */
package com.lorvato.inpraise.net;

import com.lorvato.inpraise.activity.model.BaseModel;
import com.lorvato.inpraise.activity.model.BetNewAppVersionModel;
import com.lorvato.inpraise.activity.model.CodeInfoBean;
import com.lorvato.inpraise.activity.model.InfopayModel;
import com.lorvato.inpraise.activity.model.InfopayWeicinModel;
import com.lorvato.inpraise.activity.model.LoginModel;
import com.lorvato.inpraise.activity.model.ReceiveTaskModel;
import com.lorvato.inpraise.activity.model.SelectAccountListModel;
import com.lorvato.inpraise.activity.model.SelectAppUsersByUseridModel;
import com.lorvato.inpraise.activity.model.SelectCourseByTypeNameModel;
import com.lorvato.inpraise.activity.model.SelectDownUsersByUseridModel;
import com.lorvato.inpraise.activity.model.SelectMessgeByUseridModel;
import com.lorvato.inpraise.activity.model.SelectMessgeModel;
import com.lorvato.inpraise.activity.model.SelectOneCourseByTypeNameModel;
import com.lorvato.inpraise.activity.model.SelectOtherAccountLisModel;
import com.lorvato.inpraise.activity.model.SelectPankingModel;
import com.lorvato.inpraise.activity.model.SelectPosterModel;
import com.lorvato.inpraise.activity.model.SelectTaskByIdModel;
import com.lorvato.inpraise.activity.model.SelectTaskByTaskidModel;
import com.lorvato.inpraise.activity.model.SelectTaskByUseridModel;
import com.lorvato.inpraise.activity.model.SelectTaskListByUseridModel;
import com.lorvato.inpraise.activity.model.SelectTaskListModel;
import com.lorvato.inpraise.activity.model.SelectTaskMinMoneyModel;
import com.lorvato.inpraise.activity.model.SelectTaskSubmitListModel;
import com.lorvato.inpraise.activity.model.SelectTaskSubmitModel;
import com.lorvato.inpraise.activity.model.SelectTaskSubmitOneCourseByTypeNameModel;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 页面请求事件
 */
public interface WebRestApi {

    //注册
    @FormUrlEncoded
    @POST("app/user/register")
    Call<BaseModel> register(@FieldMap Map<String, String> params);


    //登录
    @FormUrlEncoded
    @POST("app/login/login")
    Call<LoginModel> login(@Field("userphone") String userphone, @Field("smscode") String smscode);

    //发送验证码
    @FormUrlEncoded
    @POST("app/login/sendSms")
    Call<BaseModel> sendSms(@Field("loginName") String loginName);

    //查询排行
    @FormUrlEncoded
    @POST("app/user/selectPanking")
    Call<SelectPankingModel> selectPanking(@Field("page") String page, @Field("rows") String rows);

    //查询公告
    @POST("app/user/selectMessge")
    Call<SelectMessgeModel> selectMessge();

    //查询我的消息
    @FormUrlEncoded
    @POST("app/user/selectMessgeByUserid")
    Call<SelectMessgeByUseridModel> selectMessgeByUserid(@Field("userid") String userid, @Field("page") String page, @Field("rows") String rows);


    //查询信用分和余额
    @FormUrlEncoded
    @POST("app/user/selectUsersByUserid")
    Call<LoginModel> selectUsersByUserid(@Field("userid") String userid);

    //查询账号列表
    @FormUrlEncoded
    @POST("app/user/selectAccountList")
    Call<SelectAccountListModel> selectAccountList(@FieldMap Map<String, String> params);

    //查询课程
    @FormUrlEncoded
    @POST("app/user/selectCourseByTypeName")
    Call<SelectCourseByTypeNameModel> selectCourseByTypeName(@Field("typeName") String typeName);

    //解绑账号列表
    @FormUrlEncoded
    @POST("app/user/selectOtherAccountListByUserid")
    Call<SelectOtherAccountLisModel> selectOtherAccountListByUserid(@Field("userid") String userid);

    //查询条件下一级课程列表
    @FormUrlEncoded
    @POST("app/user/selectOneCourseByTypeName")
    Call<SelectOneCourseByTypeNameModel> selectOneCourseByTypeName(@Field("typeName") String typeName);


    //绑定账号
    @FormUrlEncoded
    @POST("app/user/bindingAccountByUserid")
    Call<BaseModel> bindingAccountByUserid(@Header("authorization") String authorization, @FieldMap Map<String, String> params);


    //获取最低价
    @FormUrlEncoded
    @POST("app/task/selectTaskMinMoney")
    Call<SelectTaskMinMoneyModel> selectTaskMinMoney(@Field("parent_type_name") String parent_type_name, @Field("typeName") String typeName);

    //获取任务申请列表
    @FormUrlEncoded
    @POST("app/task/selectTaskSubmitList")
    Call<SelectTaskSubmitListModel> selectTaskSubmitList(@Field("taskid") String taskid, @Field("page") String page, @Field("rows") String rows);

    //获取操作时的任务申请列表
    @FormUrlEncoded
    @POST("app/user/selectOneCourseByTypeName")
    Call<SelectTaskSubmitOneCourseByTypeNameModel> selectTaskSubmitOneCourseByTypeName(@FieldMap Map<String, String> params);


    //查询任务列表
    @FormUrlEncoded
    @POST("app/task/selectTaskList")
    Call<SelectTaskListModel> selectTaskList(@FieldMap Map<String, String> params);

    //查询任务列表
    @FormUrlEncoded
    @POST("app/task/selectTaskListByUserid")
    Call<SelectTaskListByUseridModel> selectTaskListByUserid(@FieldMap Map<String, String> params);

    //查询任务列表
    @FormUrlEncoded
    @POST("app/task/selectTaskByUserid")
    Call<SelectTaskByUseridModel> selectTaskByUserid(@FieldMap Map<String, String> params);


    //查询任务明细
    @FormUrlEncoded
    @POST("app/task/selectTaskById")
    Call<SelectTaskByIdModel> selectTaskById(@Field("id") String id);


    //查询任务详情
    @FormUrlEncoded
    @POST("app/task/selectTaskByTaskid")
    Call<SelectTaskByTaskidModel> selectTaskByTaskid(@Field("id") String id);

    //领取任务详情
    @FormUrlEncoded
    @POST("app/task/selectTaskByUseridTaskId")
    Call<SelectTaskByIdModel> selectTaskByUseridTaskId(@Field("id") String id);

    //兑换码兑换
    @FormUrlEncoded
    @POST("app/user/cdkExchange")
    Call<BaseModel> cdkExchange(@Header("authorization") String authorization, @FieldMap Map<String, String> params);


    //下级用户
    @FormUrlEncoded
    @POST("app/user/selectDownUsersByUserid")
    Call<SelectDownUsersByUseridModel> selectDownUsersByUserid(@FieldMap Map<String, String> params);


    //开通等级
    @FormUrlEncoded
    @POST("app/user/openGrade")
    Call<BaseModel> openGrade(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    //修改用户头像
    @FormUrlEncoded
    @POST("app/user/updateHeadImg")
    Call<BaseModel> updateHeadImg(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    //修改用户昵称
    @FormUrlEncoded
    @POST("app/user/updateNickname")
    Call<BaseModel> updateNickname(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    //修改手机号
    @FormUrlEncoded
    @POST("app/user/updatePhone")
    Call<BaseModel> updatePhone(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    //获取H5海报
    @FormUrlEncoded
    @POST("app/user/selectPoster")
    Call<SelectPosterModel> selectPoster(@Field("userid") String userid);

    //提现
    @FormUrlEncoded
    @POST("app/user/withdrawal")
    Call<BaseModel> withdrawal(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    //领取任务
    @FormUrlEncoded
    @POST("app/task/receiveTask")
    Call<ReceiveTaskModel> receiveTask(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    //任务刷新
    @FormUrlEncoded
    @POST("app/task/refleshTask")
    Call<BaseModel> refleshTask(@Header("authorization") String authorization, @Field("taskId") String taskId, @Field("userId") String userId);

    //下发任务
    @FormUrlEncoded
    @POST("app/task/placeTask")
    Call<BaseModel> placeTask(@Header("authorization") String authorization, @Field("taskId") String taskId, @Field("userId") String userId);

    //信用分开关
    @FormUrlEncoded
    @POST("app/user/saveCredibility")
    Call<BaseModel> saveCredibility(@Header("authorization") String authorization, @Field("userid") String userid);


    /**
     * Sends every params entry as a form field with the given authorization header and parses the
     * reply as a BaseModel; Retrofit rejects a null key or value in the map and leaves the header
     * out when authorization is null.
     */
    @FormUrlEncoded
    @POST("app/user/updateTiinfor")
    Call<BaseModel> updateTiinfor(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    //任务提交
    @FormUrlEncoded
    @POST("app/task/taskSubmit")
    Call<BaseModel> taskSubmit(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    //任务再次提交
    @FormUrlEncoded
    @POST("app/task/taskSubmitToo")
    Call<BaseModel> taskSubmitToo(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    //点数交换特定账号 选择此接口的ID 考生 身份证 和 准考证 自动填充到里面
    @FormUrlEncoded
    @POST("app/user/selectAppUsersByUserid")
    Call<SelectAppUsersByUseridModel> selectAppUsersByUserid(@Field("userid") String userid);

    //任务拿返
    @FormUrlEncoded
    @POST("app/task/notpassTask")
    Call<BaseModel> notpassTask(@Header("authorization") String authorization, @Field("id") String id, @Field("remark") String remark);

    //任务通过
    @FormUrlEncoded
    @POST("app/task/passTask")
    Call<BaseModel> passTask(@Header("authorization") String authorization, @Field("id") String id);

    //任务全部通过
    @FormUrlEncoded
    @POST("/app/task/passAllTask")
    Call<BaseModel> passAllTask(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    //任务删除
    @FormUrlEncoded
    @POST("app/task/deleteTask")
    Call<BaseModel> deleteTask(@Header("authorization") String authorization, @Field("id") String id);

    //文件上传
    @Multipart
    @POST("/app/user/upload")
    Call<CodeInfoBean> upload(@Part MultipartBody.Part image);

    //任务保存主键ID空 修改有ID
    @FormUrlEncoded
    @POST("app/task/saveTask")
    Call<BaseModel> saveTask(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    //查询引流商品
    @FormUrlEncoded
    @POST("app/user/selectTaskSubmitOneCourseByTypeName")
    Call<SelectTaskSubmitModel> selectTaskSubmitOneCourseByTypeName(@Field("parenttypeName") String parenttypeName, @Field("typeName") String typeName, @Field("userid") String userid);


    //获取最新版本
    @GET("app/user/getNewAppVersion")
    Call<BetNewAppVersionModel> getNewAppVersion();

    //支付宝
    @FormUrlEncoded
    @POST("pay/infopay")
    Call<InfopayModel> infopay(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    //微信
    @FormUrlEncoded
    @POST("pay/infopay")
    Call<InfopayWeicinModel> infopayWeicin(@Header("authorization") String authorization, @FieldMap Map<String, String> params);
}
