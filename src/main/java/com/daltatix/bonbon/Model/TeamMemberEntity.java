/*
 * Section item for a team member list, built either around a TeamMember or as a header row, with
 * an int size and a select flag kept beside what SectionEntity stores.
 */
package com.daltatix.bonbon.Model;

import com.daltatix.bonbon.IM.common.ui.recyclerview.entity.SectionEntity;
import com.netease.nimlib.sdk.team.model.TeamMember;

public class TeamMemberEntity extends SectionEntity<TeamMember> {
    private int size;
    private boolean select;

    public TeamMemberEntity(TeamMember teamMember) {
        super(teamMember);
    }

    public TeamMemberEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Only this constructor records size; the other two leave it at 0, which getSize then returns.
     */
    public TeamMemberEntity(boolean isHeader, String header, int size) {
        super(isHeader, header);
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
