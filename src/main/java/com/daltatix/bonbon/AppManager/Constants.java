/*
 * Holds the app's shared constants: request identifiers, storage bucket names, processing-rule
 * strings added to image requests, Android package names of app markets and share targets, the
 * string keys under which screens and stored settings pass values, guide-page identifiers, page
 * sizes, timeouts, web page addresses and local directory paths. Nearly every member is a static
 * final String or number that callers read directly, with no instance ever made. Two cache paths
 * are built from the application's cache directory when the class is initialized. The report list
 * and three boolean flags are writable static state shared by all callers.
 */
package com.daltatix.bonbon.AppManager;

import java.io.File;

/**
 * Static final Strings and numbers with constant initializers are compile-time constants copied
 * into the code that uses them, so reading them does not initialize this class. Reading or writing
 * PATH_DATA, PATH_CACHE, mReportList or the boolean flags does initialize it, and that runs the
 * App.getInstance() call in the PATH_DATA initializer.
 */
public class Constants {

    //app Id
    public static final String appid = "0001";

    //请求密钥
    public static final String key = "YOUR_REQUEST_KEY";

    //bon-image-static
    public static final String bucket_name_label = "bon-image-static";

    //bon-file-images
    public static final String bucket_name_picture = "bon-file-images";
    //bon-file-videos
    public static final String bucket_name_video = "bon-file-videos";
    //bon-file-audios
    public static final String bucket_name_audio = "bon-file-audios";
    //bon-file-photo
    public static final String bucket_name_photo = "bon-file-photo";

    //bon-file-files
    public static final String bucket_name_file = "bon-file-files";


    //bucket_name失效时间7天
    public static final long bucket_name_TIME = 3600 * 24 * 7;


    /**
     * Key under which a notification list item's position is passed; the sending and receiving
     * sides must both use this constant.
     */
    public static final String NFCTF_ITEM_POS = "notification_fragment_item_position";

    /**
     * User-visible text meaning "load failed".
     */
    public static final String GPRS_ERROR = "加载失败";

    /**
     * Short marker text for a request that timed out.
     */
    public static final String INTERFACE_BACK_TIME_OUT_EXCEPTION = "timeout";

    /**
     * Full message of an HTTP 504 for an only-if-cached request, one that may be answered only
     * from the cache; any text comparison against it needs this exact wording, including the
     * parentheses.
     */
    public static final String INTERFACE_BACK_NO_INTERNET_EXCEPTION = "HTTP 504 Unsatisfiable Request (only-if-cached)";


    /**
     * Android package names of app-market clients; a package name identifies an installed app only
     * when it matches character for character.
     */
    public static final String PP = "com.pp.assistant";

    public static final String HUAWEI_SC = "com.huawei.appmarket";


    public static final String YYB_SC = "com.tencent.android.qqdownloader";


    public static final String MEIZU = "com.meizu.mstore";


    public static final String QIHOOO = "com.qihoo.appstore";


    public static final String XIAOMI_SC = "com.xiaomi.market";


    public static final String OPPO_SC = "com.oppo.appmarket";


    public static final String VIVO_SC = "com.huawei.appmarket";


    public static final String WANDOUJIA = "com.wandoujia.phoenix2";


    public static final String SAN = "com.sec.android.app.samsungapps";


    public static final String SOUGOU = "com.sogou.androidtool";


    public static final String LENOVO = "com.lenovo.leos.appstore";


    public static final String BAIDU = "com.baidu.appsearch";


    /**
     * Package names of share targets, kept apart from the market entries above.
     */
    public static final String SINA_SC = "com.sina.weibo";
    public static final String WECHAT_SC = "com.tencent.mm";
    public static final String QQ_SC = "com.tencent.mobileqq";


    /**
     * Status literal for a successful result.
     */
    public static final String SUCCESS = "success";

    /**
     * 不同TOAST识别符
     */
    public static final String TOAST_SUCCESS = "toast_success";
    /**
     * Together with TOAST_SUCCESS, one identifier for each toast kind: failure, network problem
     * and unknown error.
     */
    public static final String TOAST_FAILED = "toast_failed";
    public static final String TOAST_NETWORK = "toast_network";
    public static final String TOAST_UNKNOWN = "toast_unknown";


