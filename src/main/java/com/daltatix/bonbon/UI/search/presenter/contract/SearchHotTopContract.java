/*
 * Declares the presenter and view pair for topics: adding one, searching by topic name and
 * fetching random ones. Each reply goes to the view method that takes the matching model type.
 */
package com.daltatix.bonbon.UI.search.presenter.contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.model.Conversion;
import com.daltatix.bonbon.Model.model.ConversionAdd;
import com.daltatix.bonbon.Model.model.ConversionRandom;
import com.daltatix.bonbon.Model.model.SearchTalk;

public interface SearchHotTopContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * Sends a ConversionAdd body, and the reply arrives in showConversionAdd as a Conversion.
         */
        void getConversionAdd(String token, ConversionAdd request);

        void getSearchTalk(String token, String topicName);

        void getConversionByRandom(String token);


    }

    interface View extends BaseView {
        void showConversionAdd(Conversion conversion);

        void showSearchTalk(SearchTalk searchTalk);

        void showConversionByRandom(ConversionRandom conversionRandom);

    }
}
