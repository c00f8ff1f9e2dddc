/*
 * Lists team members with a mute switch on each row and turns each switch change into a mute
 * request. The holder binds its views through ButterKnife. onBindDefaultViewHolder shows the
 * member's name and avatar, sets the switch from isMute, then installs a listener. That listener
 * builds a MuteTlist for that one account and hands it, with the stored token, to the presenter.
 * setPresenter and setOwnerId must be called before any switch is toggled, because the listener
 * reads mPresenter, tid and ownerId only when a toggle happens.
 */
package com.daltatix.bonbon.UI.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.team.model.TeamMember;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Model.model.MuteTlist;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.presenter.ForbiddenWordsPresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.TeamMemberUtil;
import com.daltatix.bonbon.View.MySwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ForbiddenWordsAdapter extends BaseRecyclerAdapter<TeamMember> {

    /**
     * Receives every mute request; setPresenter sets it together with the team id tid.
     */
    private ForbiddenWordsPresenter mPresenter;
    private String tid;
    private String ownerId;
    public ForbiddenWordsAdapter(Context context) {
        super(context, 0);
    }
    public void setPresenter(ForbiddenWordsPresenter presenter,String id) {
        this.mPresenter = presenter;
        this.tid = id;
    }
    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_forbiddenword,parent,false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final TeamMember item, int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        TeamMemberUtil.getInstance(item).setTeamMemberName(viewHolder.mName).setTeamMemberPicture(mContext,
                viewHolder.mImgHead);
       // The switch is set on every bind because holders are reused; without both branches a
       // recycled row would keep the previous member's switch state.
       if (item.isMute()){
           viewHolder.mImageNomal.setToggleOn();
       }else{
           viewHolder.mImageNomal.setToggleOff();
       }
        // The listener captures this bind's item, so a toggle acts on the account of the member
        // now shown in the row.
        viewHolder.mImageNomal.setOnToggleChanged(new MySwitchButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                List<String>  tList = new ArrayList<>();
                tList.add(item.getAccount());
                // The two branches differ only in the second MuteTlist argument, which is 1 when
                // the switch turns on and 0 when it turns off. Team id, the third argument,
                // ownerId and the single-account list are identical in both.
                if (on) {
                    MuteTlist muteTlist = new MuteTlist(tid,1,1,
                            ownerId,
                            tList);
                    mPresenter.getMuteTlist(SPUtil.getToken(),muteTlist);
                }else{
                    MuteTlist muteTlist = new MuteTlist(tid,0,1,
                            ownerId,
                            tList);
                    mPresenter.getMuteTlist(SPUtil.getToken(),muteTlist);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_head)
        CircleImageView mImgHead;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.image_nomal)
        MySwitchButton mImageNomal;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
