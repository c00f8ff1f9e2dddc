/*
 * Declares the app's REST API as a Retrofit service interface: each method ties one HTTP verb and
 * path to a typed response, and Retrofit builds the implementation at run time. Every call returns
 * an RxJava Flowable, which is cold, so no request goes out until something subscribes, and each
 * new subscription sends the request again. Most methods take the session token first and send it
 * as the authorization header. Verification, registration, login, file upload, unlock, password
 * change, version check and welcome-image calls send no token. Placeholders in each path are
 * filled from @Path arguments. Request objects are serialized, and responses parsed into the
 * imported model classes, by the converter set on the Retrofit instance.
 */
package com.daltatix.bonbon.Http;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.FriendsRemark;
import com.daltatix.bonbon.Model.MatchState;
import com.daltatix.bonbon.Model.MatchUser;
import com.daltatix.bonbon.Model.TeamMemberPost;
import com.daltatix.bonbon.Model.bean.AddBlacklist;
import com.daltatix.bonbon.Model.bean.ApplyTeam;
import com.daltatix.bonbon.Model.bean.Avatar;
import com.daltatix.bonbon.Model.bean.Blacklist;
import com.daltatix.bonbon.Model.bean.CircleDynamicBean;
import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.Model.bean.CircleTypesBean;
import com.daltatix.bonbon.Model.bean.Comment;
import com.daltatix.bonbon.Model.bean.CommentList;
import com.daltatix.bonbon.Model.bean.Deleltephoto;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.FeedbackBean;
import com.daltatix.bonbon.Model.bean.Fenzu;
import com.daltatix.bonbon.Model.bean.FilePath;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.Fileth;
import com.daltatix.bonbon.Model.bean.FollowBean;
import com.daltatix.bonbon.Model.bean.FriendGroup;
import com.daltatix.bonbon.Model.bean.HttpResult;
import com.daltatix.bonbon.Model.bean.InvitationBean;
import com.daltatix.bonbon.Model.bean.IsMuteBean;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.LabelNew;
import com.daltatix.bonbon.Model.bean.LocationBean;
import com.daltatix.bonbon.Model.bean.Login;
import com.daltatix.bonbon.Model.bean.MsgCommentBean;
import com.daltatix.bonbon.Model.bean.MyDynamicNumBean;
import com.daltatix.bonbon.Model.bean.NewFriend;
import com.daltatix.bonbon.Model.bean.OneFriends;
import com.daltatix.bonbon.Model.bean.PhotoWallList;
import com.daltatix.bonbon.Model.bean.Photowall;
import com.daltatix.bonbon.Model.bean.PraiseWithOther;
import com.daltatix.bonbon.Model.bean.Register;
import com.daltatix.bonbon.Model.bean.RegisterLogin;
import com.daltatix.bonbon.Model.bean.SearchFriend;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.bean.SearchUserBean;
import com.daltatix.bonbon.Model.bean.SettingUserInfo;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.TeamResult;
import com.daltatix.bonbon.Model.bean.UserInfo;
import com.daltatix.bonbon.Model.bean.VersionBean;
import com.daltatix.bonbon.Model.bean.VisitorBean;
import com.daltatix.bonbon.Model.bean.VisitorRequest;
import com.daltatix.bonbon.Model.bean.WelcomBen;
import com.daltatix.bonbon.Model.bean.Word;
import com.daltatix.bonbon.Model.model.ActiveList;
import com.daltatix.bonbon.Model.model.ActiveRecommend;
import com.daltatix.bonbon.Model.model.ActiveType;
import com.daltatix.bonbon.Model.model.ActivieInfo;
import com.daltatix.bonbon.Model.model.AddCircleRequest;
import com.daltatix.bonbon.Model.model.AddGroup;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.BlackAndMuteList;
import com.daltatix.bonbon.Model.model.CircleSortRequest;
import com.daltatix.bonbon.Model.model.CommentPraise;
import com.daltatix.bonbon.Model.model.CommentRequest;
import com.daltatix.bonbon.Model.model.Conversion;
import com.daltatix.bonbon.Model.model.ConversionAdd;
import com.daltatix.bonbon.Model.model.ConversionBean;
import com.daltatix.bonbon.Model.model.ConversionByAll;
import com.daltatix.bonbon.Model.model.ConversionRandom;
import com.daltatix.bonbon.Model.model.CreatTeam;
import com.daltatix.bonbon.Model.model.Downloadurl;
import com.daltatix.bonbon.Model.model.DynamicRequest;
import com.daltatix.bonbon.Model.model.EditAddMethodRequest;
import com.daltatix.bonbon.Model.model.EditAddressRequest;
import com.daltatix.bonbon.Model.model.EditAllRequest;
import com.daltatix.bonbon.Model.model.EditCircleRequest;
import com.daltatix.bonbon.Model.model.EditHeadBgRequest;
import com.daltatix.bonbon.Model.model.EditJobRequest;
import com.daltatix.bonbon.Model.model.EditNickSignBirLabelRequest;
import com.daltatix.bonbon.Model.model.EditSchoolRequest;
import com.daltatix.bonbon.Model.model.EditSexEmotionRequest;
import com.daltatix.bonbon.Model.model.EditVerificationRequest;
import com.daltatix.bonbon.Model.model.ExpressionAdd;
import com.daltatix.bonbon.Model.model.FeedbackRequest;
import com.daltatix.bonbon.Model.model.FindAll;
import com.daltatix.bonbon.Model.model.FindCircleRequest;
import com.daltatix.bonbon.Model.model.Forwardmessage;
import com.daltatix.bonbon.Model.model.FriendOrNot;
import com.daltatix.bonbon.Model.model.IMessaage;
import com.daltatix.bonbon.Model.model.LoginRequest;
import com.daltatix.bonbon.Model.model.MemberBean;
import com.daltatix.bonbon.Model.model.Members;
import com.daltatix.bonbon.Model.model.MuteTlist;
import com.daltatix.bonbon.Model.model.MuteTlistAll;
import com.daltatix.bonbon.Model.model.MyExprssion;
import com.daltatix.bonbon.Model.model.NewOwner;
import com.daltatix.bonbon.Model.model.PassApply;
import com.daltatix.bonbon.Model.model.QueryChatMember;
import com.daltatix.bonbon.Model.model.QueryDetail;
import com.daltatix.bonbon.Model.model.Release;
import com.daltatix.bonbon.Model.model.ReleaseRequest;
import com.daltatix.bonbon.Model.model.SaveActive;
import com.daltatix.bonbon.Model.model.SearchTalk;
import com.daltatix.bonbon.Model.model.SearchUserRequest;
import com.daltatix.bonbon.Model.model.SendApply;
import com.daltatix.bonbon.Model.model.SmsCodeRequest;
import com.daltatix.bonbon.Model.model.TeamAdd;
import com.daltatix.bonbon.Model.model.TeamInvitation;
import com.daltatix.bonbon.Model.model.TeamInvitationVerifi;
import com.daltatix.bonbon.Model.model.UpdataGroup;
import com.daltatix.bonbon.Model.model.UpdataInfo;
import com.daltatix.bonbon.Model.model.Updatafriend;
import com.daltatix.bonbon.Model.model.UpdateTeam;
import com.daltatix.bonbon.Model.model.UpdateTeamNick;
import com.daltatix.bonbon.Model.model.UseData;
import com.daltatix.bonbon.Model.model.UserDynamicRequest;
import com.daltatix.bonbon.Model.model.VerifyTxtImgRequest;
import com.daltatix.bonbon.Model.model.kickTeam;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Instances come from Retrofit.create, and each relative path is resolved against the Retrofit
 * instance's base URL. Several methods share a name or a URL. Retrofit parses each
 * java.lang.reflect.Method separately, so each overload is its own call. Java overload resolution,
 * based on the compile-time type of the body argument or on the argument count, decides which
 * declaration runs and therefore which JSON shape is posted. A bare null body argument will not
 * compile when several overloads match. A body that is null at run time is rejected by Retrofit
 * before any request is sent.
 */
