/*
 * Screen where the user picks a friend to share or forward content to. The static starters put the
 * content into Intent extras along with a numeric share_type. initView turns those extras into one
 * MsgAttachment, or keeps the forwarded IMMessage for type 12, then requests the friend groups
 * with the saved token. A successful showGroup lays the groups out as group rows with friend
 * children in the RecyclerView. Tapping a friend opens a ShareDialog with the prepared content.
 * The search entry passes the same content to ShareSearchActivity, and an EventShare whose finish
 * flag is set closes the screen.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.common.ui.recyclerview.util.RecyclerViewUtil;
import com.daltatix.bonbon.IM.session.extension.CardAttachment;
import com.daltatix.bonbon.IM.session.extension.CircleAttachment;
import com.daltatix.bonbon.IM.session.extension.DynamicAttachment;
import com.daltatix.bonbon.Model.bean.FriendGroup;
import com.daltatix.bonbon.Model.event.EventShare;
import com.daltatix.bonbon.Model.model.Group;
import com.daltatix.bonbon.Model.model.Member;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.dialog.ShareDialog;
import com.daltatix.bonbon.UI.center.items.FriendItem;
import com.daltatix.bonbon.UI.center.items.GroupListItem;
import com.daltatix.bonbon.UI.center.presenter.Contract.ShareSelectContract;
import com.daltatix.bonbon.UI.center.presenter.ShareSelectPresenter;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.recycler.RecyclerAdapter;
import com.daltatix.bonbon.View.recycler.RecyclerItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分享的选择页面
 */