    /**
     * 微信ID
     **/
    public static final String APP_WECHAT_ID = "YOUR_WECHAT_APP_ID";
    /**
     * qq ID
     **/
    public static final String APP_QQ_ID = "YOUR_QQ_APP_ID";
    /**
     * 新浪ID
     **/
    public static final String APP_SINA_KEY = "YOUR_SINA_APP_KEY";

    /**
     * 新浪授权范围
     **/
    public static final String SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";

    /**
     * 文件权限
     **/
    public static final String APP_AUTHORITIES = "com.tencent.sample.fileprovider";

    public static final String BONBON_SCHEME = "bonbon://";

    /**
     * 图片水印
     **/
    public static final String WATER_MARK = "/watermark,image_d2F0ZXJtYXJrL3FpbGlhb3NodWl5aW54MjAwMS5wbmc_eC1vc3MtcHJvY2Vzcz1pbWFnZS9yZXNpemUsUF8xMA==,t_100,g_se,x_10,y_10";

    /**
     * Rule chain of slash-separated steps read from left to right: convert to webp, keep quality
     * 100, then apply the same watermark parameters as WATER_MARK.
     */
    public static final String OSS_PROCESS_RULE_WATERMARK = "image/format,webp/quality,q_100/watermark,image_d2F0ZXJtYXJrL3FpbGlhb3NodWl5aW54MjAwMS5wbmc_eC1vc3MtcHJvY2Vzcz1pbWFnZS9yZXNpemUsUF8xMA==,t_100,g_se,x_10,y_10";
    // 模糊处理,压缩质量30
    public static final String OSS_PROCESS_RULE_BLUR = "image/format,webp/quality,q_30/blur,r_4,s_8";
    /**
     * Same chain as OSS_PROCESS_RULE_WATERMARK but at quality 50, so default images come out
     * smaller while keeping the watermark.
     */
    public static final String OSS_PROCESS_RULE_DEFAULT = "image/format,webp/quality,q_50/watermark,image_d2F0ZXJtYXJrL3FpbGlhb3NodWl5aW54MjAwMS5wbmc_eC1vc3MtcHJvY2Vzcz1pbWFnZS9yZXNpemUsUF8xMA==,t_100,g_se,x_10,y_10";
    // 无水印默认容量压缩
    public static final String OSS_PROCESS_RULE_NO_WATERMARK = "image/format,webp/quality,q_50/resize,m_mfit";
    // 视频
    public static final String OSS_PROCESS_RULE_VIDEO = "video/snapshot,m_fast,f_jpg";
    /**
     * Watermarked chain at quality 20, below the blur rule's 30 and the default's 50, giving the
     * smallest output of these rules.
     */
    public static final String OSS_PROCESS_RULE_LONG = "image/format,webp/quality,q_20/watermark,image_d2F0ZXJtYXJrL3FpbGlhb3NodWl5aW54MjAwMS5wbmc_eC1vc3MtcHJvY2Vzcz1pbWFnZS9yZXNpemUsUF8xMA==,t_100,g_se,x_10,y_10";
    /**
     * Chain for avatar images with no watermark: quality 50 plus a resize with parameters h_50 and
     * w_50.
     */
    public static final String OSS_PROCESS_RULE_HEAD = "image/format,webp/quality,q_50/resize,m_mfit,h_50,w_50";

    /**
     * 电话
     ***/
    public static final String PHONE = "phone";
    /**
     * 验证码
     ***/
    public static final String CODE = "code";
    /**
     * 密码
     ***/
    public static final String PWD = "pwd";
    /**
     * 旧密码
     ***/
    public static final String OLDPASS = "oldpass";

    /**
     * 手势密码
     ***/
    public static final String GESTURE_PWD = "gesture_pwd";

