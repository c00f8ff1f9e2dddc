/*
 * Builds one shared OkHttp client and one Retrofit-generated WedApis service, both kept in static
 * fields, and exposes each backend call as a method that returns an RxJava2 Flowable. Constructing
 * a RetrofitHelper runs init, which first builds the client and then builds the service on top of
 * it using the current HOST. The client has a debug-only body logger, a 50 MiB disk cache and one
 * interceptor that adds app headers and falls back to the cache when offline. The endpoint methods
 * only forward their arguments to WedApis, sometimes adding a page size or a fixed flag, and
 * startObservable subscribes a result on the IO scheduler and delivers it on the Android main
 * thread. Because the client and service are static, each new instance rebuilds them, and all
 * instances then share the newest pair.
 */
package com.daltatix.bonbon.Http;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.daltatix.bonbon.AppManager.Constants;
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
import com.daltatix.bonbon.Util.AppInfoUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.SystemUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The instance holds no state of its own, since every endpoint method reads the static sWedApis.
 * What matters is that some constructor has run, because that is the only place the client and
 * service are built.
 */
public class RetrofitHelper {


    /**
     * Written only by initOkHttp and read by getWedApiService. init calls them in that order, so
     * the client is set before Retrofit is given it.
     */
    private static OkHttpClient sOkHttpClient;
    private static int isSecond = 0;
    private static long timeTag;
    private static String urlTag;
    private static Request requestTag;

    /**
     * Every endpoint method delegates to this shared proxy. It is replaced each time a
     * RetrofitHelper is constructed, so calls made through older instances also go to the newest
     * service.
     */
    private static WedApis sWedApis;
    /**
     * This value is passed to Retrofit.Builder.baseUrl, which throws if the URL does not end in
     * '/'. Any replacement must keep the trailing slash, or building the service will fail.
     */
    private static String HOST = "https://api.chatservice.example/bon/";


    /**
     * Returns the stored field. This can differ from the base URL of the live sWedApis if setHost
     * was called after the last construction.
     */
    public static String getHost() {
        return HOST;
    }

    /**
     * Only the static field changes. The existing sWedApis keeps its old base URL until a new
     * RetrofitHelper is constructed and init rebuilds the service, so call this before
     * constructing for it to take effect.
     */
    public static void setHost(String HOST) {
        RetrofitHelper.HOST = HOST;
    }

    /**
     * Each construction rebuilds the client, cache and service and replaces the static ones.
     * Creating an instance per screen therefore repeats that setup every time.
     */
    public RetrofitHelper() {
        init();
    }

    /**
     * The order of the two calls matters. getWedApiService hands sOkHttpClient to Retrofit, so
     * building the service first would give it a null client on first use, or the previous
     * instance's client later.
     */
    private void init() {
        initOkHttp();
        sWedApis = getWedApiService();
    }

    /**
     * 初始化OKhttp
     */
    private static void initOkHttp() {
        // Application interceptors run in the order they are added. In debug builds the logger
        // comes before the header interceptor, so the logged request shows the headers as they
        // were before the app headers were added.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // The logger is attached only when AppInfoUtils.isDebug() is true. At Level.BODY it writes
        // whole request and response bodies, including headers such as authorization.
        if (AppInfoUtils.isDebug()) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClientBuilder.addInterceptor(httpLoggingInterceptor);
        }

        /**
         * 设置缓存(网络不可用时强制读取缓存数据)
         */
        File httpCacheDirectory = new File(Constants.PATH_CACHE);
        // 50 * 1024 * 1024 = 52,428,800 bytes. This is the limit past which OkHttp evicts cached
        // entries in the PATH_CACHE directory.
        int cacheSize = 50 * 1024 * 1024; //  50 MiB
        Cache cache = new Cache(httpCacheDirectory, cacheSize);

        //统一添加头部
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // header() replaces any value already set under the same name, so the second pass
                // does not duplicate headers. The authorization value always comes from
                // SPUtil.getToken() at the moment of the call, whatever token argument an endpoint
                // method was given, and it overwrites any authorization header set earlier.
                Request request = chain.request()
                        .newBuilder()
                        .header("authorization", SPUtil.getToken())
                        .header("model", SystemUtil.getSystemModel())
                        .header("os", "android")
                        .header("uuid", SystemUtil.getDeviceUUid())
                        .header("versionCode", String.valueOf(AppInfoUtils.getVersionCode()))
                        .header("channel", AppInfoUtils.getChannel())
                        .build();

