/*
 * Declares the requests and callbacks for a topic screen: a paged list of dynamics filtered by
 * userId and keyword, praise, delete, getConcern, loading one topic by topicName, updating it, and
 * getJuBao. Each request is answered through one View method. Every change returns an SmsCode,
 * except praise, which returns a raw BaseModel.
 */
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
         * Paged like getComment, with two extra strings, userId and keyword. The View's matching
         * type is BaseModel<DynamicBean>.
         */
        void getConversionDynamic(String token, int page, int pageSize, String userId, String keyword);

        void getAddPraise(String token, int type, AddPraise addPraise);

        void getDeleteDynamic(String token, String dynamicId);

        void getConcern(String token, String userId, int type);

        /**
         * Looks the topic up by name rather than by id. The reply is a ConversionBean in
         * showConversion, whereas updateConversionById answers only with an SmsCode.
         */
        void getConversion(String token, String topicName);

        /**
         * Like the other requests here, updateConversionById takes the token first.
         */
        void updateConversionById(String token, ConversionBean.UpdateConversion updateConversion);

        void getJuBao(String token, Jubao model);
    }


    interface View extends BaseView {
        /**
         * word is the whole page wrapped in BaseModel<DynamicBean>, the same type that
         * WordContract.showDynamic receives.
         */
        void showConversionDynamic(BaseModel<DynamicBean> word);

        void showAddPraise(BaseModel baseModel);

        void showDeleteDynamic(SmsCode smsCode);

        /**
         * The reply to getConcern arrives here, under this name, as it does in WordContract.
         */
        void showConern(SmsCode smsCode);

        void showConversion(ConversionBean conversionBean);

        void showUpdateConversionById(SmsCode smsCode);

        void showJuBao(SmsCode smsCode);
    }
}