public interface WedApis {

    /**
     * 获取短信验证码
     *
     * @param phone 手机号码
     * @return
     */
    @GET("verify/sms/{phone}")
    Flowable<SmsCode> getSmsCode(@Path("phone") String phone);


    /**
     * 获取短信验证码new
     *
     * @return
     */
    @Headers({"Authorization:Basic Ym9uOmJvbg==","isToken:false"})
    @POST("verify/sms")
    Flowable<Register> getRegister(@Body SmsCodeRequest request);


    /**
     * 校验验证码
     *
     * @return
     */
    @POST("verify/verifySms")
    Flowable<SmsCode> verifySmsCode(@Body SmsCodeRequest request);

    /**
     * 邀请码
     *
     * @return
     */
    @GET("verify/invitationCode/{invitationCode}")
    Flowable<BaseModel<InvitationBean>> invitationCode(@Path("invitationCode") String invitationCode);


    /**
     * 注册
     *
     * @return
     */
    @POST("verify/user/register")
    Flowable<Login> getRegister(@Body RegisterLogin login);


    /**
     * 登录
     *
     * @return
     */
    @Headers({"Authorization:Basic Ym9uOmJvbg==","isToken:false"})
    @POST("verify/user")
    Flowable<HttpResult<Register.DataBean>> getLogin(@Body LoginRequest login);


    /**
     * 上传头像
     */
    @Multipart
    @POST("file/uploadFile/{fileType}/{phone}/{fileName}")
    Flowable<Avatar> getAvatar(@Header("Content-MD5") String contentMd5, @Path("fileType") int fileType, @Path("phone") String phone, @Path("fileName") String fileName, @Part MultipartBody.Part mediaType);

    /**
     * 上传图片
     */
    @Multipart
    @POST("file/uploadFile")
    Flowable<FilePath> getAvatarMore(@Header("Content-Files") String contentFiles, @PartMap Map<String, RequestBody> files);

    /**
     * 批量上传文件
     */
    @Multipart
    @POST("file/uploadFiles")
    Flowable<FilePaths> getAvatarMores(@Header("Content-Files") String contentFiles, @PartMap Map<String, RequestBody> files);

    /**
     * 修改个人信息
     *
     * @return
     */
    @POST("user/update")
    Flowable<SmsCode> updateInfo(@Header("authorization") String token, @Body EditAllRequest editAllRequest);

    /**
     * Posts to the same user/update endpoint as the updateInfo overloads but has its own name. A
     * caller with an EditVerificationRequest always reaches this method by name and never goes
     * through overload resolution. Like the other user/update methods, the reply is parsed into
     * SmsCode. Only the serialized body tells the server which profile fields change, so adding a
     * field to the request class changes what is sent.
     */
    @POST("user/update")
    Flowable<SmsCode> setUserVerification(@Header("authorization") String token, @Body EditVerificationRequest editVerificationRequest);

    /**
     * The first of several updateInfo overloads that differ only in their request type. Java picks
     * the overload from the static type of the second argument. For example, a variable declared
     * as EditSexEmotionRequest always reaches this declaration, even if the object's class is a
     * subclass. The body is turned into JSON by the configured converter, so only that class's
     * fields go to user/update.
     */
    @POST("user/update")
    Flowable<SmsCode> updateInfo(@Header("authorization") String token, @Body EditSexEmotionRequest editSexEmotionRequest);

    /**
     * Chosen when the argument's declared type is EditJobRequest. Retrofit keeps a separate parsed
     * service method for this declaration, so its annotations can be changed without touching the
     * other user/update overloads. A change here affects job-field updates only.
     */
    @POST("user/update")
    Flowable<SmsCode> updateInfo(@Header("authorization") String token, @Body EditJobRequest editJobRequest);

    @POST("user/update")
    Flowable<SmsCode> updateInfo(@Header("authorization") String token, @Body EditSchoolRequest editAddSchoolReuest);

    /**
     * Chosen for an EditAddressRequest argument. As with the other overloads, nothing in the URL
     * or headers tells the server which fields are present, so the server has to rely on the JSON
     * content. Removing a field from EditAddressRequest stops that value from being sent on this
     * call.
     */
    @POST("user/update")
    Flowable<SmsCode> updateInfo(@Header("authorization") String token, @Body EditAddressRequest editAddressRequest);

    /**
     * Chosen for an EditHeadBgRequest argument. The header value is used exactly as passed, so the
     * caller must supply the complete authorization string the server expects. If the token
     * argument is null, Retrofit leaves the header out and does not send an empty one.
     */
    @POST("user/update")
    Flowable<SmsCode> updateInfo(@Header("authorization") String token, @Body EditHeadBgRequest editHeadBgRequest);

    /**
     * Chosen for an EditNickSignBirLabelRequest argument. This overload sends several text fields
     * in one request. It does not call verifyNickname or verifyTxtAndImg first, so any checking
     * must be done by the caller before subscribing.
     */
    @POST("user/update")
    Flowable<SmsCode> updateInfo(@Header("authorization") String token, @Body EditNickSignBirLabelRequest editNickSignBirLabel);

    @POST("user/update")
    Flowable<SmsCode> updateInfo(@Header("authorization") String token, @Body UseData useData);

