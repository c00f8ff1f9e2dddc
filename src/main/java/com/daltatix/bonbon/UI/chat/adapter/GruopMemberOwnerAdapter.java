/*
 * Lists team members, each with a delete button that asks the presenter to remove that member as a
 * manager. Each row shows the member's name and avatar through TeamMemberUtil. The click listener
 * builds a one-account list and passes it to the presenter with the stored token and the member's
 * own team id. setPresenter must run before any button is clicked, because the listener reads
 * mPresenter only at click time.
 */
package com.daltatix.bonbon.UI.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.team.model.TeamMember;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.presenter.GruopMemberOwnerPresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.TeamMemberUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GruopMemberOwnerAdapter extends BaseRecyclerAdapter<TeamMember> {

    private GruopMemberOwnerPresenter mPresenter;
    private String tid;



    public GruopMemberOwnerAdapter(Context context) {
        super(context, 0);

    }
    public void setPresenter(GruopMemberOwnerPresenter presenter,String id) {
        this.mPresenter = presenter;
        this.tid = id;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gruop_member_owner,parent,false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final TeamMember item, int position) {
        ViewHolder viewHolder= (ViewHolder) holder;

        // The same util instance fills the name, then the avatar, and clear() is called last in
        // the chain.
        TeamMemberUtil.getInstance(item).setTeamMemberName(viewHolder.mName).setTeamMemberPicture(mContext,viewHolder.mImgHead)
                .clear();


        // Each bind installs a listener that captures this bind's item, so a click on a recycled
        // row acts on the member now shown.
        viewHolder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> list = new ArrayList<>();
                            list.add(item.getAccount());
                            // The team id is taken from the member itself rather than from the
                            // adapter's field, and the list holds exactly one account, so each
                            // click sends one removal for one member.
                            mPresenter.getRemoveManager(SPUtil.getToken(),item.getTid(),list);

                        }
                    });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        CircleImageView mImgHead;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.btn_delete)
        Button mBtnDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
