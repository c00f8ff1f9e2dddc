/*
 * Shows the image and video messages of one session in a three-column grid and pages backwards
 * through the server history. initView builds the grid and the adapter over the items list.
 * initData then reads the account and session type and creates a MessageLoader, which sends the
 * first request at once and is registered as the adapter's load-more listener. Each page starts
 * from anchor(), and the callback hands the results to the adapter, marking the end when a page
 * comes back short.
 */
package com.daltatix.bonbon.UI.chat.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.daltatix.bonbon.Base.BaseFragment;
import com.daltatix.bonbon.IM.api.model.session.SessionCustomization;
import com.daltatix.bonbon.IM.common.ui.recyclerview.adapter.BaseFetchLoadAdapter;
import com.daltatix.bonbon.IM.common.ui.recyclerview.loadmore.MsgListFetchLoadMoreView;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.adapter.SearchImageAdapter;
import com.daltatix.bonbon.UI.chat.presenter.Contract.SearchImageContract;
import com.daltatix.bonbon.UI.chat.presenter.SearchImagePresenter;
import com.daltatix.bonbon.weight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchImageFragment extends BaseFragment<SearchImagePresenter> implements SearchImageContract.View {
    private static final String TAG = "SearchImageFragment";

    private String account;
    /**
     * Handed to the adapter in initView; anchor() reads it to decide where the next page starts.
     */
    private List<IMMessage> items;
    private boolean mIsInitFetchingLocal;//初始化查询本地数据
    private SessionTypeEnum sessionTypeEnum;
    private SearchImageAdapter adapter;
    @BindView(R.id.rv_search_image)
    RecyclerView rv_search_image;

    /**
     * initData reads these arguments without a null check, so instances must be created through
     * this method.
     */
    public static SearchImageFragment newInstance(String account, SessionTypeEnum sessionType,
                                             SessionCustomization customization) {
        SearchImageFragment fragment = new SearchImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("account", account);
        bundle.putSerializable("type", sessionType);
        bundle.putSerializable("customization", customization);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getFragmentName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_image;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        account = getArguments().getString("account", "");
        sessionTypeEnum = (SessionTypeEnum) getArguments().getSerializable("type");
        // Uses adapter, which initView creates, so initView must have run before initData;
        // building the loader also sends the first request.
        initFetchLoadListener(null);
    }

    @Override
    protected void initView() {
        rv_search_image.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rv_search_image.addItemDecoration(new SpaceItemDecoration(8));
        items = new ArrayList<>();
        adapter = new SearchImageAdapter(rv_search_image,R.layout.nim_message_item_picture, items);
        adapter.setFetchMoreView(new MsgListFetchLoadMoreView());
        adapter.setLoadMoreView(new MsgListFetchLoadMoreView());
        rv_search_image.setAdapter(adapter);
    }


    /**
     * A null anchor makes the first page start from the current time.
     */
    private void initFetchLoadListener(IMMessage anchor) {
        MessageLoader loader = new MessageLoader(anchor, true);
        adapter.setOnLoadMoreListener(loader);
    }



    private class MessageLoader implements BaseFetchLoadAdapter.RequestLoadMoreListener, BaseFetchLoadAdapter.RequestFetchMoreListener {
        /**
         * Page size, captured when the loader is built and compared with each result to detect the
         * last page.
         */
        private int loadMsgCount = NimUIKitImpl.getOptions().messageCountLoadOnce;
        private QueryDirectionEnum direction = null;
        private IMMessage anchor;
        private boolean remote;
        /**
         * True until the first page arrives; it decides whether the anchor is added to the
         * results.
         */
        private boolean firstLoad = true;

        public MessageLoader(IMMessage anchor, boolean remote) {
            this.anchor = anchor;
            this.remote = remote;
            // The first request goes out from the constructor, so building a loader is what loads
            // the initial page.
            loadFromRemote();
        }

        private void loadFromRemote() {
            // Set before anchor() is called, because anchor() reads direction to choose its index.
            direction = QueryDirectionEnum.QUERY_OLD;
            MsgTypeEnum[] msgTypeEnums = {MsgTypeEnum.image, MsgTypeEnum.video};
            // Asks the server only for image and video messages, at most messageCountLoadOnce of
            // them, going to older messages from anchor().
            NIMClient.getService(MsgService.class).pullMessageHistoryExType(anchor(), 0, NimUIKitImpl.getOptions().messageCountLoadOnce, direction,msgTypeEnums).setCallback(callback);
        }

        private IMMessage anchor() {
            // With an empty list and no given anchor, an empty message for this session stamped
            // with the current time becomes the starting point, so the first page holds the latest
            // media.
            if (items.size() == 0) {
                return anchor == null ? MessageBuilder.createEmptyMessage(account, sessionTypeEnum, System.currentTimeMillis()) : anchor;
            } else {
                int index = 0;
                // Example: with 20 items and direction QUERY_OLD, the anchor is items.get(19), the
                // last item in the list.
                if (direction == QueryDirectionEnum.QUERY_OLD) {
                    index = items.size() - 1;
                } else if (direction == QueryDirectionEnum.QUERY_NEW) {
                    index = 0;
                }
                return items.get(index);
            }
        }

        private RequestCallback<List<IMMessage>> callback = new RequestCallbackWrapper<List<IMMessage>>() {

            @Override
            public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                mIsInitFetchingLocal = false;
                // A non-success code or any exception marks the load as failed on the adapter, and
                // no messages are passed on.
                if (code != ResponseCode.RES_SUCCESS || exception != null) {
                    adapter.loadMoreFail();
                    return;
                }

                if (messages != null) {
                    onMessageLoaded(messages);
                }
            }
        };

        private void onMessageLoaded(List<IMMessage> messages) {
            if (messages == null) {
                return;
            }

            boolean noMore = false;
            // Example: with a page size of 20, a result of 12 means nothing older remains and
            // loadMoreEnd is used; exactly 20 counts as more, so one further request may come back
            // empty.
            if (messages.size() < loadMsgCount) {
                noMore = true;
            }

            // The anchor is added only to the first page, after the size check, so it does not
            // affect end detection; add changes the list returned by the SDK in place.
            if (firstLoad && anchor != null) {
                messages.add(anchor);
            }

            if (noMore) {//加载完成
                adapter.loadMoreEnd(messages,true);
            } else {
                adapter.loadMoreComplete(messages);
            }

            firstLoad = false;
        }

        /**
         * Left empty; the loader is registered only as the load-more listener.
         */
        @Override
        public void onFetchMoreRequested() {

        }

        @Override
        public void onLoadMoreRequested() {
            // Each load-more request fetches the next older page, starting from the last item in
            // the list.
            loadFromRemote();
        }
    }

    @Override
    public void showError(String error) {

    }
}
