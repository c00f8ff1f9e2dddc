package com.daltatix.bonbon.UI.center.presenter.Contract;

import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.ConversionBean;

public interface TopicContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * Paged like getComment, with two extra strings, s and keyword. The View's matching type
         * is BaseModel<DynamicBean>.
         */
        void getConversionDynamic(String str, int i, int pageSize, String s, String keyword);

        void getAddPraise(String str, int i, AddPraise addPraise);

        void getDeleteDynamic(String str, String s);

        void getConcern(String str, String s, int i);

        void getConversion(String s, String id);

        /**
         * Unlike most requests here, updateConversionById has no leading str argument and takes
         * the id first.
         */
        void updateConversionById(String id, ConversionBean.UpdateConversion updateConversion);

        void getJuBao(String str, Jubao model);
    }


    interface View extends BaseView {
        void showConversionDynamic(BaseModel<DynamicBean> word);

        void showAddPraise(BaseModel baseModel);

        void showDeleteDynamic(SmsCode smsCode);

        /**
         * Spelled as in WordContract, so one view class can implement both contracts with a single
         * showConern.
         */
        void showConern(SmsCode smsCode);

        void showConversion(ConversionBean conversionBean);

        void showUpdateConversionById(SmsCode smsCode);

        void showJuBao(SmsCode smsCode);
    }
}
