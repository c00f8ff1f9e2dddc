/*
 * Lets the user pick an address on a map screen and hands the choice back to the rest of the app
 * through EventBus. On Android 6.0 and later it first asks for location permissions. init() then
 * turns on the AMap location layer and shows a loading dialog. The first location fix triggers one
 * reverse geocode, whose result fills the city label and a list of nearby POIs. Pressing the
 * keyboard search key instead runs a keyword POI search limited to the geocoded cityCode. Tapping
 * a row, cancelling or going back finishes the activity and posts event 33 with addressInfo, while
 * the city and no-address buttons post event 41.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.adapter.AddressAdapter;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.UIUtils;
import com.daltatix.bonbon.View.dialog.LoadDialog;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.event.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

public class MapAct extends Activity implements
        AMap.OnMyLocationChangeListener, GeocodeSearch.OnGeocodeSearchListener{

    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.city_address_layout)
    LinearLayout layout;
    @BindView(R.id.city_address)
    TextView cityAddress;
    @BindView(R.id.address_recycle)
    RecyclerView recycle;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Set only by a successful reverse geocode, so a keyword search sent before that passes it
     * unset.
     */
    private String cityCode;
    private LoadDialog mLoadDialog;
    private AMap aMap;
    /**
     * Becomes true on the first search-key press and is never reset, so later location fixes can
     * no longer start a reverse geocode.
     */
    private boolean isSearch;
    /**
     * Optional "flag" intent extra. When it is non-empty the city label gets a trailing icon, and
     * it is passed to each AddressAdapter.
     */
    private String flag;
    /**
     * Starts as the "bean" extra and is replaced by whichever row the user taps. Every event 33
     * carries it, so cancel or back return the incoming value unchanged.
     */
    private PoiItem addressInfo = null;
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    MapView mMapView = null;
    private String city;
    /**
     * Guards onMyLocationChange so that reverse geocoding runs for the first fix only.
     */
    private boolean first = true;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to
     * showContacts().
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map);
        ButterKnife.bind(this);
        mMapView = (MapView)findViewById(R.id.map);
        // MapView needs each activity lifecycle call forwarded, and this one must come before
        // init() asks it for the map.
        mMapView.onCreate(savedInstanceState);
        flag = getIntent().getStringExtra("flag");
        addressInfo = getIntent().getParcelableExtra("bean");
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // Runtime permissions exist only from Android 6.0 (M). Older versions grant them at
        // install, so init() runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showContacts();
        }else{
            init();
        }
    }

    public void showContacts() {
        // If any one of the three is missing, all three are requested. The answer arrives in
        // onRequestPermissionsResult, which calls init() when it is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE},
                    BAIDU_READ_PHONE_STATE);
        } else {
            init();
        }
    }

    public void init() {
        // init() can be reached both from here and from the permission callback, so an existing
        // map is reused.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        UIUtils.hideSoftInput(this);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(this);
        // The dialog stays up until onRegeocodeSearched or a POI search callback dismisses it.
        mLoadDialog = new LoadDialog(this);
        mLoadDialog.showLoading();
        // The city row stays hidden until the reverse geocode answers.
        layout.setVisibility(View.GONE);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // 3 is EditorInfo.IME_ACTION_SEARCH, the search key on the soft keyboard. Other
            // actions return false so their default handling still runs.
            if (actionId == 3) {
                isSearch = true;
                mLoadDialog.showLoading();
                addressLayout.setVisibility(View.GONE);
                UIUtils.hideSoftInput(MapAct.this);
                // Searches the typed text across the pipe-separated type categories, restricted to
                // cityCode. Results come back on PoiSearchLister.
                query = new PoiSearch.Query(etSearch.getText().toString(),
                        "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施", cityCode);
                query.setPageSize(50);// 设置每页最多返回多少条poiitem
                query.setPageNum(1);//设置查询页码
                poiSearch = new PoiSearch(MapAct.this, query);
                poiSearch.setOnPoiSearchListener(new PoiSearchLister());
                poiSearch.searchPOIAsyn();
                return true;
            }
            return false;
        });
    }

    /**
     * 定位回调，首次定位时发起逆地理编码
     */
    @Override
    public void onMyLocationChange(Location location) {
        // Once a keyword search has begun, a later fix cannot start a geocode whose list would
        // replace the search results.
        if (!isSearch){
            if (first) {
                first = false;
                // 创建逆地理编码搜索
                GeocodeSearch geocodeSearch = new GeocodeSearch(this);
                //绑定监听
                geocodeSearch.setOnGeocodeSearchListener(this);
                LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
                // 创建逆地理编码的请求数据：（点，范围，坐标系）// point：坐标  //30000：范围值
                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(point, 30000, "autonavi");
                // 异步搜索，结果在 onRegeocodeSearched 中返回
                geocodeSearch.getFromLocationAsyn(regeocodeQuery);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }

    /**
     * 响应逆地理编码
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Runs for every result code, so a failed lookup still clears the dialog and shows the
        // city row, just with no city text or list.
        mLoadDialog.dismissLoading();
        layout.setVisibility(View.VISIBLE);
        if (1000 == rCode) {
            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
            // Kept for the keyword searches started from the search box.
            cityCode = regeocodeAddress.getCityCode();
            String provinceName = regeocodeAddress.getProvince();
            city = regeocodeAddress.getCity();
            cityAddress.setText(city);
            if (!TextUtils.isEmpty(flag)) {
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.lt_duoxuan_yx);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                cityAddress.setCompoundDrawables(null, null, drawable, null);
            }else{
                cityAddress.setCompoundDrawables(null, null, null, null);
            }
            String districtName = regeocodeAddress.getDistrict();
            List<PoiItem> list = new ArrayList<>();
            list.addAll(regeocodeAddress.getPois());
            // Example: nearby POIs [A, B, C] with addressInfo equal to B give [B, A, C]. An
            // addressInfo not among them gives [addressInfo, A, B, C]. contains and remove rely on
            // PoiItem.equals.
            if (addressInfo != null){
                if (list.contains(addressInfo)){
                    list.remove(addressInfo);
                }
                list.add(0, addressInfo);
            }
            if (list.size() > 0) {
                // Only the first row gets the district, province and city names, and they
                // overwrite what that item held.
                list.get(0).setAdName(districtName);
                list.get(0).setProvinceName(provinceName);
                list.get(0).setCityName(city);
                AddressAdapter adapter = new AddressAdapter(this, list, flag);
                recycle.setAdapter(adapter);
                // position indexes the same list the adapter shows, so it maps straight to the
                // tapped item.
                adapter.setOnclick((position) -> {
                    addressInfo = list.get(position);
                    finish();
                    EventBusUtil.sendEvent(new Event(33, addressInfo));
                });
            }else{
                // Reached only when there are no nearby POIs and no incoming addressInfo.
                ToastUitl.showShort("你可能飘在海里啦");
            }
        }
    }

    /**
     * 关键字搜索POI的回调
     */
    private class PoiSearchLister implements PoiSearch.OnPoiSearchListener {
        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            mLoadDialog.dismissLoading();
            // A non-1000 code, a null result and an empty hit list all end with the same toast,
            // and the previous adapter stays in place.
            if (i != 1000 || poiResult == null) {
                ToastUitl.showShort("查不到或输入有误");
                return;
            }
            List<PoiItem> list = poiResult.getPois();
            poiResult.getSearchSuggestionCitys();  // 搜索不到poiitem时的推荐城市
            poiResult.getSearchSuggestionKeywords(); // 搜索不到poiitem时的关键词提示
            if (list.size() > 0) {
                // Replaces whatever adapter was shown, including the reverse-geocode list. These
                // rows get no district, province or city fill-in.
                AddressAdapter adapter = new AddressAdapter(MapAct.this, list, flag);
                recycle.setAdapter(adapter);
                adapter.setOnclick((position) -> {
                    addressInfo = list.get(position);
                    finish();
                    EventBusUtil.sendEvent(new Event(33, addressInfo));
                });
            }else{
                ToastUitl.showShort("查不到或输入有误");
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) { }
    }

    @OnClick({R.id.cancel, R.id.clear, R.id.city_address, R.id.no_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                // Returns the current addressInfo, which is the incoming "bean" extra when nothing
                // was tapped.
                EventBusUtil.sendEvent(new Event(33, addressInfo));
                break;
            case R.id.clear:
                etSearch.setText("");
                break;
            case R.id.city_address:
                finish();
                // city is null until a reverse geocode has succeeded.
                EventBusUtil.sendEvent(new Event(41, city));
                break;
            case R.id.no_address:
                finish();
                // Posts code 41 with an empty string instead of a city name.
                EventBusUtil.sendEvent(new Event(41, ""));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Like cancel, back still posts event 33 with the unchanged addressInfo.
        EventBusUtil.sendEvent(new Event(33, addressInfo));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // init() may never have run, e.g. when the location permission was denied
        if (mLoadDialog != null) {
            mLoadDialog.unBindContext();
        }
        // mMapView is assigned in onCreate before any permission check, so it is set here even
        // when init() never ran.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so that the MapView resumes and pauses together with the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Lets the MapView store its own state in the same bundle that onCreate later hands back
        // to it.
        mMapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode,permissions,grantResults);
        switch(permsRequestCode){
            case BAIDU_READ_PHONE_STATE:
                // Decides on the first result only, which is the coarse-location entry in the
                // requested order.
                if (grantResults!=null&&grantResults.length>0&&grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    init();
                }else{
                    ToastUitl.showShort("获取位置权限失败，请手动开启");
                }
                break;
        }
    }
}