    /**
     * Chosen for an UpdataInfo argument. This is the last updateInfo overload; together with the
     * setUserVerification and updateUserAddMode methods, eleven declarations post to user/update.
     * Adding another overload whose parameter type is a supertype of an existing one could change
     * which method existing calls resolve to.
     */
    @POST("user/update")
    Flowable<SmsCode> updateInfo(@Header("authorization") String token, @Body UpdataInfo updataInfo);


    /**
     * The add-method settings post to user/update under their own name, so an EditAddMethodRequest
     * is never sent through updateInfo by accident. The reply is parsed into SmsCode, as for every
     * other user/update method.
     */
    @POST("user/update")
    Flowable<SmsCode> updateUserAddMode(@Header("authorization") String token, @Body EditAddMethodRequest editAddMethodRequest);


    /**
     * 校验昵称
     *
     * @return
     */
    @GET("verify/verifyNickname/{nickname}")
    Flowable<SmsCode> verifyNickname(@Header("authorization") String token, @Path("nickname") String nickName);

    /**
     * 校验手机号
     *
     * @return
     */
    @GET("verify/verifyPhone/{phone}")
    Flowable<SmsCode> verifyPhone(@Header("authorization") String token, @Path("phone") String phone);

    /**
     * 校验文字和图片
     *
     * @return
     */
    @POST("verify/verifyTxtAndImg")
    Flowable<SmsCode> verifyTxtAndImg(@Header("authorization") String token, @Body VerifyTxtImgRequest verifyTxtImgRequest);

    /**
     * 用户信息获取
     *
     * @return
     */
    @GET("user/findPersonalVo")
    Flowable<UserInfo> getUserInfo(@Header("authorization") String token);


    /**
     * The one-argument getUserInfo requests the caller's own profile at user/findPersonalVo. This
     * two-argument form appends the given id as one extra path segment. For example, userId "42"
     * produces user/findPersonalVo/42. Retrofit URL-encodes the segment, so a slash inside the id
     * is escaped rather than adding a path level. A null id makes Retrofit throw before the
     * request is sent.
     */
    @GET("user/findPersonalVo/{id}")
    Flowable<UserInfo> getUserInfo(@Header("authorization") String token, @Path("id") String userId);


    /**
     * 用户标签获取
     *
     * @return
     */
    @GET("user/findUserLabelList")
    Flowable<LabelNew> getUserLable(@Header("authorization") String token);


    /**
     * 发现
     *
     * @return
     */
    @GET("activity/getActivityAll")
    Flowable<FindAll> getFindAll(@Header("authorization") String token, @Query("current") int current, @Query("size") int size, @Query("typeId") int activeType);


    /**
     * 获取碰面类型
     *
     * @return
     */
    @GET("activity/getActivityTypeAll")
    Flowable<ActiveType> getActivityTypeAll(@Header("authorization") String token);

    /**
     * 获取位置
     *
     * @return
     */
    @GET("https://api.map.baidu.com/geocoder")
    Flowable<LocationBean> getAddressByLocation(@Query("output") String output, @Query("location") String location);

    /**
     * 发布
     *
     * @return
     */
    @POST("activity/saveActivity")
    Flowable<SmsCode> getSaveActivity(@Header("authorization") String token, @Body SaveActive saveActive);


    /**
     * 活动
     *
     * @return
     */
    @GET("activity/getActivityRecommendAll")
    Flowable<ActiveRecommend> getActivityRecommendAll(@Header("authorization") String token);

    /**
     * 我的活动详情
     *
     * @return
     */
    @GET("activity/getMyActivityInfo")
    Flowable<ActivieInfo> getMyActivityInfo(@Header("authorization") String token, @Query("activityId") String activityId, @Query("userId") String userId);

    /**
     * 我的活动列表
     *
     * @return
     */
    @GET("activity/getMyActivityList")
    Flowable<ActiveList> getMyActivityList(@Header("authorization") String token, @Query("current") int current, @Query("size") int size, @Query("userId") String userId);

    /**
     * 申请组队
     *
     * @return
     */
    @POST("activity/applyTeam")
    Flowable<SmsCode> getApplyTeam(@Header("authorization") String token, @Body ApplyTeam applyTeam);

    /**
     * 同意组队申请
     *
     * @return
     */
    @PUT("activity/agreeApplyTeam")
    Flowable<SmsCode> getAgreeApplyTeam(@Header("authorization") String token, @Body ApplyTeam applyTeam);

    /**
     * 举报
     *
     * @return
     */
    @POST("dynamic/report")
    Flowable<SmsCode> getReport(@Header("authorization") String token, @Body Jubao jubao);


    /**
     * 获取我的动态
     *
     * @return
     */
    @POST("dynamic/findMyDynamicPage/{pageNum}/{pageSize}")
    Flowable<BaseModel<DynamicBean>> getUserDynamic(@Header("authorization") String token, @Path("pageNum") int page, @Path("pageSize") int size, @Body UserDynamicRequest userDynamicRequest);


    /**
     * 动态详情
     *
     * @return
     */
    @GET("dynamic/find/{id}")
    Flowable<BaseModel<DynamicBean.Dynamic>> getDynamicDetails(@Header("authorization") String token, @Path("id") String dynamicId);


    /**
     * 搜索用户以添加好友
     *
     * @return
     */
    @POST("user/findFriendPage/{pageNum}/{pageSize}")
    Flowable<SearchUserBean> getSearchAddFriends(@Header("authorization") String token, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Body SearchUserRequest search);

    /**
     * 发布评论
     */
    @POST("comment/save")
    Flowable<BaseModel<Comment>> getAddComment(@Header("authorization") String token, @Body Comment comment);

    /**
     * 评论列表
     */
    @POST("comment/findPage/{pageNum}/{pageSize}")
    Flowable<CommentList> getComment(@Header("authorization") String token, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize,
                                     @Body CommentRequest commentRequest);

    /**
     * 发送消息
     *
     * @return
     */
    @POST("msg/sendMsg")
    Flowable<SmsCode> getImssage(@Header("authorization") String token, @Body IMessaage iMessaage);

    /**
     * 动态点赞
     *
     * @return
     */
    @POST("dynamic/praise/{isPraise}")
    Flowable<BaseModel> getPraise(@Header("authorization") String token, @Path("isPraise") int isPraise, @Body AddPraise addPraike);


    /**
     * 添加好友
     *
     * @return
     */
    @POST("friends/saveApplication")
    Flowable<SmsCode> getSendApply(@Header("authorization") String token, @Body SendApply sendApply);

