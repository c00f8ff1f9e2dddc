/*
 * Works out how a chat team member or account is shown, by display name and avatar, either set on
 * views or returned as strings. Each getInstance call builds a new object, fills in the member's
 * UserInfo from the NimUIKit provider, and stores it in a static field that the setters return for
 * chaining. clear() nulls that static field and the object's own fields. Every constructor runs
 * it, and so do the getters (the picture getter only when user info exists), so a getter should be
 * the last call on an instance.
 */
package com.daltatix.bonbon.Util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.IM.api.NimUIKit;
import com.daltatix.bonbon.R;

public class TeamMemberUtil {

    /**
     * Holds the latest instance from getInstance. Any clear() call nulls it, including the one at
     * the start of each new constructor, so setters called on an older instance return the newer
     * one, or null.
     */
    private static TeamMemberUtil teamMemberUtil;
    private UserInfo userInfo;
    private TeamMember teamMember;
    private String account;

    /**
     * Only this constructor sets teamMember. The String constructors set account and leave
     * teamMember null after clear().
     */
    private TeamMemberUtil(TeamMember teamMember) {
        clear();
        userInfo =  NimUIKit.getUserInfoProvider().getUserInfo(teamMember.getAccount());
        this.teamMember = teamMember;
        this.account = teamMember.getAccount();
    }

    private TeamMemberUtil(String account) {
        clear();
        userInfo =  NimUIKit.getUserInfoProvider().getUserInfo(account);
        this.account = account;
    }

    private TeamMemberUtil(String account, SessionTypeEnum sessionTypeEnum) {
        clear();
        userInfo =  NimUIKit.getUserInfoProvider().getUserInfo(account);
        this.account = account;
    }

    public static TeamMemberUtil getInstance(TeamMember teamMember) {
  if (teamMemberUtil!=null)
        teamMemberUtil = null;
        teamMemberUtil = new TeamMemberUtil(teamMember);
        return teamMemberUtil;
    }

    public static TeamMemberUtil getInstance(String account) {
        if (teamMemberUtil!=null)
            teamMemberUtil = null;
        teamMemberUtil = new TeamMemberUtil(account);
        return teamMemberUtil;
    }

    public static TeamMemberUtil getInstance(String account, SessionTypeEnum sessionTypeEnum) {
        if (teamMemberUtil!=null)
            teamMemberUtil = null;
        // Builds with the one-argument constructor, so sessionTypeEnum is ignored and the result
        // equals getInstance(account).
        teamMemberUtil = new TeamMemberUtil(account);
        return teamMemberUtil;
    }


    /**
     * Later non-empty sources overwrite earlier ones, so the user name wins, then the alias, then
     * the team nick. With none set, tv keeps its old text.
     */
    public TeamMemberUtil setTeamMemberName(TextView tv){
        if (teamMember != null) {
            String teamNick = teamMember.getTeamNick();
            if (!TextUtils.isEmpty(teamNick)) {
                tv.setText(teamNick);
            }
        }
        String alias = NimUIKit.getContactProvider().getAlias(account);
        if (!TextUtils.isEmpty(alias)) {
            tv.setText(alias);
        }
        if(userInfo != null)
            if (!TextUtils.isEmpty(userInfo.getName())) {
                tv.setText(userInfo.getName());
            }
        return teamMemberUtil;
    }
    /**
     * Uses the same precedence as setTeamMemberName and defaults to "". For example, nick "A", no
     * alias and name "B" gives "B".
     */
    public String getTeamMemberName(){
       String name = "";
        if (teamMember != null) {
            String teamNick = teamMember.getTeamNick();
            if (!TextUtils.isEmpty(teamNick)) {
                name = teamNick;
            }
        }
        String alias = NimUIKit.getContactProvider().getAlias(account);
        if (!TextUtils.isEmpty(alias)) {
           name = alias;
        }
        if(userInfo != null)
            if (!TextUtils.isEmpty(userInfo.getName())) {
                name = userInfo.getName();
            }
        // Clearing here leaves account and userInfo null, so get a new instance before reading
        // again.
        clear();
        return name;
    }
    public String getTeamMemberPicture(){
        String url = "";
        // This early return skips clear().
        if(userInfo == null)
        return null;

        // Any avatar containing http, which covers https, is used as a full URL. Anything else is
        // signed as an object key in bucket OSSUtils.getBuckName(0).
        if (userInfo.getAvatar() != null && (userInfo.getAvatar().contains("http") || userInfo.getAvatar().contains("https"))) {
           url = userInfo.getAvatar();
        } else {
            try {
                url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), userInfo.getAvatar(), Constants.bucket_name_TIME);
            } catch (ClientException e) {
                e.printStackTrace();
            }
        }
        clear();
        return url;
    }

    /**
     * Does not clear, so the instance stays usable afterwards.
     */
    public TeamMemberUtil setTeamMemberPicture(Context context , ImageView imageView ){
        try {
            if(userInfo == null) {
                return teamMemberUtil;
            }
            if (userInfo.getAvatar() != null && (userInfo.getAvatar().contains("http") || userInfo.getAvatar().contains("https"))) {
                Glide.with(context).load(new MyGlideUrl(userInfo.getAvatar()))
                        .placeholder(R.mipmap.head_default).into(imageView);
            } else {
                // 生成有效期一周的签名地址
                String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), userInfo.getAvatar(), Constants.bucket_name_TIME);
                Glide.with(context).load(new MyGlideUrl(url))
                        .placeholder(R.mipmap.head_default).into(imageView);
            }
        } catch (ClientException e) {
            e.printStackTrace();
        }
            return teamMemberUtil;
    }

    public void clear(){
        if(teamMemberUtil != null)
            teamMemberUtil = null;
        if(userInfo != null)
            userInfo = null;
        if(teamMember != null)
            teamMember = null;
        if(account != null)
            account = null;
    }

}