    //返回本地文件
    public static final String KEY_LOCAL = "isLocal";
    /**
     * Extra key for a video chat message.
     */
    public static final String KEY_VIDEO_IMMESSAGE = "videoIMMessage";
    //返回文件列表需要
    public static final String KEY_DYNAMIC = "isDynamic";
    //邀请好友使用
    public static final String KEY_SELECT_CONTACT_SHARE = "isShare";

    /**
     * The key text is "infoList", not the field name, so any code that reads this extra by a
     * literal must use that text.
     */
    public static final String KEY_IMG_PATH = "infoList";

    public static final String KEY_MATCH_KEY = "matchKey";
    public static final String KEY_MATCH_VALUE = "matchValue";
    /**
     * Holds the same text, "matchingSex", as MATCHING_SEX, so the two constants name one key.
     */
    public static final String KEY_MATCH_SEX = "matchingSex";
    /**
     * 及时通信里面的
     **/
    public static final String EXTRA = "extra";

    /**
     * 及时通信,分享聊天记录
     **/
    public static final String SHARE_IMMESSAGE = "share_immessage";

    /**
     * 历史分享的附件
     **/
    public static final String SHARE_ATTACHMENT = "share_attachment";

    /**
     * Key for the kind of content being shared.
     */
    public static final String SHARE_TYPE = "share_type";


    /** 不同页面跳转识别符 **/
    public static final String SHOW_PAGE = "show_page"; // 跳转主页
    /**
     * Identifiers for the agreement, recommendation and feedback guide steps.
     */
    public static final String AGREE_USE = "agree_use";
    public static final String RECOMMEND_GUIDE = "recommend_guide";
    public static final String FEEDBACK_GUIDE = "feedback_guide";

    public static final String FIND_GUIDE = "find_guide"; // 个人详情页
    public static final String DETAIL_GUIDE = "detail_guide"; // 商户详情页
    public static final String DETAIL_FORWARD_GUIDE = "detail_forward_guide"; // 商户详情转发
    public static final String DETAIL_MORE_GUIDE = "detail_more_guide"; // 商户详情更多


    public static final String Method = "method";

    public static final String OPERATE = "operate";


    //头像
    public static final String HEADIMG = "img";
    //头像
    public static final String IMHEADIMG = "imimg";


    //奔波儿灞群组指引
    public static final String INDEX_GUIDE = "index_guide";
    public static final String FACE_RECORDER = "face_recorder"; // 刷脸页面录制状态
    public static final String PREVIEW_RECORDER_BACK = "preview_recorder_back"; // 预览页面返回 -- 回到录制状态

    /**
     * Identifiers for the release-permission and release-circle steps.
     */
    public static final String RELEASE_PERMISSION = "release_permission";
    public static final String RELEASE_CIRCLE = "release_circle";

    public static final String FIND_GUIDE1 = "find_guide1"; // 解答


    public static final String FIND_GUIDE2 = "find_guide2"; // 接单

    /**
     * Guide identifier for the message page; MINE_GUIDE below covers the mine page.
     */
    public static final String MESSAGE_GUIDE = "message_guide";


    public static final String MINE_GUIDE = "mine_guide";

    //用户主页指引
    public static final String USERINDEX_ADD = "userindex_add";
    public static final String USERINDEX_CHAT = "userindex_chat";
    public static final String USERINDEX_FOLLOW = "userindex_follow";
    public static final String USERINDEX_FOLLOW_CHAT = "userindex_follow_chat";
    public static final String USERINDEX_INFO_GUIDE = "userindex_info_guide";
    public static final String USERINDEX_NOT_FOLLOW = "userindex_not_follow";
    public static final String USERINDEX_NOT_FOLLOW_CHAT = "userindex_not_follow_chat";


    /**
     * Login token and IM token use separate keys, so one can be written or cleared without
     * touching the other.
     */
    public static final String TOKEN = "token";

    public static final String IMTOKEN = "imtoken";

    public static final String USERID = "userid";

    /**
     * The constant is named TYPE, but the key it writes or reads is the text "mobile".
     */
    public static final String TYPE = "mobile";

    public static final String QUNPATH = "qunpath";

    public static final String QUNAME = "qunname";

    public static final String BGIMG = "bgimg";

    public static final String LABEL = "label";