    /**
     * 保存好友
     *
     * @return
     */
    @POST("friends/saveFriends")
    Flowable<BaseModel> addFriend(@Header("authorization") String token, @Body SendApply sendApply);

    /**
     * 在好友中搜索
     *
     * @return
     */
    @POST("friends/findFriendPage/{pageNum}/{pageSize}")
    Flowable<SearchFriend> getSearchInFriends(@Header("authorization") String token, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Body SearchUserRequest search);

    /**
     * 添加分组
     *
     * @return
     */
    @POST("group/save")
    Flowable<SmsCode> getAddGroup(@Header("authorization") String token, @Body AddGroup addGroup);

    /**
     * 获取分组
     *
     * @return
     */
    @GET("group/findList")
    Flowable<Fenzu> getDebtList(@Header("authorization") String token);

    /**
     * 分组更新
     *
     * @return
     */
    @POST("group/update")
    Flowable<SmsCode> getUpdataGroup(@Header("authorization") String token, @Body UpdataGroup updataGroup);

    /**
     * 删除分组
     *
     * @return
     */
    @POST("group/delete/{id}")
    Flowable<SmsCode> getDeleteGroup(@Header("authorization") String token, @Path("id") String id);

    /**
     * 分组排序
     *
     * @return
     */
    @POST("group/updateSort")
    Flowable<SmsCode> getUpdateGroupsSort(@Header("authorization") String token, @Body List<String> groupIds);

    /**
     * 按分组查询好友
     *
     * @return
     */
    @POST("friends/findFriendsByGroupId")
    Flowable<FriendGroup> notifyGroupsItem(@Header("authorization") String token, @Body List<String> groupIds);

    /**
     * 分组及其好友
     *
     * @return
     */
    @GET("friends/findFriends")
    Flowable<FriendGroup> getGroupsWithFriendItem(@Header("authorization") String token);

    /**
     * 移动好友
     *
     * @return
     */
    @POST("friends/updateFriend")
    Flowable<SmsCode> getUpdate(@Header("authorization") String token, @Body Updatafriend updatafriend);

    /**
     * 黑名单
     *
     * @return
     */
    @GET("specialFriendship/findPage/{pageNum}/{pageSize}/{relationType}")
    Flowable<Blacklist> getBlacklist(@Header("authorization") String token, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Path("relationType") int relationType);


    /**
     * 添加或移除黑名单
     *
     * @return
     */
    @POST("specialFriendship/handle")
    Flowable<SmsCode> getAddOrDeleteBlacklist(@Header("authorization") String token, @Body Blacklist.DataBean.BlackOperationBean blackOperationBean);

    /**
     * 新朋友
     *
     * @return
     */
    @GET("friends/findApplicationPage/{pageNum}/{pageSize}/{type}")
    Flowable<NewFriend> getFriends(@Header("authorization") String token, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Path("type") int type);

    /**
     * 新朋友审核通过
     *
     * @return
     */
    @POST("friends/updateApplication")
    Flowable<SmsCode> getPassApply(@Header("authorization") String token, @Body PassApply passApply);

    /**
     * 新朋友删除
     *
     * @return
     */
    @DELETE("friends/deleteApplicationMessage/{id}")
    Flowable<SmsCode> deleteApplicationMessage(@Header("authorization") String token, @Path("id") String id);

    /**
     * 添加表情
     *
     * @return
     */
    @POST("expression/add")
    Flowable<SmsCode> getExpressionAdd(@Header("authorization") String token, @Body ExpressionAdd expressionAdd);


    /**
     * 删除表情
     *
     * @return
     */
    @DELETE("expression/delete/{id}")
    Flowable<SmsCode> delExpression(@Header("authorization") String token, @Path("id") Long id);

    /**
     * + 黑名单
     *
     * @return
     */
    @POST("friends/addBlacklist")
    Flowable<SmsCode> getAddBlacklist(@Header("authorization") String token, @Body AddBlacklist addBlacklist);


    /**
     * - 黑名单
     *
     * @return
     */
    @DELETE("friends/deleteBlacklist/{userId}/{blackedId}")
    Flowable<SmsCode> getDeleteBlacklist(@Header("authorization") String token, @Path("userId") String userId, @Path("blackedId") String blackedId);

    /**
     * 是否在黑名单
     *
     * @return
     */
    @GET("friends/findBlack/{userId}")
    Flowable<SettingUserInfo> findBlack(@Header("authorization") String token, @Path("userId") String userId);

    /**
     * 是否在 好友关系
     *
     * @return
     */
    @GET("friends/findFriend/{friendId}")
    Flowable<SettingUserInfo> findFriend(@Header("authorization") String token, @Path("friendId") String friendId);


    /**
     * 删除好友
     *
     * @return
     */
    @DELETE("friends/deleteFriends/{userId}/{friendsId}")
    Flowable<SmsCode> getDeleteFriends(@Header("authorization") String token, @Path("userId") String userId, @Path("friendsId") String friendId);

    /**
     * 获取下载地址
     */
    @POST("file/getDownloadUrl")
    Flowable<Fileth> getDownloadUrl2(@Body List<Downloadurl> downloadurl);


    /**
     * 获取动态
     *
     * @return
     */
    @GET("dynamic/get/{pageNum}/{pageSize}/{userId}/{friendsId}/{type}")
    Flowable<Word> getDynamic(@Header("authorization") String token, @Path("pageNum") int page, @Path("pageSize") int size, @Path("userId") String userId, @Path("friendsId") String friendsId, @Path("type") int type);


    /**
     * 我的 - 表情
     *
     * @return
     */
    @GET("expression/getMyExpression/{userId}")
    Flowable<MyExprssion> getMyExpression(@Header("authorization") String token, @Path("userId") String userId);


    /**
     * 我的 - 反馈列表
     *
     * @return
     */
    @GET("guidepage/findPage/{pageNum}/{pageSize}/{type}")
    Flowable<FeedbackBean> getFeedback(@Header("authorization") String token, @Path("pageNum") int current, @Path("pageSize") int pageSize, @Path("type") int type);

    /**
     * 我的 - 提交反馈
     *
     * @return
     */
    @POST("guidepage/save")
    Flowable<SmsCode> addFeedback(@Header("authorization") String token, @Body FeedbackRequest feedbackRequest);


    /**
     * 查询单条评论
     *
     * @return
     */
    @GET("comment/find/{id}")
    Flowable<CommentList> getPositionComment(@Header("authorization") String token, @Path("id") String id);

    /**
     * 关注 / 取消关注
     *
     * @return
     */
    @POST("concern/concern/{concernedId}/{isConcern}")
    Flowable<SmsCode> getConcern(@Header("authorization") String token, @Path("concernedId") String concernedId, @Path("isConcern") int isConcern);

