package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.Deleltephoto;
import com.daltatix.bonbon.Model.bean.PhotoWallList;
import com.daltatix.bonbon.Model.bean.Photowall;
import com.daltatix.bonbon.Model.bean.SmsCode;

/**
 * Same signatures as MyHomePagePhotoContract but a separate type: implementing one does not
 * satisfy the other.
 */
public interface MyPhotoContract {
    interface View extends BaseView {
        void showAddPhotoWall(SmsCode bean);

        void showPhotoWall(PhotoWallList bean);

        void showDeletePhotowall(SmsCode bean);

    }

    interface Presenter extends BasePresenter<View> {
        void addPhotowall(String token, Photowall photowall);

        /**
         * Takes photoType, the kind of wall Photowall names, but no page number, so later pages
         * cannot be requested through it.
         */
        void getPhotoWall(String token, String userId, int photoType);

        void deletePhotowall(String token, Deleltephoto deleltephoto);

    }
}