    public static final String USERNAME = "username";

    public static final String NICKNAME = "nickname";


    public static final String ENROLLMENTTIME = "enrollmentTime";


    public static final String CONTENT = "content";


    public static final String FULLNAME = "fullname";

    public static final String REALNAME = "realname";

    public static final String SIGNATURE = "signature";

    public static final String SEX = "sex";

    public static final String Sex = "sex";

    public static final String MAJOR = "major";

    public static final String IMAGEPATH = "imagepath";

    public static final String IMAGELIST = "imagelist";

    public static final String BONCODE = "bonCode";

    public static final String EMOTIONSTATE = "emotionState";

    public static final String PERIOD = "period";

    public static final String MONTHLYPAYMENT = "monthlyPayment";

    public static final String SCHOOL = "school";

    public static final String BIRTHDAY = "birthday";

    public static final String PROVINCE = "province";

    public static final String CITY = "city";

    public static final String INDUSTRY = "industry";

    public static final String INDUSTRYDETAIL = "industryDetail";

    public static final String CONSTELLATION = "constellation";

    public static final String NAME = "name";

    public static final String EMAIL = "email";

    public static final String Weixintype = "Weixintype";

    public static final String Dresstype = "Dresstype";

    //用户头像地址图片
    public static final String HEADIMAGE = "bitmap";

    //用户头像地址路径
    public static final String HEAD_PIC = "head_pic";

    public static final String FriendOrNot = "FriendOrNot";

    public static final String HAYPASSWORD = "haypassword";


    //认证等级
    public static final String AUTHENTIFICATIONLEVEL = "authentificationlevel";

    //天分
    public static final String SPEC = "spec";

    //账户余额
    public static final String HAVEDEBT = "havedebt";

    //是否需要好友验证
    public static final String VERIFICATION = "verification";

    //二维码参数
    public static final String JIGUNG_ID = "ji_id";

    public static final String INVITATION_CODE = "invitationCode";

    public static final String SCEEENPAGE = "screenPage";

    //用户类型
    public static final String USERTYPE = "usertype";

    public static final String WORD_MUSIC = "wordMusic";

    /**
     * Same text as KEY_MATCH_SEX; it sits among the ring and vibrate setting keys.
     */
    public static final String MATCHING_SEX = "matchingSex";

    public static final String RING_MUSIC = "ringMusic";

    public static final String VIBRATE_MUSIC = "vibrateMusic";

    //    推送铃声
    public static final String JPUSH_MUSIC = "JPushMusic";

    //    推送震动
    public static final String JPUSH_VIBRSTE = "JPushVibrate";

    // 推送顺序
    public static final int JPUSH_SEQUENCE = 5;


    /**
     * Key for a read message id.
     */
    public static final String READ_MSGID = "read_msgId";

    public static final String ITEM_ID = "item_id";


    public static final String ORIGIN_UR1 = "origin_url";
    public static final String ORIGIN_UR2 = "origin_ur2";
    public static final String ORIGIN_UR3 = "origin_ur3";

    //CYCLE_URL DELETE_URL HELP_URL
    public static final String ATTR_URL = "attr_url";

    /**
     * Fixed page addresses on one admin host; according to the comment above ATTR_URL, this
     * address, DELETE_URL and HELP_URL are grouped under that key.
     */
    public static final String CYCLE_URL = "http://admin.chatapp.example/cycle.html";

    public static final String DELETE_URL = "http://admin.chatapp.example/cancellation.html";

    //协议 AGREE_URL PRIVACY_URL
    public static final String DES_URL = "des_url";

    public static final String HELP_URL = "http://admin.chatapp.example/manual.html";

    /**
     * Agreement and privacy pages, which the comment above DES_URL groups under that key;
     * REDIRECT_URL is the bare site root with no path.
     */
    public static final String AGREE_URL = "http://admin.chatapp.example/agreement.html";
    public static final String PRIVACY_URL = "http://admin.chatapp.example/privacy.html";
    public static final String REDIRECT_URL = "http://chatapp.example";