    /**
     * 我的关注
     *
     * @return
     */
    @POST("concern/findPage/{pageNum}/{pageSize}/{type}/{userId}")
    Flowable<FollowBean> getMineFollow(@Header("authorization") String token, @Path("pageNum") int page
            , @Path("pageSize") int size, @Path("type") int userType, @Path("userId") String userId);

    /**
     * 群成员
     *
     * @return
     */
    @GET("team/getTeamMembers/{tid}")
    Flowable<Members> getTeamMembers(@Header("authorization") String token, @Path("tid") String tid);

    /**
     * 按md5查询表情
     *
     * @return
     */
    @GET("expression/getMd5")
    Flowable<SmsCode> getIsExpression(@Header("authorization") String token, @Query("md5") String md5, @Query("breMd5") String breMd5, @Query("userId") String userId);

    /**
     * 是否在黑名单
     *
     * @return
     */
    @GET("specialFriendship/findBlackAndMute/{targetAcc}")
    Flowable<IsMuteBean> getIsInBlackList(@Header("authorization") String token, @Path("targetAcc") String targetAcc);

    /**
     * 收藏动态
     *
     * @return
     */
    @POST("collect/save/{dynamicId}")
    Flowable<SmsCode> getAddCollectionDynamic(@Header("authorization") String token, @Path("dynamicId") String dynamicId);

    /**
     * 取消收藏动态
     *
     * @return
     */
    @POST("collect/delete/{dynamicId}")
    Flowable<SmsCode> getDeleteCollectionDynamic(@Header("authorization") String token, @Path("dynamicId") String dynamicId);

    /**
     * 删除动态
     *
     * @return
     */
    @POST("dynamic/delete/{id}")
    Flowable<SmsCode> getDeleteDynamic(@Header("authorization") String token, @Path("id") String dynamicId);

    /**
     * 话题列表
     *
     * @return
     */
    @GET("conversion/getConversion")
    Flowable<ConversionBean> getConversion(@Header("authorization") String token, @Query("topicName") String topicName);

    /**
     * 话题筛选
     *
     * @return
     */
    @GET("conversion/getConversionByTopicName")
    Flowable<SearchTalk> getSearchTalk(@Header("authorization") String token, @Query("topicName") String topicName);

    /**
     * 话题详情 动态
     *
     * @return
     */
    @GET("conversion/getConversionDynamic")
    Flowable<BaseModel<DynamicBean>> getConversionDynamic(@Header("authorization") String token, @Query("pageNum") int page, @Query("pageSize") int size, @Query("userId") String userId,@Query("topicName") String topicName);


    /**
     * 随机话题
     *
     * @return
     */
    @GET("conversion/getConversionByRandom")
    Flowable<ConversionRandom> getConversionByRandom(@Header("authorization") String token);


    /**
     * 全部话题
     *
     * @return
     */
    @GET("conversion/getConversionByAll")
    Flowable<ConversionByAll> getConversionByAll(@Header("authorization") String token);


    /**
     * 新建话题
     *
     * @return
     */
    @POST("conversion/conversionAdd")
    Flowable<Conversion> getConversionAdd(@Header("authorization") String token, @Body ConversionAdd conversionAdd);

    /**
     * 更新话题
     *
     * @return
     */
    @POST("conversion/updateConversionById")
    Flowable<SmsCode> updateConversionById(@Header("authorization") String token, @Body ConversionBean.UpdateConversion updateConversion);

    /**
     * 多人转发
     *
     * @return
     */
    @POST("msg/sendBatchMsg")
    Flowable<SmsCode> getsendBatchMsg(@Header("authorization") String token, @Body Forwardmessage forwardmessage);


    /**
     * 点赞我的
     *
     * @return
     */
    @GET("praise/getPraiseDynamic/{pageNum}/{pageSize}/{userId}")
    Flowable<Word> getPraiseDynamic(@Header("authorization") String token, @Path("pageNum") int page, @Path("pageSize") int size, @Path("userId") String userId);


    /**
     * 创建群组
     *
     * @return
     */
    @POST("team/save")
    Flowable<BaseModel<TeamResult>> getTeamCreate(@Header("authorization") String token, @Body CreatTeam creatTeam);

    /**
     * 查询群聊成员
     *
     * @return
     */
    @GET("team/queryChatMember/{userId}/{tid}/{type}")
    Flowable<QueryChatMember> getQueryChatMember(@Header("authorization") String token, @Path("userId") String userId, @Path("tid") String tid, @Path("type") int type);

    /**
     * 解散群
     *
     * @return
     */
    @POST("team/delete/{teamId}")
    Flowable<SmsCode> getRemove(@Header("authorization") String token, @Path("teamId") String teamId);

    /**
     * 添加群成员
     *
     * @return
     */
    @POST("team/saveMembers")
    Flowable<SmsCode> getTeamAdd(@Header("authorization") String token, @Body TeamAdd teamAdd);

    /**
     * 移除群成员
     *
     * @return
     */
    @POST("team/kick")
    Flowable<SmsCode> getkick(@Header("authorization") String token, @Body kickTeam kickTeam);

    /**
     * 增加管理员
     *
     * @return
     */
    @POST("team/saveManager/{teamId}/{type}")
    Flowable<SmsCode> getAddManager(@Header("authorization") String token, @Path("teamId") String teamId, @Path("type") int type, @Body List<String> accounts);


    /**
     * 查询群信息
     *
     * @return
     */
    @GET("team/queryDetail/{tid}/{accid}")
    Flowable<QueryDetail> getQueryDetail(@Header("authorization") String token, @Path("tid") String tid, @Path("accid") String accid);

    /**
     * 搜索群
     *
     * @return
     */
    @POST("team/findPage/{pageNum}/{pageSize}")
    Flowable<SearchGroup> getSearchAddGroup(@Header("authorization") String token, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Body SearchUserRequest searchUserRequest);

    /**
     * 搜索已加入的群
     *
     * @return
     */
    @POST("team/findJoinedPage/{pageNum}/{pageSize}")
    Flowable<SearchGroup> getSearchInGroup(@Header("authorization") String token, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Body SearchUserRequest searchUserRequest);

    /**
     * 群成员禁言
     *
     * @return
     */
    @POST("team/muteList")
    Flowable<SmsCode> getMuteTlist(@Header("authorization") String token, @Body MuteTlist muteTlist);

    /**
     * 群禁言
     *
     * @return
     */
    @POST("team/muteTeam/{teamId}/{type}")
    Flowable<SmsCode> getMuteTeam(@Header("authorization") String token, @Path("teamId") String teamId, @Path("type") int type);

