/*
 * Binds team members grouped under section headers, each header showing its label and, except for
 * the owner section, a member count in parentheses. In normal mode a tap on a row goes to
 * SelectOnClickListener.onItemOnClick. In delete mode, set through setDelete, rows get a select
 * toggle whose visibility depends on the viewer's role held in identity. Tapping a visible toggle
 * adds the member to memberIds or removes it, then calls onClick. Every bind consults memberIds,
 * so selections survive recycling and rebinding.
 */
package com.daltatix.bonbon.UI.chat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.daltatix.bonbon.IM.common.ui.recyclerview.adapter.BaseSectionQuickAdapter;
import com.daltatix.bonbon.IM.common.ui.recyclerview.holder.BaseViewHolder;
import com.daltatix.bonbon.Model.TeamMemberEntity;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.TeamMemberUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeamMemberAdapter extends BaseSectionQuickAdapter<TeamMemberEntity, BaseViewHolder> {

    //删除成员页面设置
    private boolean isDelete;
    private TeamMemberType identity;
    private List<TeamMember> memberIds = new ArrayList<>();
    private SelectOnClickListener selectOnClickListener;

    public TeamMemberAdapter(RecyclerView view, int layoutResId, int sectionHeadResId, TeamMemberType identity) {
        super(view, layoutResId, sectionHeadResId, null);
        this.identity = identity;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Rows of view type SECTION_HEADER_VIEW are bound through convertHead and span the full
        // width. The data index subtracts header views: with 1 header view, layout position 3 maps
        // to mData index 2.
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            setFullSpan(holder);
            convertHead(holder, mData.get(holder.getLayoutPosition() - getHeaderLayoutCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TeamMemberEntity item) {
        helper.setText(R.id.tv_team_member_head, item.header);
        TextView tv_team_member_num = helper.getConvertView().findViewById(R.id.tv_team_member_num);
        if (item.header.equals("群主")) {
            // INVISIBLE keeps the count's space in the header layout, where GONE would collapse
            // it.
            tv_team_member_num.setVisibility(View.INVISIBLE);
        } else {
            tv_team_member_num.setVisibility(View.VISIBLE);
            tv_team_member_num.setText("(" + String.valueOf(item.getSize()) + ")");
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberEntity item, int position, boolean isScrolling) {
        TeamMember teamMember = item.t;
        LinearLayout ll_team_member_select = helper.getConvertView().findViewById(R.id.ll_team_member_select);
        TextView tv_team_member_name = helper.getConvertView().findViewById(R.id.tv_team_member_name);
        CircleImageView civ_team_member_head = helper.getConvertView().findViewById(R.id.civ_team_member_head);
        ImageView iv_team_member_select = helper.getConvertView().findViewById(R.id.iv_team_member_select);
        iv_team_member_select.setImageResource(R.drawable.ic_team_member_selector);
        // The selected state is restored from memberIds on every bind, matched by contains on
        // TeamMember equality, so a recycled row never shows another member's selection.
        iv_team_member_select.setSelected(memberIds.contains(teamMember));
        TeamMemberUtil.getInstance(teamMember)
                .setTeamMemberName(tv_team_member_name)
                .setTeamMemberPicture(helper.getContext(), civ_team_member_head)
                .clear();
        // Visibility by viewer role: an owner can select anyone but the owner, a manager can
        // select only ordinary members, and any other viewer sees no toggle.
        if (isDelete) {//删除状态
            if (identity.equals(TeamMemberType.Owner)) {//群主
                if (teamMember.getType().equals(TeamMemberType.Owner)) {//群主
                    iv_team_member_select.setVisibility(View.GONE);
                } else {
                    iv_team_member_select.setVisibility(View.VISIBLE);
                }
            } else if (identity.equals(TeamMemberType.Manager)) {//管理员
                if (teamMember.getType().equals(TeamMemberType.Owner)) {//群主
                    iv_team_member_select.setVisibility(View.GONE);
                } else if (teamMember.getType().equals(TeamMemberType.Manager)) {//管理员
                    iv_team_member_select.setVisibility(View.GONE);
                } else {
                    iv_team_member_select.setVisibility(View.VISIBLE);
                }
            } else {//普通成员
                iv_team_member_select.setVisibility(View.GONE);
            }
            ll_team_member_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The own-account check comes before the visibility check, so tapping one's
                    // own row in delete mode always shows the toast, even where no toggle is
                    // shown.
                    if (teamMember.getAccount().equals(SPUtil.getUserId())) {
                        ToastUitl.showShort("无法删除自己哦！");
                        return;
                    }
                    // Rows whose toggle is hidden ignore taps, which is what applies the role
                    // rules set above.
                    if (iv_team_member_select.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    // The new state is copied into the entity and into memberIds before the
                    // listener runs, so onClick sees the updated selection.
                    iv_team_member_select.setSelected(!iv_team_member_select.isSelected());
                    item.setSelect(iv_team_member_select.isSelected());
                    if (iv_team_member_select.isSelected()) {
                        memberIds.add(teamMember);
                    } else {
                        memberIds.remove(teamMember);
                    }
                    if (selectOnClickListener != null) {
                        selectOnClickListener.onClick();
                    }
                    // Rebinding the row makes convert read memberIds again and redraw the toggle
                    // from it.
                    notifyItemChanged(position);
                }
            });
        } else {//正常状态
            // Outside delete mode the toggle is hidden, and a tap passes the member and its bind
            // position to the listener.
            iv_team_member_select.setVisibility(View.GONE);
            ll_team_member_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectOnClickListener != null) {
                        selectOnClickListener.onItemOnClick(teamMember, position);
                    }
                }
            });

        }
    }

    public void setSelectOnClickListener(SelectOnClickListener selectOnClickListener) {
        // A null argument leaves the current listener in place.
        if (selectOnClickListener != null) {
            this.selectOnClickListener = selectOnClickListener;
        }
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        // Every row is refreshed so each toggle's visibility and click behavior match the new
        // mode; the selection in memberIds is kept.
        isDelete = delete;
        notifyDataSetChanged();
    }

    /**
     * Returns the list itself, so it reflects later taps, and changes the caller makes reach
     * convert.
     */
    public List<TeamMember> getMemberIds() {
        return memberIds;
    }

    public void setMemberIds(List<TeamMember> memberIds) {
        // The given list replaces the selection and is then changed in place by taps; members in
        // it show as selected on the next bind.
        this.memberIds = memberIds;
    }

    public interface SelectOnClickListener {
        void onClick();

        void onItemOnClick(TeamMember teamMember, int position);
    }
}