                // When offline, FORCE_CACHE makes OkHttp answer only from the cache. A stored
                // response is returned even if it is stale, and if nothing is stored OkHttp
                // returns a 504 response without contacting the server.
                if (!SystemUtil.isNetworkConnected()) {
                    // This runs in the application-level pass. A forced-cache request never
                    // reaches the network, so the network-level pass does not run and does not
                    // show it a second time.
                    ToastUitl.showToastImg("", "toast_network");
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                // Connectivity is checked again after proceed, so the branch below may differ from
                // the one taken above if the connection changed during the request. Both branches
                // build the same response, so the result does not depend on this check.
                Response response = chain.proceed(request);
                // 返回移除Pragma头后构建的新响应
                if (SystemUtil.isNetworkConnected()) {
                    response = response.newBuilder()
                            .removeHeader("Pragma")
                            .build();

                } else {
                    response = response.newBuilder()
                            .removeHeader("Pragma")
                            .build();
                }
                return response;
            }
        };

        // The network registration sees the request as it is actually sent, and its response edits
        // affect what gets cached. The application registration on the next line also covers
        // forced-cache calls that never reach the network.
        httpClientBuilder.addNetworkInterceptor(headerInterceptor);
        httpClientBuilder.addInterceptor(headerInterceptor);
        // The cache has to be attached for the offline FORCE_CACHE path to return anything other
        // than the 504 response.
        httpClientBuilder.cache(cache);

        // 设置出现错误进行重新连接。
        httpClientBuilder.retryOnConnectionFailure(true);

        // The client is assigned in one step after all configuration, so readers of the field see
        // either the previous client or the fully built new one.
        sOkHttpClient = httpClientBuilder.build();
    }



    /**
     * 获取对应的Service
     */
    private static WedApis getWedApiService() {
        // Retrofit builds the WedApis implementation from its annotations. The Gson converter maps
        // JSON to the bean classes, and the RxJava2 adapter makes the interface's Flowable return
        // types valid. The current HOST is read only here, which is why setHost has no effect
        // until the next construction.
        return new Retrofit.Builder()
                .baseUrl(HOST)
                .client(sOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(WedApis.class);
    }

    /**
     * RxJava2CallAdapterFactory.create() runs the HTTP call on whichever thread subscribes, so
     * subscribeOn(Schedulers.io()) is what keeps network work and the header interceptor off the
     * main thread. observeOn then moves onNext, onError and onComplete to the Android main thread.
     * subscribeWith returns the same subscriber that was passed in, so the caller can keep it and
     * call dispose() to cancel. The parameters are raw types, so it is up to the caller to pair a
     * subscriber whose element type matches the Flowable.
     */
    public ResourceSubscriber startObservable(Flowable flowable, ResourceSubscriber subscriber) {


        return (ResourceSubscriber) flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
    }

    /**
     * Like every endpoint method below, this returns a cold Flowable: nothing is sent until it is
     * subscribed, and each new subscription sends the request again. The login result comes
     * wrapped in HttpResult around Register.DataBean, unlike getRegister(SmsCodeRequest), which
     * returns Register directly.
     */
    public Flowable<HttpResult<Register.DataBean>> fetchLogin(LoginRequest login) {
        return sWedApis.getLogin(login);
    }

    /**
     * Java chooses between this overload and getRegister(RegisterLogin) by the argument's type.
     * This one yields Register and the other yields Login.
     */
    public Flowable<Register> getRegister(SmsCodeRequest sms) {
        return sWedApis.getRegister(sms);
    }

    public Flowable<SmsCode> getSmsCode(String phone) {
        return sWedApis.getSmsCode(phone);
    }

    /**
     * SmsCodeRequest is the same request type used by getRegister and deleteAccount. It is
     * forwarded unchanged, so any field checks are left to the server.
     */
    public Flowable<SmsCode> verifySmsCode(SmsCodeRequest request) {
        return sWedApis.verifySmsCode(request);
    }

    public Flowable<BaseModel<InvitationBean>> invitationCode(String code) {
        return sWedApis.invitationCode(code);
    }

    /**
     * The token is passed on as an argument, while the authorization header still comes separately
     * from SPUtil through the interceptor.
     */
    public Flowable<SmsCode> verifyPhone(String token, String phone) {
        return sWedApis.verifyPhone(token, phone);
    }

    public Flowable<WelcomBen> getWeclomImage() {
        return sWedApis.getWeclomImage();
    }

    public Flowable<SmsCode> getLoginout(String token, String id) {
        return sWedApis.getLoginout(token, id);
    }

    /**
     * Takes the same SmsCodeRequest type as registration and SMS verification, together with the
     * token.
     */
    public Flowable<SmsCode> deleteAccount(String token, SmsCodeRequest request) {
        return sWedApis.deleteAccount(token, request);
    }


    public Flowable<Fenzu> getDebtList(String token) {
        return sWedApis.getDebtList(token);
    }

    public Flowable<SmsCode> getAddGroup(String sessionToken, AddGroup addGroup) {
        return sWedApis.getAddGroup(sessionToken, addGroup);
    }

    public Flowable<SmsCode> getUpdataGroup(String sessionToken, UpdataGroup updataGroup) {
        return sWedApis.getUpdataGroup(sessionToken, updataGroup);
    }

    public Flowable<SmsCode> getDeleteGroup(String sessionToken, String groupId) {
        return sWedApis.getDeleteGroup(sessionToken, groupId);
    }

    /**
     * The caller must build the MultipartBody.Part. contentMd5, type, phone and imgName are
     * forwarded in the same order as the WedApis signature.
     */
    public Flowable<Avatar> getAvatar(String contentMd5, int type,String phone,String imgName, MultipartBody.Part file) {
        return sWedApis.getAvatar(contentMd5,type,phone,imgName,file);
    }

    /**
     * partMap keys become the multipart field names. This method and getAvatarMores take identical
     * arguments and differ only in the WedApis method called and the result type (FilePath vs
     * FilePaths).
     */
    public Flowable<FilePath> getAvatarMore(String contentFiles, Map<String, RequestBody> partMap) {
        return sWedApis.getAvatarMore(contentFiles,partMap);
    }

    public Flowable<FilePaths> getAvatarMores(String contentFiles, Map<String, RequestBody> partMap) {
        return sWedApis.getAvatarMores(contentFiles,partMap);
    }

    /**
     * The list is forwarded as is. An empty list still produces a request.
     */
    public Flowable<Fileth> getDownloadUrl2(List<Downloadurl> url) {
        return sWedApis.getDownloadUrl2(url);
    }
    //修改密码
    public Flowable<SmsCode> getUpdatePassword(String newPassword, String smsCode, String phone){
        // Takes no token argument. Like every call through the shared client, the request still
        // gets the interceptor's headers.
        return sWedApis.getUpdatePassword( newPassword,  smsCode,  phone);
    }

    //获取标签
    public Flowable<LabelNew> getUserLabel(String token){
        // Forwards to WedApis.getUserLable. The method names differ in spelling but the call is
        // the same.
        return sWedApis.getUserLable(token);
    }


    public Flowable<SmsCode> getSendApply(String token,SendApply sendApply) {
        return sWedApis.getSendApply(token,sendApply);
    }


    /**
     * page, pageSize and type pass through unchecked. The caller tracks the page number, and zero
     * or negative values reach the server as given.
     */
    public Flowable<NewFriend> getFriends(String token,int page,int pageSize,int type) {
        return sWedApis.getFriends(token,page,pageSize,type);
    }

    public Flowable<SmsCode> getPassApply(String token,PassApply passApply) {
        return sWedApis.getPassApply(token,passApply);
    }


    /**
     * The two getUserInfo overloads differ only in whether a userId is sent. The token-only form
     * calls the single-argument WedApis method.
     */
    public Flowable<UserInfo> getUserInfo(String token, String userId) {
        return sWedApis.getUserInfo(token,userId);
    }

    public Flowable<UserInfo> getUserInfo(String token) {
        return sWedApis.getUserInfo(token);
    }

    public Flowable<SmsCode> verifyNickname(String token, String nickName) {
        return sWedApis.verifyNickname(token, nickName);
    }

    /**
     * The updateInfo overloads are chosen at compile time by the static type of the request
     * object. Each request class maps to the WedApis.updateInfo overload for that type, so passing
     * a variable typed as a supertype would not compile unless a matching overload exists.
     */
    public Flowable<SmsCode> updateInfo(String token, EditNickSignBirLabelRequest request) {
        return sWedApis.updateInfo(token, request);
    }

    public Flowable<SmsCode> verifyTxtAndImg(String token, VerifyTxtImgRequest request) {
        return sWedApis.verifyTxtAndImg(token, request);
    }

    public Flowable<SmsCode> updateInfo(String token, EditHeadBgRequest request) {
        return sWedApis.updateInfo(token, request);
    }

    public Flowable<SmsCode> updateInfo(String token, EditAddressRequest request) {
        return sWedApis.updateInfo(token, request);
    }

    public Flowable<SmsCode> updateInfo(String token, EditJobRequest request) {
        return sWedApis.updateInfo(token, request);
    }

    public Flowable<SmsCode> updateInfo(String token, EditSchoolRequest request) {
        return sWedApis.updateInfo(token, request);
    }

    public Flowable<SmsCode> updateInfo(String token, EditSexEmotionRequest request) {
        return sWedApis.updateInfo(token, request);
    }

    public Flowable<SmsCode> getDeleteFriends(String token, String userId,String friendId) {
        return sWedApis.getDeleteFriends(token,userId,friendId);
    }

    /**
     * Both page and size come from the caller. getDynamic, by contrast, fixes the size at
     * Constants.PAGE_SIZE.
     */
    public Flowable<BaseModel<DynamicBean>> getUserDynamic(String token, int page, int size, UserDynamicRequest request) {
        return sWedApis.getUserDynamic(token, page, size, request);
    }

    public Flowable<BaseModel<DynamicBean>> getCollectDynamic(String token, int page, int size) {
        return sWedApis.getCollectDynamic(token, page, size);
    }

    /**
     * Unlike getUserDynamic and getCollectDynamic, the result is not wrapped in BaseModel. It
     * comes back as Word.
     */
    public Flowable<Word> getPraiseDynamic(String token, int page, int size, String userId) {
        return sWedApis.getPraiseDynamic(token, page, size, userId);
    }

    public Flowable<SmsCode> getDeleteDynamic(String token, String dynamicId) {
        return sWedApis.getDeleteDynamic(token, dynamicId);
    }

    public Flowable<SmsCode> getAddCollectionDynamic(String token, String dynamicId) {
        return sWedApis.getAddCollectionDynamic(token, dynamicId);
    }

    public Flowable<SmsCode> getDeleteCollectionDynamic(String token, String dynamicId) {
        return sWedApis.getDeleteCollectionDynamic(token, dynamicId);
    }

    /**
     * type is passed through unchanged alongside the AddPraise body. Its meaning is set by the
     * server.
     */
    public Flowable<BaseModel> getPraise(String token, int type, AddPraise addPraise) {
        return sWedApis.getPraise(token, type, addPraise);
    }

    /**
     * The page size is always Constants.PAGE_SIZE, so callers only advance page. A caller that
     * needs a different size must use an endpoint that takes one.
     */
    public Flowable<BaseModel<DynamicBean>> getDynamic(String token, int page, DynamicRequest dynamicRequest) {
        return sWedApis.getDynamic(token, page, Constants.PAGE_SIZE, dynamicRequest);
    }

    /**
     * Posts a ReleaseRequest and yields BaseModel. getAddDynamic below takes a Release and yields
     * SmsCode, so the two are not interchangeable.
     */
    public Flowable<BaseModel> releaseDynamic(String token, ReleaseRequest release) {
        return sWedApis.releaseDynamic(token, release);
    }

    public Flowable<SmsCode> getAddDynamic(String token, Release release) {
        return sWedApis.getAddDynamic(token, release);
    }

    public Flowable<FriendGroup> getGroupsWithFriendItem(String token){
        return sWedApis.getGroupsWithFriendItem(token);
    }



    /**
     * The group ids are forwarded as given, with no removal of duplicates. An empty list still
     * sends a request.
     */
    public Flowable<FriendGroup> notifyGroupsItem(String token, List<String> groupIds){
        return sWedApis.notifyGroupsItem(token,groupIds);
    }

    /**
     * Forwards to WedApis.getConcern. The helper's name differs from the service method's.
     */
    public Flowable<SmsCode> getAddConcern(String token, String userId,int type){
        return sWedApis.getConcern(token,userId,type);
    }



    /**
     * type and userId select which follow list is returned. Both are forwarded as given, together
     * with the paging values.
     */
    public Flowable<FollowBean> getMineFollow(String token, int page, int pageSize,int type,String userId){
        return sWedApis.getMineFollow(token,page,pageSize,type,userId);
    }

    public Flowable<PraiseWithOther> getUserPraiseWithOther(String token, int page, int pageSize,String userId){
        return sWedApis.getUserPraiseWithOther(token,page,pageSize,userId);
    }

    public Flowable<PraiseWithOther> getUserPraise(String token, int page, int pageSize,String userId){
        return sWedApis.getUserPraise(token,page,pageSize,userId);
    }

    public Flowable<FollowBean> getFans(String token, int page, int pageSize,String userId){
        return sWedApis.getFans(token,page,pageSize,userId);
    }


    public Flowable<SmsCode> getAddUserpraise(String token, VisitorRequest request){
        return sWedApis.getAddUserpraise(token,request);
    }

    public Flowable<SmsCode> addVisitor(String token, VisitorRequest request){
        return sWedApis.addVisitor(token,request);
    }

    public Flowable<VisitorBean> getVisitor(String token, int page, int pageSize){
        return sWedApis.getVisitor(token,page,pageSize);
    }

    /**
     * Returns counts wrapped in BaseModel. Besides the token it takes no arguments, so the user is
     * identified by the token and headers alone.
     */
    public Flowable<BaseModel<MyDynamicNumBean>> findCountInMyPage(String token) {
        return sWedApis.findCountInMyPage(token);
    }


    /**
     * The list of words is wrapped in BaseModel. deleteSearchWords below takes the same token and
     * clears the stored list.
     */
    public Flowable<BaseModel<List<String>>> findSearchWords(String token){
        return sWedApis.findSearchWords(token);
    }
    public Flowable<BaseModel> deleteSearchWords(String token){
        return sWedApis.deleteSearchWords(token);
    }

    public Flowable<SearchUserBean> findUser(String token, int page,int pageSize,SearchUserRequest request){
        return sWedApis.findUser(token,page,pageSize,request);
    }



    public Flowable<SmsCode> getAddBlacklist(String token, AddBlacklist addBlacklist){
        return sWedApis.getAddBlacklist(token,addBlacklist);
    }

    /**
     * Removes a blacklist entry using separate ids. getAddOrDeleteBlacklist instead sends one
     * BlackOperationBean body that covers both adding and removing.
     */
    public Flowable<SmsCode> getDeleteBlacklist(String token, String userId, String targetId){
        return sWedApis.getDeleteBlacklist(token,userId,targetId);
    }

    public Flowable<SmsCode> getAddOrDeleteBlacklist(String token, Blacklist.DataBean.BlackOperationBean request){
        return sWedApis.getAddOrDeleteBlacklist(token,request);
    }

    public Flowable<IsMuteBean> getIsInBlackList(String token, String toUserId){
        return sWedApis.getIsInBlackList(token,toUserId);
    }

    public Flowable<OneFriends> getOneFriends(String token,String userId, String chatTargetId){
        return sWedApis.getOneFriends(token,userId,chatTargetId);
    }


    /**
     * findFriend and findBlack take the same arguments and return the same SettingUserInfo type.
     * They differ only in the WedApis method called.
     */
    public Flowable<SettingUserInfo> findFriend(String token,String targetId){
        return sWedApis.findFriend(token,targetId);
    }

    public Flowable<SettingUserInfo> findBlack(String token, String targetId){
        return sWedApis.findBlack(token,targetId);
    }

    public Flowable<SmsCode> getUpdate(String token, Updatafriend updatafriend){
        return sWedApis.getUpdate(token,updatafriend);
    }

    public Flowable<Blacklist> getBlacklist(String token, int page, int pageSize ,int type){
        return sWedApis.getBlacklist(token,page,pageSize,type);
    }


    /**
     * This and the next three search methods share one signature: a SearchUserRequest plus paging
     * values. They differ in the WedApis method called and the result type.
     */
    public Flowable<SearchFriend> getSearchInFriends(String token, int page, int pageSize, SearchUserRequest request){
        return sWedApis.getSearchInFriends(token,page,pageSize,request);
    }


    public Flowable<SearchGroup> getSearchInGroup(String token, int page, int pageSize, SearchUserRequest request){
        return sWedApis.getSearchInGroup(token,page,pageSize,request);
    }

    public Flowable<SearchUserBean> getSearchAddFriends(String token, int page, int pageSize, SearchUserRequest request){
        return sWedApis.getSearchAddFriends(token,page,pageSize,request);
    }

    public Flowable<SearchGroup> getSearchAddGroup(String token, int page, int pageSize, SearchUserRequest request){
        return sWedApis.getSearchAddGroup(token,page,pageSize,request);
    }


    public Flowable<SmsCode> getReport(String token, Jubao jubao){
        return sWedApis.getReport(token,jubao);
    }

    /**
     * Calls the same WedApis.getReport as getReport above with the same arguments. Reports made
     * through either method therefore reach the same endpoint.
     */
    public Flowable<SmsCode> getReportDynamic(String token, Jubao jubao) {
        return sWedApis.getReport(token, jubao);
    }

    /**
     * Routes through the updateInfo overload for UseData, so it shares that endpoint call with the
     * other profile edits.
     */
    public Flowable<SmsCode> UpdateUserData(String token, UseData useData) {
        return sWedApis.updateInfo(token, useData);
    }

    /**
     * Updatabirthday and UpdataConstellation both call updateInfo with an UpdataInfo. They produce
     * identical requests, and only the fields the caller fills differ.
     */
    public Flowable<SmsCode> Updatabirthday(String token, UpdataInfo updataInfo) {
        return sWedApis.updateInfo(token, updataInfo);
    }

    public Flowable<SmsCode> UpdataConstellation(String token, UpdataInfo updataInfo) {
        return sWedApis.updateInfo(token, updataInfo);
    }

    /**
     * Returns a single DynamicBean.Dynamic wrapped in BaseModel rather than a page of dynamics.
     */
    public Flowable<BaseModel<DynamicBean.Dynamic>> getDynamicDetails(String token, String dynamicId){
        return sWedApis.getDynamicDetails(token,dynamicId);
    }

    public Flowable<BaseModel> getAddHeat(String token, String dynamicId){
        return sWedApis.getAddHeat(token,dynamicId);
    }

    /**
     * The same Comment type is used both as the request body and as the payload returned in
     * BaseModel.
     */
    public Flowable<BaseModel<Comment>> getAddComment(String token, Comment comment){
        return sWedApis.getAddComment(token, comment);
    }

    /**
     * Paged comments for the dynamic described by CommentRequest. getPositionComment below takes
     * only a dynamicId and no paging values.
     */
    public Flowable<CommentList> getComment(String token,int page, int pageSize, CommentRequest request){
        return sWedApis.getComment(token,page, pageSize,request);
    }

    public Flowable<CommentList> getPositionComment(String token,String dynamicId){
        return sWedApis.getPositionComment(token,dynamicId);
    }

    public Flowable<BaseModel> commentPraise(String token,int type,CommentPraise request){
        return sWedApis.commentPraise(token,type,request);
    }

    public Flowable<BaseModel> commentDelete(String token, String commentId){
        return sWedApis.commentDelete(token,commentId);
    }

    public Flowable<SmsCode> addPhotowall(String token, Photowall body) {
        return sWedApis.addPhotowall(token,body);
    }

    public Flowable<PhotoWallList> getPhotoWall(String token, String userId,int type) {
        return sWedApis.getPhotoWall(token,userId,type);
    }

    public Flowable<SmsCode> deletePhotowall(String token, Deleltephoto deltephoto) {
        return sWedApis.deletePhotowall(token,deltephoto);
    }

    /**
     * Overload chosen when a RegisterLogin is passed. It yields Login rather than Register.
     */
    public Flowable<Login> getRegister(RegisterLogin registerLogin) {
        return sWedApis.getRegister(registerLogin);
    }

    public Flowable<SmsCode> updateInfo(String token, EditAllRequest request) {
        return sWedApis.updateInfo(token, request);
    }

    public Flowable<SmsCode> getImssage(String token,IMessaage iMessaage) {
        return sWedApis.getImssage(token,iMessaage);
    }

    /**
     * Returns the created team as TeamResult wrapped in BaseModel. getQueryDetail and
     * getQueryDetailInTeam return the same type from different WedApis methods.
     */
    public Flowable<BaseModel<TeamResult>> getTeamCreate(String token,CreatTeam creatTeam) {
        return sWedApis.getTeamCreate(token,creatTeam);
    }

    public Flowable<Members> getTeamMembers(String token,String groutpId) {
        return sWedApis.getTeamMembers(token,groutpId);
    }

    public Flowable<BaseModel<TeamResult>> getQueryDetail(String token,String groutpId){
        return sWedApis.getQueryDetail(token,groutpId);
    }

    public Flowable<BaseModel<TeamResult>> getQueryDetailInTeam(String token, String groutpId){
        return sWedApis.getQueryDetailInTeam(token,groutpId);
    }
    /**
     * The owner id, team id and list of members to remove are forwarded together. An empty
     * memberPosts list is sent as is.
     */
    public Flowable<BaseModel> getRemoveTeamMember(String token, String ownerId, String teamId, List<TeamMemberPost> memberPosts){
        return sWedApis.getRemoveTeamMember(token,ownerId,teamId,memberPosts);
    }

    public Flowable<BaseModel<List<MemberBean>>> getQueryGroupMemberList(String token,String eamId){
        return sWedApis.getQueryGroupMemberList(token,eamId);
    }

    /**
     * Takes the same TeamAdd body as saveMembersToServer but calls a different WedApis method.
     */
    public Flowable<SmsCode> getTeamAdd(String token,TeamAdd teamAdd) {
        return sWedApis.getTeamAdd(token,teamAdd);
    }

    public Flowable<SmsCode> getUpdateTeam(String token,UpdateTeam updateTeam) {
        return sWedApis.getUpdateTeam(token,updateTeam);
    }

    public Flowable<SmsCode> getUpdateTeamNick(String token,UpdateTeamNick updateTeamNick) {
        return sWedApis.getUpdateTeamNick(token,updateTeamNick);
    }

    public Flowable<SmsCode> getLeave(String toke,String teamId) {
        return sWedApis.getLeave(toke,teamId);
    }

    public Flowable<SmsCode> getRemove(String token,String teamId) {
        return sWedApis.getRemove(token,teamId);
    }

    public Flowable<SmsCode> getkick(String token,kickTeam kickTeam) {
        return sWedApis.getkick(token,kickTeam);
    }

    /**
     * chatTeamId and type are forwarded unchanged. type carries the mute choice as the server
     * defines it.
     */
    public Flowable<SmsCode> getMuteTeam(String token,String chatTeamId,int type) {
        return sWedApis.getMuteTeam(token,chatTeamId,type);
    }

    public Flowable<TeamInvitation> getChatTeamInvitationList(String token,String chatTeamId) {
        return sWedApis.getChatTeamInvitationList(token,chatTeamId);
    }

    public Flowable<SmsCode> getTeamInvitationVerification(String token,TeamInvitationVerifi verifi) {
        return sWedApis.getTeamInvitationVerification(token,verifi);
    }

    public Flowable<SmsCode> updateUserAddMode(String token, EditAddMethodRequest request) {
        return sWedApis.updateUserAddMode(token,request);
    }

    /**
     * The BlackAndMuteList body is forwarded and the result is SmsCode, not a list type.
     */
    public Flowable<SmsCode> getListBlackAndMuteList(String token,BlackAndMuteList blackAndMuteList) {
        return sWedApis.getListBlackAndMuteList(token,blackAndMuteList);
    }

    public Flowable<SmsCode> delTeamInvitation(String token,String invitationId) {
        return sWedApis.delTeamInvitation(token,invitationId);
    }

    public Flowable<SmsCode> setUserVerification(String token, EditVerificationRequest request) {
        return sWedApis.setUserVerification(token,request);
    }



    public Flowable<SmsCode> getsendBatchMsg(String token,Forwardmessage forwardmessage) {
        return sWedApis.getsendBatchMsg(token,forwardmessage);
    }

    public Flowable<FeedbackBean> getFeedback(String token, int page, int pageSize,int type) {
        return sWedApis.getFeedback(token,page,pageSize,type);
    }

    public Flowable<SmsCode> addFeedback(String token, FeedbackRequest request) {
        return sWedApis.addFeedback(token,request);
    }
    /**
     * The order of groupIds is sent as given, so the list must already be in the desired order.
     */
    public Flowable<SmsCode> getUpdateGroupsSort(String token,List<String> groupIds) {
        return sWedApis.getUpdateGroupsSort(token,groupIds);
    }

    public Flowable<MsgCommentBean> getMsgComment(String token,int page, int pageSize,int type) {
        return sWedApis.getMsgComment(token,page,pageSize,type);
    }

    public Flowable<MsgCommentBean> getMsgPraise(String token,int page, int pageSize,int type) {
        return sWedApis.getMsgPraise(token,page,pageSize,type);
    }

    /**
     * Unlike getMsgComment and getMsgPraise, no type is sent and the result is a page of dynamics.
     */
    public Flowable<BaseModel<DynamicBean>> getMsgForward(String token,int page, int pageSize) {
        return sWedApis.getMsgForward(token,page,pageSize);
    }

    public Flowable<FriendsRemark> getFriendsRemark(String token,String targetId,String friendId) {
        return sWedApis.getFriendsRemark(token,targetId,friendId);
    }

    /**
     * Has no token parameter, but the shared client still attaches the app headers, including
     * authorization, and applies the offline cache rule.
     */
    public Flowable<LocationBean> getAddressByLocation(String output, String location) {
        return sWedApis.getAddressByLocation(output,location);
    }

    public Flowable<VersionBean> getUpdataVersion(String type) {
        return sWedApis.getUpdataVersion(type);
    }


    public Flowable<SmsCode> getChangeOwner(String token,NewOwner newOwner) {
        return sWedApis.getChangeOwner(token,newOwner);
    }
    /**
     * The helper fixes the flag at 1, and getRemoveManager fixes it at 0, so callers cannot choose
     * it. Each also calls its own WedApis method with the same chatTeamId and accounts.
     */
    public Flowable<SmsCode> getAddManager(String token,String chatTeamId,List<String> accounts) {
        return sWedApis.getAddManager(token,chatTeamId,1,accounts);
    }

    public Flowable<SmsCode> getRemoveManager(String token,String chatTeamId,List<String> accounts) {
        return sWedApis.getRemoveManager(token,chatTeamId,0,accounts);
    }


    public Flowable<SmsCode> getMuteTlist(String token,MuteTlist tlist) {
        return sWedApis.getMuteTlist(token,tlist);
    }


    public Flowable<SmsCode> getMuteTlistAll(String token,MuteTlistAll tlistAll) {
        return sWedApis.getMuteTlistAll(token,tlistAll);
    }

    /**
     * type and userId are forwarded unchanged with the team id. The result is a single
     * QueryChatMember.
     */
    public Flowable<QueryChatMember> getQueryChatMember(String token, String chatTeamId,String userId,int type) {
        return sWedApis.getQueryChatMember(token,chatTeamId,userId,type);
    }

    public Flowable<SmsCode> deleteApplicationMessage(String token, String invitationId) {
        return sWedApis.deleteApplicationMessage(token,invitationId);
    }


    public Flowable<FriendOrNot> getFriendOrNot(String token,String userId, String friendId){
        return sWedApis.getFriendOrNot(token,userId,friendId);
    }


    public Flowable<Conversion> getConversionAdd(String token, ConversionAdd conversionAdd){
        return sWedApis.getConversionAdd( token,conversionAdd);
    }



    public Flowable<ConversionRandom> getConversionByRandom(String token){
        return sWedApis.getConversionByRandom( token);
    }

    public Flowable<SearchTalk> getSearchTalk(String token, String title){
        return sWedApis.getSearchTalk( token,title);
    }

    public Flowable<ConversionByAll> getConversionByAll(String token){
        return sWedApis.getConversionByAll( token);
    }

    public Flowable<ConversionBean> getConversion(String token, String talkNumber){
        return sWedApis.getConversion( token,talkNumber);
    }

    /**
     * id and talkNumber both identify the topic whose dynamics are paged. Both pass through, and
     * an empty id is not replaced.
     */
    public Flowable<BaseModel<DynamicBean>> getConversionDynamic(String token, int page, int pageSize, String id, String talkNumber){
        return sWedApis.getConversionDynamic( token,page, pageSize,id,talkNumber);
    }


    public Flowable<SmsCode> updateConversionById(String token, ConversionBean.UpdateConversion updateConversion){
        return sWedApis.updateConversionById( token,updateConversion);
    }

    public Flowable<SmsCode> getExpressionAdd(String token, ExpressionAdd add){
        return sWedApis.getExpressionAdd(token,add);
    }

    public Flowable<MyExprssion> getMyExpression(String token, String userId){
        return sWedApis.getMyExpression(token,userId);
    }

    /**
     * id is a boxed Long and is forwarded without an unboxing check.
     */
    public Flowable<SmsCode> delExpression(String token, Long id){
        return sWedApis.delExpression(token,id);
    }

    /**
     * Takes no token argument, so the phone number and SMS code are the only inputs besides the
     * interceptor's headers.
     */
    public Flowable<SmsCode> getApplyUnlock(String unlockPhone, String smsCode){
        return sWedApis.getApplyUnlock( unlockPhone,smsCode);
    }

    public Flowable<ActiveType> getActivityTypeAll(String token) {
        return sWedApis.getActivityTypeAll( token);
    }

    public Flowable<ActiveRecommend> getActivityRecommendAll(String token) {
        return sWedApis.getActivityRecommendAll( token);
    }

    public Flowable<SmsCode> getSaveActivity(String token, SaveActive saveActive) {
        return sWedApis.getSaveActivity(token, saveActive);
    }

    public Flowable<FindAll> getFindAll(String token, int page, int pageSize, int type) {
        return sWedApis.getFindAll(token, page,pageSize,type);
    }

    public Flowable<ActiveList> getMyActivityList(String token, int page, int pageSize, String userId) {
        return sWedApis.getMyActivityList(token, page,pageSize,userId);
    }

    public Flowable<ActivieInfo> getMyActivityInfo(String token, String activityId,String userID) {
        return sWedApis.getMyActivityInfo(token, activityId,userID);
    }

    public Flowable<SmsCode> getApplyTeam(String token, ApplyTeam applyTeam) {
        return sWedApis.getApplyTeam( token,applyTeam);
    }

    public Flowable<SmsCode> getAgreeApplyTeam(String token, ApplyTeam applyTeam) {
        return sWedApis.getAgreeApplyTeam(token, applyTeam);
    }

    /**
     * md5 and breMd5 are sent together with userId. How they are compared is left to the server.
     */
    public Flowable<SmsCode> getIsExpression(String token, String md5, String breMd5, String userId) {
        return sWedApis.getIsExpression( token,md5,breMd5,userId);
    }

    public Flowable<BaseModel<List<CircleTypesBean>>> getCircleTypes(String token){
        return  sWedApis.getCircleTypes(token);
    }

    /**
     * Fixes the page size at Constants.PAGE_SIZE, as getDynamic does, so the caller controls only
     * page and the filter body.
     */
    public Flowable<BaseModel<CircleTypesBean>> getCircleTypesBean(String token, int page, FindCircleRequest findCircleRequest){
        return sWedApis.getCircleTypesBean(token, page, Constants.PAGE_SIZE, findCircleRequest);
    }

    public Flowable<BaseModel<CircleInfoBean>> getCircleDetail(String token, String cycleId){
        return  sWedApis.getCircleDetail(token,cycleId);
    }

    /**
     * isConcern is passed through as an int, so one method covers both following and unfollowing,
     * depending on the value the caller sends.
     */
    public Flowable<BaseModel> attentionCycle(String token,String id,int isConcern){
        return sWedApis.attentionCycle(token,id,isConcern);
    }

    public Flowable<BaseModel<List<CircleInfoBean>>> findConcernedCycleList(String token){
        return sWedApis.findConcernedCycleList(token);
    }

    public Flowable<BaseModel<List<CircleInfoBean>>> findRecent(String token){
        return sWedApis.findRecent(token);
    }


    /**
     * The list order and the values in each CircleSortRequest are sent unchanged. The server
     * receives the order exactly as built by the caller.
     */
    public Flowable<BaseModel> updateConcernedCycleOrder(String token, List<CircleSortRequest> circleSortRequests){
        return sWedApis.updateConcernedCycleOrder(token,circleSortRequests);
    }

    public Flowable<BaseModel> saveCycle(String token, AddCircleRequest addCircleRequest){
        return sWedApis.saveCycle(token,addCircleRequest);
    }

    public Flowable<BaseModel> updateCycle(String token, EditCircleRequest editCircleRequest){
        return sWedApis.updateCycle(token,editCircleRequest);
    }

    /**
     * saveMatchingUser, findMatchingUser and findMatchingVestUser take the same sex and
     * matchingSex pair and differ only in the WedApis method called. The find variants return a
     * MatchUser wrapped in BaseModel.
     */
    public Flowable<BaseModel> saveMatchingUser(String token, int sex, int matchingSex) {
        return sWedApis.saveMatchingUser(token, sex, matchingSex);
    }

    public Flowable<BaseModel<MatchUser>> findMatchingUser(String token,int sex, int matchingSex){
        return sWedApis.findMatchingUser(token,sex,matchingSex);
    }


    public Flowable<BaseModel<MatchUser>> findMatchingVestUser(String token,int sex, int matchingSex){
        return sWedApis.findMatchingVestUser(token,sex,matchingSex);
    }

    public Flowable<BaseModel> pushMatchedUserChatState(String token, MatchState matchState){
        return sWedApis.pushMatchedUserChatState(token,matchState);
    }

    public Flowable<BaseModel> addFriend(String token,SendApply sendApply){
        return sWedApis.addFriend(token,sendApply);
    }

    /**
     * Sends the same TeamAdd body type as getTeamAdd and returns SmsCode, but through a separate
     * WedApis method.
     */
    public Flowable<SmsCode> saveMembersToServer(String token,TeamAdd teamAdd){
        return sWedApis.saveMembersToServer(token,teamAdd);
    }

    /**
     * Takes no paging values, so every call asks the same endpoint afresh.
     */
    public Flowable<BaseModel<DynamicBean>> find3Random(String token){
        return sWedApis.find3Random(token);
    }

    /**
     * pageNum is paired with the fixed Constants.PAGE_SIZE, like getDynamic and
     * getCircleTypesBean, so callers advance only pageNum between requests.
     */
    public Flowable<BaseModel<CircleDynamicBean>> findRandom(String token, int pageNum){
        return sWedApis.findRandom(token, pageNum, Constants.PAGE_SIZE);
    }
}