    /**
     * 全体禁言
     *
     * @return
     */
    @POST("team/muteAll")
    Flowable<SmsCode> getMuteTlistAll(@Header("authorization") String token, @Body MuteTlistAll muteTlistAll);

    /**
     * 转让群主
     *
     * @return
     */
    @POST("team/changeOwner")
    Flowable<SmsCode> getChangeOwner(@Header("authorization") String token, @Body NewOwner newOwner);

    /**
     * 修改群昵称
     *
     * @return
     */
    @POST("team/updateNick")
    Flowable<SmsCode> getUpdateTeamNick(@Header("authorization") String token, @Body UpdateTeamNick updateTeamNick);

    /**
     * 申请解锁
     *
     * @return
     */
    @GET("user/applyUnlock/{unlockPhone}/{smsCode}")
    Flowable<SmsCode> getApplyUnlock(@Path("unlockPhone") String unlockPhone, @Path("smsCode") String smsCode);

    /**
     * 修改密码
     *
     * @return
     */
    @PUT("user/updatePassword/{newPassword}/{smsCode}/{phone}")
    Flowable<SmsCode> getUpdatePassword(@Path("newPassword") String newPassword, @Path("smsCode") String smsCode, @Path("phone") String phone);


    /**
     * 设置黑名单和免打扰
     *
     * @return
     */
    @PUT("friend/setSpecialRelation")
    Flowable<SmsCode> getListBlackAndMuteList(@Header("authorization") String token, @Body BlackAndMuteList blackAndMuteList);

    /**
     * 更新群信息
     *
     * @return
     */
    @POST("team/update")
    Flowable<SmsCode> getUpdateTeam(@Header("authorization") String token, @Body UpdateTeam updateTeam);

    /**
     * 群邀请验证
     *
     * @return
     */
    @POST("invitation/teamInvitationVerification")
    Flowable<SmsCode> getTeamInvitationVerification(@Header("authorization") String token, @Body TeamInvitationVerifi teamInvitationVerifi);

    /**
     * 移除管理员
     *
     * @return
     */
    @POST("team/saveManager/{teamId}/{type}")
    Flowable<SmsCode> getRemoveManager(@Header("authorization") String token, @Path("teamId") String teamId, @Path("type") int type, @Body List<String> accounts);

    /**
     * 群邀请列表
     *
     * @return
     */
    @GET("invitation/getChatTeamInvitationList/{accid}")
    Flowable<TeamInvitation> getChatTeamInvitationList(@Header("authorization") String token, @Path("accid") String accid);

    /**
     * 退出群
     *
     * @return
     */
    @POST("team/leave/{teamId}")
    Flowable<SmsCode> getLeave(@Header("authorization") String token, @Path("teamId") String teamId);

    /**
     * 删除群邀请
     *
     * @return
     */
    @DELETE("invitation/delTeamInvitation/{id}")
    Flowable<SmsCode> delTeamInvitation(@Header("authorization") String token, @Path("id") String id);

    /**
     * 删除群成员
     *
     * @return
     */
    @POST("team/deleteMembers/{ownerId}/{teamId}")
    Flowable<BaseModel> getRemoveTeamMember(@Header("authorization") String token, @Path("ownerId") String ownerId, @Path("teamId") String teamId, @Body List<TeamMemberPost> teamMemberPost);

    /**
     * 群成员列表
     *
     * @return
     */
    @GET("team/findTeamMemberList/{teamId}")
    Flowable<BaseModel<List<MemberBean>>> getQueryGroupMemberList(@Header("authorization") String token, @Path("teamId") String teamId);

    /**
     * 获取群组信息
     */
    @GET("team/findDetailInTeam/{teamId}")
    Flowable<BaseModel<TeamResult>> getQueryDetailInTeam(@Header("authorization") String token, @Path("teamId") String teamId);
    /**
     * Shares its name with the three-argument getQueryDetail that hits
     * team/queryDetail/{tid}/{accid}. Java tells them apart by argument count, and the two return
     * different types. This form reads team/findDetail/{teamId} and returns BaseModel<TeamResult>,
     * the same wrapper as getQueryDetailInTeam, which uses the team/findDetailInTeam path instead.
     */
    @GET("team/findDetail/{teamId}")
    Flowable<BaseModel<TeamResult>> getQueryDetail(@Header("authorization") String token, @Path("teamId") String teamId);

    /**
     * Sends no authorization header, so it can be called before login. The type argument is a
     * String and is inserted verbatim, URL-encoded, as the last path segment. For example,
     * "android" produces appUpdate/getAppUpdate/android. The reply is parsed into VersionBean.
     */
    @GET("appUpdate/getAppUpdate/{type}")
    Flowable<VersionBean> getUpdataVersion(@Path("type") String type);

    /**
     * Issues an HTTP DELETE with no body. The user id goes into the path as user/base/{id}, and
     * the token goes in the header. The two are sent independently, so the request carries
     * whatever id the caller passes, whether or not it matches the token.
     */
    @DELETE("user/base/{id}")
    Flowable<SmsCode> getLoginout(@Header("authorization") String token, @Path("id") String id);

    /**
     * Both ids are path segments in a fixed order, userId first and friendsId second. Swapping the
     * arguments asks about the reverse relation rather than failing. For example, ("1", "2")
     * produces user/getFriendsRemark/1/2.
     */
    @GET("user/getFriendsRemark/{userId}/{friendsId}")
    Flowable<FriendsRemark> getFriendsRemark(@Header("authorization") String token, @Path("userId") String userId, @Path("friendsId") String friendsId);

    /**
     * Uses the same two-id layout as getFriendsRemark, but under friends/getOneFriends, and parses
     * the reply into OneFriends. The argument order userId then friendsId must match the path
     * template, because Retrofit binds by placeholder name, not by position in the URL.
     */
    @GET("friends/getOneFriends/{userId}/{friendsId}")
    Flowable<OneFriends> getOneFriends(@Header("authorization") String token, @Path("userId") String userId, @Path("friendsId") String friendsId);

    /**
     * Queries the relation between the two ids at friends/friendOrNot and returns FriendOrNot.
     * findFriend, declared earlier, takes only a friendId and relies on the token for the other
     * side. This form names both users explicitly in the path.
     */
    @GET("friends/friendOrNot/{userId}/{friendsId}")
    Flowable<FriendOrNot> getFriendOrNot(@Header("authorization") String token, @Path("userId") String userId, @Path("friendsId") String friendsId);

