/*
 * Defines the view/presenter pair for the mail-list screen. The presenter can fetch the group
 * list, refresh chosen rooms, read locally cached friend and group data, and run a paged search
 * inside a group. The view gets each result through a show or notify method with the matching data
 * type.
 */
package com.daltatix.bonbon.UI.main.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.FriendGroup;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.model.SearchUserRequest;

import java.util.List;

public interface MailListContract {
    interface View extends BaseView {
        //获取群列表

        void showGruop(FriendGroup friendGroup);

        // 通知群列表更新
        void notifyGroupsItem(FriendGroup friendGroup);

        // 查询本地本人/群成员
        void showMailListFragmentFriendCaCheDate(List<FriendGroup.DataBean> friendGroup);

        void showMailListFragmentGroupCaCheDate(List<SearchGroup.DataBean.TeamMinVo> searchGroup);

        // 搜索群成员

        void showSearchGroup(SearchGroup searchGroup);
    }

    interface Presenter extends BasePresenter<View> {
        //获取群列表
        void getGruop();

        // 通知群列表更新
        void notifyGroupsItem(List<String> roomId);

        /**
         * Its result goes to showMailListFragmentFriendCaCheDate as a list of
         * FriendGroup.DataBean, not as a whole FriendGroup.
         */
        void getMailListFragmentFriendCaCheDate();

        void getMailListFragmentGroupCaCheDate();

        // 搜索群成员
        void getSearchInGroup(String userId, int page_group, int pageSize, SearchUserRequest serarch);

    }
}