    /**
     * Keys for a web page's title and address.
     */
    public static final String WEB_VIEW_TITLE = "title";
    public static final String WEB_VIEW_URL_PATH = "url";


    //    接口超时时间
    public static final long TIME_LIMIT = 420 * 1000;
    /**
     * Two days in milliseconds. 24*60*60*1000 is first computed in int as 86,400,000, which is
     * under the int limit of 2,147,483,647; the trailing 2L then widens the value to long, giving
     * 172,800,000. Any int product that went past the limit before reaching the L would wrap, so a
     * longer span needs the L on the first factor, which keeps every step in long.
     */
    public static final long TIME_REQUEST_AUTO = 24 * 60 * 60 * 1000 * 2L;


    // 数据加载每页条数
    public static final int NUM_OF_PAGE = 15;

    // 数据加载每页条数
    public static final int PAGE_SIZE = 10;

    // 关键词列表每页条数
    public static final int PAGE_SIZE_WORD = 20;

    //    界面条数通过mark调
    public static final String KEY_ITEM_NUM = "itemNum";

    //RecyceView适配器类型
    public static final int TYPE_A = 101;
    /**
     * Each adapter view type has its own value from 101 to 105, so a switch on them never hits two
     * types with one value.
     */
    public static final int TYPE_B = 102;
    public static final int TYPE_C = 103;
    public static final int TYPE_D = 104;
    public static final int TYPE_E = 105;

    //上拉提前加载的页脚(给予底部RecyceView预留)
    public static final int PRE_LOADING_NUM = 10;

    //版本更新下载ID
    public static final String downloadId = "downloadId";

    /**
     * 相册
     */
    public static final int IMAGE_CROUP_RESULT = 10003;

    //图片保存目录
    public static final String IMAGE_SAVE_CATALOG = "/qiliao_image";

    //图片临时缓存目录
    public static final String IMAGE_TEMPORARY_SAVE_CATALOG = "/qiliao_compress_image";

    //允许选择图片的最大数
    public static final int UPLOAD_IMAGE_MAX_SIZE = 5;

    //允许视频录制的最大时间(毫秒为单位)
    public static final int UPLOAD_VIDEO_MAX_TIME = 180 * 1000;
    /**
     * Base address that ends in "/", so a relative name is appended with no extra separator.
     */
    public static final String TMP_IMAGE_HTTP_NAME = "http://shop.store.example/";


    /**
     * 消息中心里面的fragment
     ****/
    public static final String CENTER_FRAGMENT_WORD = "centerFragmentWord";

    /****
     * 通讯录里面用到的fragment
     **/

    public static final String MAIL_LIST_FRAGMENT_FRIEND = "mailListFragmentFriend";

    /**
     * Fragment identifier for the group list, paired with MAIL_LIST_FRAGMENT_FRIEND.
     */
    public static final String MAIL_LIST_FRAGMENT_GROUP = "mailListFragmentGroup";

    //应用缓存目录下的数据目录
    public static final String PATH_DATA = App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";

    /**
     * Resolves to <cache dir>/data/zhai. It reads PATH_DATA, which must stay above this line:
     * static initializers run in textual order, and a forward reference to it by simple name here
     * would not compile. The "/" used here and File.separator in PATH_DATA are the same character
     * on Android.
     */
    public static final String PATH_CACHE = PATH_DATA + "/zhai";

    /**
     * 举报列表
     **/
    public static String[] mReportList = {"资料违规", "辱骂骚扰", "发布广告营销内容", "发布淫秽色情内容", "发布违法有害内容", "存在赌博行为", "账号可能被盗用", "侵权（侵犯名誉、商誉等）", "存在冒充行为"};

    /** Unread comment / fan / like notices, for the notice dot of the message centre. */
    public static boolean COMMENT_FRAGMENT_COMMENT;
    /**
     * Like COMMENT_FRAGMENT_COMMENT, these are non-final static booleans that start false when the
     * class loads and stay set until some code clears them, so they act as shared state, not
     * constants.
     */
    public static boolean COMMENT_FRAGMENT_FANS;
    public static boolean COMMENT_FRAGMENT_ZAN;
}