    /**
     * Paged fan list. The parameter named current fills the pageNum placeholder, and pageSize
     * fills the next one. For example, page 1 with 20 per page for user "u" gives
     * concern/getFans/1/20/u. The result uses FollowBean, the same type getMineFollow returns for
     * the concern list.
     */
    @GET("concern/getFans/{pageNum}/{pageSize}/{userId}")
    Flowable<FollowBean> getFans(@Header("authorization") String token, @Path("pageNum") int current, @Path("pageSize") int pageSize, @Path("userId") String userId);

    /**
     * Takes no parameters and sends no token, so the request is a fixed GET of
     * guidepage/findGuidePage, usable before login. Each subscription issues a new request, so
     * callers that need the result twice should cache it.
     */
    @GET("guidepage/findGuidePage")
    Flowable<WelcomBen> getWeclomImage();

    /**
     * Posts verify/cancel with both the token header and an SmsCodeRequest body. SmsCodeRequest is
     * the same type used by getRegister and verifySmsCode, so the caller fills it the same way it
     * does for SMS verification. The reply is parsed into SmsCode.
     */
    @POST("verify/cancel")
    Flowable<SmsCode> deleteAccount(@Header("authorization") String token,@Body SmsCodeRequest request);

    /**
     * Paged praise list for the given user, under userpraise/getUserPraise. It returns
     * PraiseWithOther, the same type getUserPraiseWithOther returns. Only the path differs, so the
     * two can share one adapter on the caller side.
     */
    @GET("userpraise/getUserPraise/{pageNum}/{pageSize}/{userId}")
    Flowable<PraiseWithOther> getUserPraise(@Header("authorization") String token, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Path("userId") String userId);


    /**
     * Records a visit by posting a VisitorRequest to visitor/save. The same request type is also
     * the body of getAddUserpraise. One populated VisitorRequest can therefore be sent to either
     * endpoint, and each endpoint reads the fields it needs.
     */
    @POST("visitor/save")
    Flowable<SmsCode> addVisitor(@Header("authorization") String token, @Body VisitorRequest request);

    /**
     * Posts the VisitorRequest body to userpraise/add. Because Retrofit serializes the whole
     * object, every field set on the request goes out, including any filled for a visitor record.
     * The reply is parsed into SmsCode.
     */
    @POST("userpraise/add")
    Flowable<SmsCode> getAddUserpraise(@Header("authorization") String token, @Body VisitorRequest request);


    /**
     * Same parameter layout as getUserPraise, with current bound to pageNum, but the path is
     * userpraise/getUserPraiseWithOther. For example, (token, 2, 10, "u") gives
     * userpraise/getUserPraiseWithOther/2/10/u.
     */
    @GET("userpraise/getUserPraiseWithOther/{pageNum}/{pageSize}/{userId}")
    Flowable<PraiseWithOther> getUserPraiseWithOther(@Header("authorization") String token, @Path("pageNum") int current,@Path("pageSize") int pageSize,@Path("userId") String userId);

    /**
     * Paged visitor list. No user id appears in the path or the body, so the authorization header
     * is the only identity sent with the request. current and pageSize fill the two placeholders
     * in order.
     */
    @GET("visitor/findPage/{pageNum}/{pageSize}")
    Flowable<VisitorBean> getVisitor(@Header("authorization") String token,@Path("pageNum") int current,@Path("pageSize") int pageSize);


    /**
     * userId fills the first segment and the int photoType is turned into its decimal text for the
     * second. For example, ("u", 0) gives photowall/getPhotoWall/u/0. The reply is parsed into
     * PhotoWallList.
     */
    @GET("photowall/getPhotoWall/{userId}/{photoType}")
    Flowable<PhotoWallList> getPhotoWall(@Header("authorization") String token,@Path("userId") String userId,@Path("photoType") int photoType);

    /**
     * Adds an entry by posting the serialized Photowall object to photowall/add. The counterpart
     * deletePhotowall sends its own Deleltephoto body type, so adding and deleting use different
     * request classes.
     */
    @POST("photowall/add")
    Flowable<SmsCode> addPhotowall(@Header("authorization") String token,@Body Photowall photowall);

    @HTTP(method = "DELETE",path = "photowall/delete",hasBody = true)
    Flowable<SmsCode> deletePhotowall(@Header("authorization") String token, @Body Deleltephoto deleltephoto);


    /**
     * 匹配随机用户
     * @param token
     * @param sex
     * @param meetingMode
     * @return
     */
    @GET("user/findMatchingUserRandom/{sex}/{matchingSex}")
    Flowable<BaseModel<MatchUser>> findMatchingUser(@Header("authorization") String token,@Path("sex") int sex,@Path("matchingSex") int meetingMode);

    /**
     * 马甲用户
     * @param token
     * @param sex
     * @param matchingSex
     * @return
     */
    @GET("user/findMatchingVest/{sex}/{matchingSex}")
    Flowable<BaseModel<MatchUser>> findMatchingVestUser(@Header("authorization") String token, @Path("sex") int sex, @Path("matchingSex") int matchingSex);

    /**
     * 保存匹配用户
     * @param token
     * @param sex
     * @param matchingSex
     * @return
     */
    @GET("user/saveMatchingUser/{sex}/{matchingSex}")
    Flowable<BaseModel> saveMatchingUser(@Header("authorization") String token, @Path("sex") int sex, @Path("matchingSex") int matchingSex);

    /**
     * 推送匹配用户聊天情况
     * @param token
     * @param matchState
     * @return
     */
    @POST("user/pushMatchedUserChatState")
    Flowable<BaseModel> pushMatchedUserChatState(@Header("authorization") String token, @Body MatchState matchState);

    /**
     * 获取话圈类型列表
     * @param token
     * @return
     */
    @GET("cycle/findCycleTypeList")
    Flowable<BaseModel<List<CircleTypesBean>>> getCircleTypes(@Header("authorization") String token);

    /**
     * 根据话圈类型查找话圈列表
     * @param token
     * @param pageNum
     * @param pageSize
     * @param findCircleRequest
     * @return
     */
    @POST("cycle/findPage/{pageNum}/{pageSize}")
    Flowable<BaseModel<CircleTypesBean>> getCircleTypesBean(@Header("authorization") String token, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize, @Body FindCircleRequest findCircleRequest);

    /**
     * 关注话圈
     * @param token
     * @param cycleId
     * @param isConcern
     * @return
     */
    @POST("cycle/attentionCycle/{cycleId}/{isConcern}")
    Flowable<BaseModel> attentionCycle(@Header("authorization") String token, @Path("cycleId") String cycleId, @Path("isConcern") int isConcern);

