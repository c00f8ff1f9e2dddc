/*
 * Static helpers that check and reshape user-facing strings, and that turn feed records into typed
 * list rows. The checkers either return a boolean silently or, when given a Context, show a short
 * Toast naming the first rule that failed. The date helpers format either "yyyy-MM-dd HH:mm:ss"
 * text or epoch timestamps in the device's default time zone. getWordData and getSearchData walk
 * server records, write a signed avatar URL and a parsed image list back into each record, and
 * wrap it in a MultipleItem whose type is picked from its content and image count. setEditNumber
 * attaches a TextWatcher that keeps a character counter and a length cap on an EditText.
 */
package com.daltatix.bonbon.Util;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.MultipleItem;
import com.daltatix.bonbon.Model.bean.Word;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 字符串相关的工具类
 */

public class StringUtils {
    /**
     * Returns true as soon as any one character from the class below appears anywhere in str,
     * ASCII or full-width punctuation alike; find() searches, so the match need not cover the
     * whole string. str must not be null.
     */
    public static boolean editTextInput(String str) {
        String regEx = "[`~!@#_$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）— +|{}【】‘；：”“’。，、？]";
        Pattern pp = Pattern.compile(regEx);
        Matcher mm = pp.matcher(str);
        return mm.find();
    }

    /**
     * Description : 身份证号的正则表达式  满足15位或者18位(最后是字母X)
     */

    public static final String REGEX_ID_CARD = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";

    /**
     * @desc 判断是否是身份证号
     */
    public static boolean isIDCard(String str) {
        // Pattern.matches anchors the whole string, so only two forms pass: exactly 15 digits, or
        // 17 digits followed by one digit or an uppercase X. A lowercase x fails.
        return Pattern.matches(REGEX_ID_CARD, str);
    }


    /**
     * 得到当前手机的IP
     */
    public static String getMobileIP() {
        StringBuilder IFCONFIG = new StringBuilder();
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Keeps only site-local addresses such as 10.x, 172.16–31.x and 192.168.x,
                    // dropping loopback and link-local ones. Each kept address is followed by a
                    // newline, so several interfaces give several lines; no match, or a
                    // SocketException, gives "".
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress() && inetAddress.isSiteLocalAddress()) {
                        IFCONFIG.append(inetAddress.getHostAddress().toString() + "\n");
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return IFCONFIG.toString();
    }

    /**
     * Fetches the device's public address from a remote lookup service. The response body is read
     * in full, the text from the first "{" to the first "}" is parsed as JSON, and its "cip" field
     * becomes the result. A non-200 response returns ""; errors are printed and not rethrown.
     */
    public static String getWaiIp() {

        String result = "";
        URL infoUrl = null;
        InputStream inStream = null;
        HttpURLConnection connection = null;
        try {
            infoUrl = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
            connection = (HttpURLConnection) infoUrl.openConnection();
            // getResponseCode performs the request, so network failures surface here as
            // IOException and go to the catch below.
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "utf-8"));
                StringBuilder strber = new StringBuilder();
                // 读取失败时返回最后一次读取的结果
                while ((result = reader.readLine()) != null) {
                    strber.append(result + "\n");
                }
                inStream.close();
                // 从反馈的结果中提取出IP地址
                int start = strber.indexOf("{");
                int end = strber.indexOf("}");
                // end + 1 keeps the closing brace, so the slice is a complete JSON object.
                String json = strber.substring(start, end + 1);
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // optString gives "" when "cip" is missing. If parsing fails, result is
                        // "".
                        result = jsonObject.optString("cip");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        result = "";
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream may already be closed after a successful read. Closing it again here
            // covers the paths where an exception skipped that close, and disconnect releases the
            // connection in every case.
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    /**
     * 验证是否为手机号
     */
    public static boolean isMobile(String mobile) {
        // TextUtils.isEmpty is also true for null, so null input gives false instead of throwing.
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        // matches() requires the whole string to fit: exactly 11 digits, a leading 1, and a second
        // digit from 3 to 8.
        return mobile.matches("[1][345678]\\d{9}");
    }

