/*
 * Shows an image message through the thumbnail base class and, on click, opens a gallery of the
 * image messages in the same session. The click queries image messages asynchronously and builds a
 * numbered list of their full URLs. It finds the clicked image by thumbnail URL and opens the
 * detail viewer at that position.
 */
package com.daltatix.bonbon.IM.business.session.viewholder;

import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.daltatix.bonbon.IM.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片消息ViewHolder
 * <p/>
 */
public class MsgViewHolderPicture extends MsgViewHolderThumbBase {

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_picture;
    }

    @Override
    protected String thumbFromSourceFile(String path) {
        // The source file serves as its own thumbnail, so the path is returned unchanged.
        return path;
    }


    /**
     * 点击图片响应
     */
    @Override
    protected void onItemClick(View v) {
        // An empty message for this session with time 0 serves as the query anchor, and
        // Integer.MAX_VALUE removes the count limit.
        IMMessage anchor = MessageBuilder.createEmptyMessage(message.getSessionId(), message.getSessionType(), 0L);
        NIMClient.getService(MsgService.class).queryMessageListByType(MsgTypeEnum.image, anchor, Integer.MAX_VALUE)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> result) {
                        ArrayList<FilePaths.FilePathsBean> filePaths = new ArrayList<>();
                        int currentIndex = 0;
                        int i = 0;
                        for (IMMessage msg : result){
                            ImageAttachment att = (ImageAttachment) msg.getAttachment();
                            // Matches by thumbnail URL. currentIndex takes i before it is
                            // incremented below, so it is zero-based. A later duplicate match
                            // overrides an earlier one, and with no match it stays 0.
                            if (((ImageAttachment)message.getAttachment()).getThumbUrl().equals(att.getThumbUrl())){
                                currentIndex = i;
                            }
                            // Each bean gets a one-based number: for three results with the
                            // clicked image second, the beans are numbered 1, 2, 3 and
                            // currentIndex is 1.
                            filePaths.add(new FilePaths.FilePathsBean(att.getUrl(),++i));
                        }
                        ImageOrVideoDetailActivity.openActivity(context,currentIndex,true,filePaths,v);
                    }

                    // Failures and exceptions are swallowed, so no viewer opens.
                    @Override
                    public void onException(Throwable exception) {
                    }

                    @Override
                    public void onFailed(int code) {
                    }
                });

    }
}