    /**
     * 获取已关注的话圈列表
     * @param token
     * @return
     */
    @GET("cycle/findConcernedCycleList")
    Flowable<BaseModel<List<CircleInfoBean>>> findConcernedCycleList(@Header("authorization") String token);

    /**
     * 获取最近话圈列表
     * @param token
     * @return
     */
    @GET("cycle/findRecent")
    Flowable<BaseModel<List<CircleInfoBean>>> findRecent(@Header("authorization") String token);

    /**
     * 话圈随机列表
     * @param token
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("cycle/findRandom/{pageNum}/{pageSize}")
    Flowable<BaseModel<CircleDynamicBean>> findRandom(@Header("authorization") String token, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * 话圈详情
     * @param token
     * @param id
     * @return
     */
    @GET("cycle/find/{id}")
    Flowable<BaseModel<CircleInfoBean>> getCircleDetail(@Header("authorization") String token, @Path("id") String id);

    /**
     * 保存创建话圈
     * @param token
     * @param addCircleRequest
     * @return
     */
    @POST("cycle/saveCycle")
    Flowable<BaseModel> saveCycle(@Header("authorization") String token, @Body AddCircleRequest addCircleRequest);

    /**
     * 修改话圈
     * @param token
     * @param editCircleRequest
     * @return
     */
    @POST("cycle/updateCycle")
    Flowable<BaseModel> updateCycle(@Header("authorization") String token, @Body EditCircleRequest editCircleRequest);

    /**
     * 更新话圈排序
     * @param token
     * @param list
     * @return
     */
    @POST("cycle/updateConcernedCycleOrder")
    Flowable<BaseModel> updateConcernedCycleOrder(@Header("authorization") String token, @Body List<CircleSortRequest> list);

    /**
     * 我的页面各项数量的汇总
     * @param token
     * @return
     */
    @GET("dynamic/findCountInMyPage")
    Flowable<BaseModel<MyDynamicNumBean>> findCountInMyPage(@Header("authorization") String token);

    /**
     * 发布动态
     * @param token
     * @param releaseRequest
     * @return
     */
    @POST("dynamic/save")
    Flowable<BaseModel> releaseDynamic(@Header("authorization") String token, @Body ReleaseRequest releaseRequest);

    /**
     * 发表文章
     */
    @POST("dynamic/add")
    Flowable<SmsCode> getAddDynamic(@Header("authorization") String token, @Body Release release);

    /**
     * 增加动态热度
     * @param token
     * @param dynanicId
     * @return
     */
    @POST("dynamic/addHeat/{dynamicId}")
    Flowable<BaseModel> getAddHeat(@Header("authorization") String token, @Path("dynamicId") String dynanicId);

    /**
     * 找3条随机的动态
     * @param token
     * @return
     */
    @GET("dynamic/find3Random")
    Flowable<BaseModel<DynamicBean>> find3Random(@Header("authorization") String token);


    /**
     * 评论点赞
     * @param token
     * @param addPraise
     * @return
     */
    @POST("comment/praise/{isPraise}")
    Flowable<BaseModel> commentPraise(@Header("authorization") String token, @Path("isPraise") int isPraise, @Body CommentPraise addPraise);

    /**
     * 评论删除
     * @param token
     * @param id
     * @return
     */
    @POST("comment/delete/{id}")
    Flowable<BaseModel>commentDelete(@Header("authorization") String token, @Path("id") String id);

    /**
     * 话圈搜索词汇
     * @param token
     * @return
     */
    @GET("dynamic/findSearchWords")
    Flowable<BaseModel<List<String>>> findSearchWords(@Header("authorization") String token);

    /**
     * 搜索用户
     * @param token
     * @param pageNum
     * @param pageSize
     * @param searchUserRequest
     * @return
     */
    @POST("user/findPage/{pageNum}/{pageSize}")
    Flowable<SearchUserBean> findUser(@Header("authorization") String token,@Path("pageNum")int pageNum,@Path("pageSize")int pageSize,@Body SearchUserRequest searchUserRequest);

    /**
     * 查找动态
     * @param token
     * @param pageNum
     * @param pageSize
     * @param content
     * @return
     */
    @POST("dynamic/findPage/{pageNum}/{pageSize}")
    Flowable<BaseModel<DynamicBean>> getDynamic(@Header("authorization") String token,@Path("pageNum")int pageNum,@Path("pageSize")int pageSize,@Body DynamicRequest content);

    /**
     * 删除搜索词汇
     * @param token
     * @return
     */
    @GET("dynamic/deleteSearchedWords")
    Flowable<BaseModel>deleteSearchWords(@Header("authorization") String token);

    /**
     * 获取收藏动态列表
     * @param token
     * @param pageNum
     * @param pageSize
     * @return
     */
    @POST("collect/findPage/{pageNum}/{pageSize}")
    Flowable<BaseModel<DynamicBean>> getCollectDynamic(@Header("authorization") String token,@Path("pageNum") int pageNum,@Path("pageSize") int pageSize);

    /**
     * 获取评论通知列表
     * @param token
     * @param pageNum
     * @param pageSize
     * @param type
     * @return
     */
    @GET("comment/findCommentHomePage/{pageNum}/{pageSize}/{type}")
    Flowable<MsgCommentBean> getMsgComment(@Header("authorization") String token,@Path("pageNum") int pageNum,@Path("pageSize") int pageSize,@Path("type") int type);

    /**
     * Paged forward notifications at dynamic/findForwardPage. Unlike getMsgComment and
     * getMsgPraise, there is no type segment: the path ends after pageSize, for example
     * dynamic/findForwardPage/1/20. The reply is parsed into BaseModel<DynamicBean>, the same
     * wrapper used by the other dynamic lists, not MsgCommentBean.
     */
    @GET("dynamic/findForwardPage/{pageNum}/{pageSize}")
    Flowable<BaseModel<DynamicBean>> getMsgForward(@Header("authorization") String token,@Path("pageNum") int pageNum,@Path("pageSize") int pageSize);

    /**
     * 获取点赞信息列表
     * @param token
     * @param pageNum
     * @param pageSize
     * @param type
     * @return
     */
    @GET("dynamic/findPraisePage/{pageNum}/{pageSize}/{type}")
    Flowable<MsgCommentBean> getMsgPraise(@Header("authorization") String token,@Path("pageNum") int pageNum,@Path("pageSize") int pageSize,@Path("type") int type);

    /**
     * 添加群成员
     * @param token
     * @param teamAdd
     * @return
     */
    @POST("team/saveMembersToServer")
    Flowable<SmsCode> saveMembersToServer(@Header("authorization") String token, @Body TeamAdd teamAdd);


}