    /**
     * 验证是否为注册邦帮的帐号
     */
    public static boolean isAPPUser(String str) {
        //判断是否是邦帮注册的用户 前3位为999
        if (TextUtils.isEmpty(str) || str.length() != 11) {
            return false;
        }
        // Only 11-character strings made of 999 plus eight digits reach the checksum. The digits
        // d0..d7 are combined as d0*d6 + d1*d5 + d2*d4 + d3 and reduced mod 7, and d7 must equal 6
        // minus that remainder. Example: for 99912345673, 1*7 + 2*6 + 3*5 + 4 = 38, 38 % 7 = 3,
        // and 6 - 3 = 3 matches the last digit.
        Boolean grep = str.matches("[9][9][9]\\d{8}");
        if (grep) {
            str = str.substring(3, 11);
            char[] c_ids = str.toCharArray();
            if (c_ids.length == 8) {
                int v1 = getRideResult(c_ids[0], c_ids[6]);
                int v2 = getRideResult(c_ids[1], c_ids[5]);
                int v3 = getRideResult(c_ids[2], c_ids[4]);
                int v4 = Integer.parseInt(String.valueOf(c_ids[3]));
                int v = (v1 + v2 + v3 + v4) % 7;
                int code = 6 - v;
                return Integer.parseInt(String.valueOf(c_ids[7])) == (code);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Multiplies two decimal digit characters, giving 0 to 81. A non-digit char would make
     * parseInt throw, which the regex in isAPPUser rules out.
     */
    private static int getRideResult(char v1, char v2) {
        return Integer.parseInt(String.valueOf(v1)) * Integer.parseInt(String.valueOf(v2));
    }

    /**
     * 判断密码是否合理
     */
    public static boolean checkPassword(Context context, String str) {
        // Rules are checked in order: empty, length outside 6–12, all letters or all digits, then
        // any of _ / \ %. Only the first failure is reported, with its own Toast, and the method
        // returns false.
        if (TextUtils.isEmpty(str)) {
            Toast.makeText(context, "密码不能为空哦^_^", Toast.LENGTH_SHORT).show();
            return false;
        } else if (str.length() < 6 || str.length() > 12) {
            Toast.makeText(context, "密码要在6-12位之间哦^_^", Toast.LENGTH_SHORT).show();
            return false;
        } else if (str.matches("^[a-zA-Z]+$") || str.matches("^[0-9]+$")) {
            Toast.makeText(context, "密码不能是纯数字或是纯字母哦^_^", Toast.LENGTH_SHORT).show();
            return false;
        } else if (str.contains("_") || str.contains("/") || str.contains("\\") || str.contains("%")) {
            Toast.makeText(context, "密码中不能包含\"_ / \\ &\"哦^_^", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 判断密码是否合理
     */
    public static boolean checkPassword(Context context, String str, int mpassword) {
        // Runs the same ordered checks as the two-argument form, except that the all-letters or
        // all-digits rule applies only when mpassword is 12 or less. With a larger mpassword,
        // "abcdef" is accepted.
        if (TextUtils.isEmpty(str)) {
            Toast.makeText(context, "密码不能为空哦^_^", Toast.LENGTH_SHORT).show();
            return false;
        } else if (str.length() < 6 || str.length() > 12) {
            Toast.makeText(context, "密码要在6-12位之间哦^_^", Toast.LENGTH_SHORT).show();
            return false;
        } else if (mpassword <= 12 && (str.matches("^[a-zA-Z]+$") || str.matches("^[0-9]+$"))) {
            Toast.makeText(context, "密码不能是纯数字或是纯字母哦^_^", Toast.LENGTH_SHORT).show();
            return false;
        } else if (str.contains("_") || str.contains("/") || str.contains("\\") || str.contains("%")) {
            Toast.makeText(context, "密码中不能包含\"_ / \\ &\"哦^_^", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * 验证是否有中文
     */
    public static boolean isContainChinese(String str) {
        // Matches one character in the range U+4E00–U+9FA5 of the CJK Unified Ideographs, so a
        // single such character anywhere returns true. str must not be null.
        String regEx = "[\u4e00-\u9fa5]";

        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);

        if (m.find()) {
            return true;
        }

        return false;
    }


    /**
     * Accepts only a six-character, digits-only code. Length is tested first, so "12ab" gets the
     * length message rather than the digits message. str must not be null.
     */
    public static boolean isChar(Context context, String str) {
        if (str.length() != 6) {
            Toast.makeText(context, "密码为6位数字", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!str.matches("^[0-9]+$")) {
            Toast.makeText(context, "密码只能是纯数字", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static boolean isCharNum(Context context, String str) {
        // Only checks that str is one or more ASCII digits. Length is not limited, and an empty
        // string fails because + needs at least one digit.
        if (!str.matches("^[0-9]+$")) {
            Toast.makeText(context, "银行卡号只能是纯数字", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 是否包含特殊字符串
     */
    public static boolean isSpecialChar(String str) {
        // Works like editTextInput, but the alternation also flags a newline, carriage return or
        // tab, so text with line breaks counts as special.
        String regEx = "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * 时间格式
     */
    public static String formatDateTime(String dateTime, boolean format) {
        // A null input returns "" before any parsing. Otherwise the text must be "yyyy-MM-dd
        // HH:mm:ss": recent times keep their time part after a "今天 " or "昨天 " label, and older
        // ones keep only a date part.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (dateTime == null) {
            return "";
        }
        Date date = null;

        try {
            date = sdf.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar today = Calendar.getInstance();// 今天
        //今天开始时间
        Calendar todayTime = Calendar.getInstance();
        todayTime.set(Calendar.YEAR, today.get(Calendar.YEAR));
        todayTime.set(Calendar.MONTH, today.get(Calendar.MONTH));
        todayTime.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH));
        todayTime.set(Calendar.HOUR_OF_DAY, 0);
        todayTime.set(Calendar.MINUTE, 0);
        todayTime.set(Calendar.SECOND, 0);
        //昨天开始时间
        Calendar yesterdayTime = Calendar.getInstance();
        yesterdayTime.set(Calendar.YEAR, today.get(Calendar.YEAR));
        yesterdayTime.set(Calendar.MONTH, today.get(Calendar.MONTH));
        // Calendar is lenient by default, so day 0 on the first of a month rolls back to the last
        // day of the previous month; 1 March becomes the last day of February.
        yesterdayTime.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) - 1);
        yesterdayTime.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayTime.set(Calendar.MINUTE, 0);
        yesterdayTime.set(Calendar.SECOND, 0);
        //设置为传入的时间
        today.setTime(date);
        // Any time after the start of today, including future times, is labelled today; any time
        // between the start of yesterday and the start of today is labelled yesterday. split("
        // ")[1] takes the HH:mm:ss part.
        if (today.after(todayTime)) {// 晚于今天开始时间
            return "今天 " + dateTime.split(" ")[1];
        } else if (today.before(todayTime) && today.after(yesterdayTime)) {
            return "昨天 " + dateTime.split(" ")[1];// 昨天
        }
        if (format) {
            return dateTime.substring(0, dateTime.indexOf(" "));
        } else {
            // Keeps the month-day part: for "yyyy-MM-dd HH:mm:ss" start is 5 and end is 10, so five
            // chars "MM-dd" remain. With format true, "yyyy-MM-dd" is kept instead.
            int start = dateTime.indexOf("-") + 1;
            int end = dateTime.indexOf(" ");
            return dateTime.substring(start, dateTime.length()).substring(0, end - start);
        }
    }

    /**
     * 正则表达式验证邮箱
     */
    public static boolean isEmail(Context context, String email) {
        // matches() needs the whole address to fit: a local part of letters, digits and ._%+-, an
        // @, a domain, and a final dot with 2 to 4 letters. An address ending in a longer label
        // such as .museum is rejected with a Toast.
        String str = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        if (m.matches()) {
            return true;
        } else {
            Toast.makeText(context, "请输入正确的邮箱", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * unicode转换成中文
     */
    public static String unicodeToString(String hex) {
        //将0x 转换成 \\
        hex = hex.replace("0x", "\\");
        StringBuffer hexStr = new StringBuffer();
        String[] unicodes = hex.split("\\\\u");
        for (int i = 1; i < unicodes.length; i++) {
            int data = Integer.parseInt(unicodes[i], 16);
            hexStr.append((char) data);
        }
        return hexStr.toString();
    }

    /**
     * 根据时间戳来获取特定类型的时间（年 月 日 星期）
     */
    public static String getDateStringByTimeSTamp(Long Timestamp, String fromat) {
        // Timestamp is in seconds and is turned into milliseconds here; it is unboxed, so null
        // throws. The pattern in fromat is applied in the default time zone and locale.
        long timer = Timestamp * 1000;
        Date date = new Date(timer);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fromat);
        String times = simpleDateFormat.format(date);
        return times;
    }


    /**
     * 时间戳转换成正常时间
     */
    public static String timestamp2Date(String dateTime) {

        String format = "yyyy-MM-dd HH:mm:ss";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        String date = null;
        // A 13-character string is read as milliseconds and any other length as seconds through
        // Integer.parseInt, so a non-numeric string or a seconds value beyond int range throws
        // NumberFormatException. Multiplying by 1000L avoids int overflow.
        if (dateTime.length() == 13) {
            //长时间
            long timestamp = Long.parseLong(dateTime);
            // Removing "00:00:00" means a time exactly at local midnight comes back as the date
            // followed by a trailing space.
            date = simpleDateFormat.format(new Date(timestamp)).replace("00:00:00", "");
        } else {
            //短时间
            int time = Integer.parseInt(dateTime);
            date = simpleDateFormat.format(new Date(time * 1000L)).replace("00:00:00", "");
        }

        return date;
    }

    public static String formatFloatNumber(double value) {
        // Zero is returned as a literal. Other values get two decimals, e.g. 1234.5 gives
        // "1234.50".
        if (value != 0.00) {
            // The pattern has no grouping separator, so 1234567.891 gives "1234567.89";
            // DecimalFormat rounds half-even by default.
            DecimalFormat df = new DecimalFormat("#######0.00");
            return df.format(value);
        } else {
            return "0.00";
        }
    }


    /**
     * 获得汉字长度
     */
    public static int getStringGBKLength(String string) {
        try {
            // Counts bytes in GBK, where ASCII takes one byte and common Chinese characters take
            // two, so "ab中" gives 4. Any exception, including one from a null string, yields 0.
            return string.getBytes("gbk").length;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 在字节数超出一定大小的情况下自动转为省略号
     */
    public static String getStringGBKByName(String filename, int maxNum) {
        // Strings within maxNum GBK bytes come back unchanged. Longer ones are copied one char at
        // a time until the copy already exceeds maxNum - 1 bytes, and then "…" is appended. With
        // maxNum 6 and "abcdefgh", a to f are copied; at g the copy holds 6 bytes, 6 > 5, so the
        // result is "abcdef…".
        StringBuffer displayName = new StringBuffer();
        try {
            //不足maxNum个字节时
            if (filename.getBytes("gbk").length <= maxNum) {
                displayName.append(filename);
            } else {

                char word[] = filename.toCharArray();
                for (int i = 0; i < word.length; i++) {
                    if (displayName.toString().getBytes("gbk").length > maxNum - 1) {
                        displayName.append("…");
                        break;
                    }
                    displayName.append(word[i]);
                }
            }
            return displayName.toString();
        } catch (Exception e) {
        }
        return displayName.toString();
    }


    /**
     * 数字缩写显示（k / w）
     */
    public static String lastNum(int num) {
        // Negative counts show "0" and 0–999 show as is. Up to 9999 the count is divided by 1000
        // and shown with one decimal and "k"; above that it is divided by 10000 and shown with
        // "w". So 1234 gives "1.2k" and 12345 gives "1.2w".
        if (num < 0) {
            return "0";
        } else if (num <= 999) {
            return num + "";
        } else if (num <= 9999) {
            float a = (float) num / 1000;
            DecimalFormat df = new DecimalFormat("0.0");
            return df.format(a) + "k";
        } else {
            float a = (float) num / 10000;
            DecimalFormat df = new DecimalFormat("0.0");
            return df.format(a) + "w";
        }
    }

    /**
     * @param list 动态集合
     */

    public static List<MultipleItem> getWordData(List<DynamicBean.Dynamic> list) {

        // Keeps the order of list. A record may add no row (see addWordData), so the result can be
        // shorter than the input.
        ArrayList<MultipleItem> simList = new ArrayList<>();
        for (DynamicBean.Dynamic d : list) {
            addWordData(simList, d);
        }
        return simList;
    }

    /**
     * 从集合中排除指定的两条动态
     *
     * @param dynamic1 要排除的动态
     * @param dynamic2 要排除的动态
     * @param list     所有数据集合
     */

    public static List<MultipleItem> getWordData(DynamicBean.Dynamic dynamic1, DynamicBean.Dynamic dynamic2, List<DynamicBean.Dynamic> list) {

        ArrayList<MultipleItem> simList = new ArrayList<>();
        for (DynamicBean.Dynamic d : list) {
            // Records are skipped only when both exclusions are given; if either is null, nothing
            // is skipped. d.id must not be null, because equals is called on it.
            if (dynamic1 != null && dynamic2 != null) {
                if (d.id.equals(dynamic1.id) || d.id.equals(dynamic2.id)) {
                    continue;
                }
            }

            addWordData(simList, d);
        }
        return simList;
    }

    /**
     * Mutates d: writes a signed avatar URL into dynamicUser.portraitSplicingUrl and the parsed
     * image list into pathsList, then appends at most one row. The row type is chosen in this
     * order: article content first; then own images or plain text for original posts; then the
     * source's images or plain text for forwarded ones.
     */
    private static void addWordData(List<MultipleItem> simList, DynamicBean.Dynamic d) {
        if (d.dynamicUser != null && d.dynamicUser.portrait != null && !d.dynamicUser.portrait.isEmpty()) {
            //获取头像（headPortrait）的链接
            try {
                // Presigns the portrait object key in the bucket from OSSUtils.getBuckName(0),
                // with expiry Constants.bucket_name_TIME. On ClientException the URL is left unset
                // and processing continues.
                String signedUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), d.dynamicUser.portrait, Constants.bucket_name_TIME);
                d.dynamicUser.portraitSplicingUrl = signedUrl;
            } catch (ClientException e) {
                e.printStackTrace();
            }
        }
        // Content counts as an article when it contains all three quoted keys "title", "isImage"
        // and "content". This is a substring check, not a JSON parse.
        if (d.content != null && d.content.contains("\"title\":") && d.content.contains("\"isImage\":") && d.content.contains("\"content\":")) {
            simList.add(new MultipleItem(MultipleItem.ARTICLE, 1, d));
        } else if (d.originDynamic == null) { //非转发动态
            if (!TextUtils.isEmpty(d.paths)) {
                try {
                    // One image gives TEXT_IMAGE_ONE, two give TEXT_IMAGE_TWO, and three or more
                    // give TEXT_IMAGE_THREE. An empty list or a parse failure adds no row for this
                    // record.
                    ArrayList<FilePaths.FilePathsBean> filepaths = GsonUtil.fromJsonToListArray(d.paths, FilePaths.FilePathsBean.class);
                    d.pathsList = filepaths;
                    if (filepaths.size() > 0) {
                        if (filepaths.size() == 1) {
                            simList.add(new MultipleItem(MultipleItem.TEXT_IMAGE_ONE, 1, d));
                        } else if (filepaths.size() == 2) {
                            simList.add(new MultipleItem(MultipleItem.TEXT_IMAGE_TWO, 1, d));
                        } else {
                            simList.add(new MultipleItem(MultipleItem.TEXT_IMAGE_THREE, 1, d));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                simList.add(new MultipleItem(MultipleItem.TEXT, 1, d));
            }
        } else { //转发动态
            // For a forwarded record the image count comes from the source's originDynamicPaths,
            // but the list is still stored on d.pathsList.
            if (TextUtils.isEmpty(d.originDynamic.originDynamicPaths)) {
                simList.add(new MultipleItem(MultipleItem.TEXT, 1, d));
            } else {
                try {
                    if (d.originDynamic != null && !TextUtils.isEmpty(d.originDynamic.originDynamicPaths)) {
                        ArrayList<FilePaths.FilePathsBean> filepaths = GsonUtil.fromJsonToListArray(d.originDynamic.originDynamicPaths, FilePaths.FilePathsBean.class);
                        d.pathsList = filepaths;
                        if (filepaths.size() > 0) {
                            if (filepaths.size() == 1) {
                                simList.add(new MultipleItem(MultipleItem.TEXT_IMAGE_ONE, 1, d));
                            } else if (filepaths.size() == 2) {
                                simList.add(new MultipleItem(MultipleItem.TEXT_IMAGE_TWO, 1, d));
                            } else {
                                simList.add(new MultipleItem(MultipleItem.TEXT_IMAGE_THREE, 1, d));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 动态搜索
     */
    public static List<MultipleItem> getSearchData(List<Word.DataBean.ListBean> data) {
        // Mirrors addWordData for search results, with two differences. The literal string "null"
        // counts as no paths. Parse exceptions from GsonUtil are not caught here, so a malformed
        // paths value aborts the whole call.
        List<MultipleItem> dataSearch = new ArrayList<>();

        for (Word.DataBean.ListBean l : data) {

            if (l.getUserSimple() != null && l.getUserSimple().getPortrait() != null && !l.getUserSimple().getPortrait().isEmpty()) {
                //获取头像（headPortrait）的链接
                try {
                    String signedUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), l.getUserSimple().getPortrait(), Constants.bucket_name_TIME);
                    l.getUserSimple().setPortraitSplicingUrl(signedUrl);
                } catch (ClientException e) {
                    e.printStackTrace();
                }
            }

            if (l.getContent() != null && l.getContent().contains("\"title\":") && l.getContent().contains("\"isImage\":") && l.getContent().contains("\"content\":")) {
                dataSearch.add(new MultipleItem(MultipleItem.ARTICLE, 1, l));
            } else if ((TextUtils.isEmpty(l.getPaths()) || l.getPaths().equals("null")) && l.getBody() == null) {
                dataSearch.add(new MultipleItem(MultipleItem.TEXT, 1, l));
            } else {
                if (!TextUtils.isEmpty(l.getPaths()) && !l.getPaths().equals("null") || !TextUtils.isEmpty(l.getBody().getOriginPaths()) && !l.getBody().getOriginPaths().equals("null")) {
                    // The record's own paths take precedence; the body's originPaths are used only
                    // when its own are missing.
                    if (!TextUtils.isEmpty(l.getPaths()) && !l.getPaths().equals("null")) {
                        List<FilePaths.FilePathsBean> filepaths = GsonUtil.fromJsonToListArray(l.getPaths(), FilePaths.FilePathsBean.class);
                        l.setPathsList(filepaths);
                        if (filepaths.size() > 0) {
                            if (filepaths.size() == 1) {
                                dataSearch.add(new MultipleItem(MultipleItem.TEXT_IMAGE_ONE, 1, l));
                            } else if (filepaths.size() == 2) {
                                dataSearch.add(new MultipleItem(MultipleItem.TEXT_IMAGE_TWO, 1, l));
                            } else {
                                dataSearch.add(new MultipleItem(MultipleItem.TEXT_IMAGE_THREE, 1, l));
                            }
                        }

                    } else {
                        List<FilePaths.FilePathsBean> filepaths = GsonUtil.fromJsonToListArray(l.getBody().getOriginPaths(), FilePaths.FilePathsBean.class);
                        l.setPathsList(filepaths);
                        if (filepaths.size() > 0) {
                            if (filepaths.size() == 1) {
                                dataSearch.add(new MultipleItem(MultipleItem.TEXT_IMAGE_ONE, 1, l));
                            } else if (filepaths.size() == 2) {
                                dataSearch.add(new MultipleItem(MultipleItem.TEXT_IMAGE_TWO, 1, l));
                            } else {
                                dataSearch.add(new MultipleItem(MultipleItem.TEXT_IMAGE_THREE, 1, l));
                            }
                        }
                    }
                } else {
                    // Reached when there are no own paths and the body's originPaths are empty or
                    // "null".
                    dataSearch.add(new MultipleItem(MultipleItem.TEXT, 1, l));
                }
            }
        }
        return dataSearch;
    }

    /**
     * 动态内容的字数限制
     * <p>
     * editText   EditText控件
     * tv         须限制字数的TextView的id
     * num        限制的字的个数
     */
    public static void setEditNumber(final EditText editText, final TextView tv, final int num) {

        // tv is optional; when it is null, only the length cap below applies. The counter starts
        // at "0/num" whatever text editText already holds.
        if (tv != null) {
            tv.setText("0/" + num);
        }

        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence temp; //监听前的文本
            private int editStart;//光标开始位置
            private int editEnd;//光标结束位置

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (tv != null) {
                    // onTextChanged runs before afterTextChanged, so the counter can briefly show
                    // a length above num before the overflow is removed.
                    tv.setText(s.length() + "/" + num);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // When the text grows past num, the character just before the cursor is deleted.
                // With num 5, typing a sixth character at the end gives editStart 6 and delete(5,
                // 6). setText then re-enters this watcher, but the length is now num, so nothing
                // more is removed.
                editStart = editText.getSelectionStart();
                editEnd = editText.getSelectionEnd();
                if (s.length() > num) {
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    editText.setText(s);
                    editText.setSelection(tempSelection);
                }
            }
        });
    }

}