public class ShareSelectActivity extends BaseActivity<ShareSelectPresenter> implements ShareSelectContract.View, GroupListItem.Callback,
        FriendItem.Callback{
    /**
     * These three fields are assigned and cleared directly by ShareSelectActivity_ViewBinding, so
     * they cannot be private.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit_search)
    TextView edit_search;
    @BindView(R.id.recycle_recent)
    RecyclerView recycle_recent;
    /**
     * Type 12 makes initView keep this message as imMessage instead of building an attachment.
     */
    public static void forwardIMMessage(Context activity, IMMessage imMessage) {
        Intent intent = new Intent();
        intent.putExtra("share_immessage", imMessage);
        intent.setClass(activity, ShareSelectActivity.class);
        intent.putExtra("share_type", 12);//分享聊天记录
        activity.startActivity(intent);
    }
    /**
     * Type 11: initView builds an ImageAttachment whose URL is imagePath and whose NOS token scene
     * key is ossPath.
     */
    public static void shareImage(Context activity, String imagePath,String ossPath) {
        Intent intent = new Intent();
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("ossPath", ossPath);
        intent.putExtra("share_type", 11);//图片类型分享
        intent.setClass(activity, ShareSelectActivity.class);
        activity.startActivity(intent);
    }
    /**
     * initView builds a CardAttachment from these extras only when type is 7 (user card) or 8
     * (group card).
     */
    public static void shareCard(Context activity,int type, String id,String name, String number,String imagePath,String sign) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("sign", sign);
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("number", number);
        intent.putExtra("share_type", type);
        intent.setClass(activity, ShareSelectActivity.class);
        activity.startActivity(intent);
    }
    /**
     * Type 9: initView copies each of these extras into a DynamicAttachment.
     */
    public static void shareDynamic(Context activity,String dynamicId,String userId,
                                    String userName,String content,String userImagePath,String imagePath) {
        Intent intent = new Intent();
        intent.putExtra("dynamicId", dynamicId);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("content", content);
        intent.putExtra("userImagePath", userImagePath);
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("share_type", 9);
        intent.setClass(activity, ShareSelectActivity.class);
        activity.startActivity(intent);
    }
    /**
     * Type 10: the extras go into a CircleAttachment, with the background stored under the key bg.
     */
    public static void shareCircle(Context activity,String id,String name,String sign
            ,String number,String imagePath,String background) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("sign", sign);
        intent.putExtra("number", number);
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("bg", background);
        intent.putExtra("share_type", 10);
        intent.setClass(activity, ShareSelectActivity.class);
        activity.startActivity(intent);
    }
    /**
     * A ready attachment is used as is for any shareType, because initView reads this extra before
     * it looks at the type.
     */
    public static void shareMsgAttachment(Context activity,MsgAttachment msgAttachment,int shareType) {
        Intent intent = new Intent();
        intent.putExtra("share_attachment", msgAttachment);
        intent.putExtra("share_type", shareType);
        intent.setClass(activity, ShareSelectActivity.class);
        activity.startActivity(intent);
    }
    private ArrayList<String> addList = new ArrayList<>();
    /**
     * allUserList and allMenberList collect every group and member from each successful load; this
     * activity only ever appends to them.
     */
    private List<Group> allUserList = new ArrayList<>();
    private List<Member> allMenberList = new ArrayList<>();
    private RecyclerAdapter adapterRecent;
    private MsgAttachment msgAttachment;//分享的消息内容
    /**
     * Set only when share_type is 12 and no share_attachment extra was passed.
     */
    private IMMessage imMessage;
    private int share_type;//分享类型

    @Override
    protected void initInject() {
        // initView calls mPresenter, so the presenter must be injected by the time initView runs.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_share_select;
    }

    @Override
    protected void initView() {
        // An attachment passed in directly takes priority: the per-type building below runs only
        // when this extra is absent.
        msgAttachment = (MsgAttachment) getIntent().getSerializableExtra("share_attachment");
        // A missing type extra yields 0, which matches none of the numbered cases.
        share_type = getIntent().getIntExtra("share_type",0);
        if(msgAttachment==null){
            // The type goes to the CardAttachment constructor and is set again with setType, and
            // the title is picked to match it.
            if(share_type==7||share_type==8){
                CardAttachment cardAttachment = new CardAttachment(share_type);
                cardAttachment.setId(getIntent().getStringExtra("id"));
                cardAttachment.setName(getIntent().getStringExtra("name"));
                if(share_type==7){//用户名片
                    cardAttachment.setTitle("联系人名片");
                }else if(share_type==8){//群名片
                    cardAttachment.setTitle("群名片");
                }
                cardAttachment.setSign(getIntent().getStringExtra("sign"));
                cardAttachment.setImagePath(getIntent().getStringExtra("imagePath"));
                cardAttachment.setNumber(getIntent().getStringExtra("number"));
                cardAttachment.setType(share_type);
                msgAttachment = cardAttachment;
            }else if(share_type == 9){
                DynamicAttachment dynamicAttachment = new DynamicAttachment();
                dynamicAttachment.setDynamicId(getIntent().getStringExtra("dynamicId"));
                dynamicAttachment.setUserId(getIntent().getStringExtra("userId"));
                dynamicAttachment.setUserImagePath(getIntent().getStringExtra("userImagePath"));
                dynamicAttachment.setUserName(getIntent().getStringExtra("userName"));
                dynamicAttachment.setContent(getIntent().getStringExtra("content"));
                dynamicAttachment.setImagePath(getIntent().getStringExtra("imagePath"));
                dynamicAttachment.setType(9);
                msgAttachment = dynamicAttachment;
            }else if(share_type==10){
                CircleAttachment circleAttachment = new CircleAttachment();
                circleAttachment.setId(getIntent().getStringExtra("id"));
                circleAttachment.setName(getIntent().getStringExtra("name"));
                circleAttachment.setImagePath(getIntent().getStringExtra("imagePath"));
                circleAttachment.setNumber(getIntent().getStringExtra("number"));
                circleAttachment.setSign(getIntent().getStringExtra("sign"));
                circleAttachment.setBackground(getIntent().getStringExtra("bg"));
                circleAttachment.setType(10);
                msgAttachment = circleAttachment;
            }else if(share_type==11){//图片类型的分享
                ImageAttachment imageAttachment = new ImageAttachment();
                imageAttachment.setUrl(getIntent().getStringExtra("imagePath"));
                imageAttachment.setNosTokenSceneKey(getIntent().getStringExtra("ossPath"));
                msgAttachment = imageAttachment;
            }else if(share_type==12){//聊天记录的转发
                // For forwarding, msgAttachment stays null and the whole message is kept instead.
                imMessage = (IMMessage) getIntent().getSerializableExtra("share_immessage");
            }else{
                msgAttachment = (MsgAttachment)getIntent().getSerializableExtra("share_attachment");
            }
        }
        adapterRecent = new RecyclerAdapter();
        recycle_recent.setLayoutManager(new LinearLayoutManager(this));
        recycle_recent.setAdapter(adapterRecent);
        RecyclerViewUtil.changeItemAnimation(recycle_recent, false);
        // The list stays empty until showGroup receives a response with code 200.
        mPresenter.getGroup(SPUtil.getToken());
    }

    @OnClick({R.id.back, R.id.edit_search})
    public void OnClick(View view) {
        // Drops a click that NoDoubleClickUtils treats as a repeat, on top of the debouncing
        // listener that the view binding installs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.edit_search://搜索
                // Search hands over the same content the dialog would send: the attachment for
                // every type except 12, and the IMMessage for 12. Null content shows a toast and
                // opens nothing.
                if(share_type != 12){
                    if(msgAttachment==null){
                        ToastUitl.showShort("消息内容为空");
                        return;
                    }
                    ShareSearchActivity.shareMsgAttachment(this,msgAttachment,share_type);
                }else{
                    if(imMessage==null){
                        ToastUitl.showShort("转发的消息为空");
                        return;
                    }
                    ShareSearchActivity.forwardIMMessage(this,imMessage);
                }
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true asks for this activity to be registered with EventBus, so that
        // onDataSynEvent can receive EventShare posts.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//订阅数据同步消息
    public void onDataSynEvent(EventShare event) {
        // Only an event whose isFinish is true closes the screen; other events and null are
        // ignored.
        if (event != null) {
            if(event.isFinish())
                finish();
        }
    }

    @Override
    public void showGroup(FriendGroup friendGroup) {
        // 200 means success; any other code shows the response message in a failure toast and
        // leaves the list as it was.
        if(friendGroup.getCode()==200){
            mockGroups(friendGroup);
        }else{
            ToastUitl.showToastImg(friendGroup.getMsg(),"toast_failed");
        }
    }

    @Override
    public void showError(String error) {

    }

    /**
     * Builds a Group with Member entries for each response group, then a GroupListItem row with
     * FriendItem children, and replaces all adapter items with the result. For example, groups of
     * 3 and 0 friends give two rows, and only the first has children (three of them).
     */
    private void mockGroups(FriendGroup list) {
        List<Group> groups = new ArrayList<>();
        for (int i = 0; i < list.getData().size(); i++) {
            Group group = new Group();
            group.setName(list.getData().get(i).getGroupName());
            group.members = new ArrayList<>();
            // A null friends list is skipped rather than dereferenced, leaving that group's
            // members empty.
            if(list.getData().get(i).getFriends()!=null){
                for (int j = 0; j < list.getData().get(i).getFriends().size(); j++) {
                    Member member = new Member();
                    FriendGroup.DataBean.FriendDo friendDo = list.getData().get(i).getFriends().get(j).getFriend();
                    member.setId(friendDo.getId());
                    member.setNickname(friendDo.getNickname());
                    member.setPortrait(friendDo.getPortrait());
                    group.members.add(member);
                    allMenberList.add(member);
                }
            }
            groups.add(group);
            allUserList.add(group);
        }
        int size = groups.size();
        List<RecyclerItem> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Group group = groups.get(i);
            GroupListItem groupListItem = new GroupListItem(group, this);
            // Empty groups get no child list at all rather than an empty one.
            if (!group.isEmpty()) {
                List<RecyclerItem> childItems = new ArrayList<>();
                int memberCount = group.members.size();
                for (int j = 0; j < memberCount; j++) {
                    FriendItem memberListItem = new FriendItem(group.members.get(j), this);
                    // Each friend row starts with count 0 and no selection marker, because a tap
                    // here opens the share dialog at once instead of toggling a selection.
                    memberListItem.setCount(0);
                    memberListItem.setShowSelect(false);
                    childItems.add(memberListItem);
                }
                groupListItem.setChildItems(childItems);
            }
            items.add(groupListItem);
        }
        adapterRecent.setItems(items);
    }

    @Override
    public void onGroupSelected(GroupListItem item) {

    }

    @Override
    public void onMemberSelected(FriendItem item) {
        // The same repeat-tap guard as OnClick, so a double tap cannot open two dialogs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        //按照用户分享 // 按照群分享
        ShareDialog shareDialog =null;
        // The dialog gets the friend's id, portrait, nickname and type, plus the attachment and
        // share_type, or for type 12 the forwarded message.
        if(share_type != 12){
            shareDialog = new ShareDialog(this, item.getData().getId(),
                    item.getData().getPortrait(),item.getData().getNickname(),
                    item.getData().getType(),msgAttachment,share_type);
        }else{
            shareDialog = new ShareDialog(this, item.getData().getId(),
                    item.getData().getPortrait(),item.getData().getNickname(),
                    item.getData().getType(),imMessage);
        }
        shareDialog.show();
    }
}
