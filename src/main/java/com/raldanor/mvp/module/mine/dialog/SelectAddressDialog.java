/*
 * Shows a bottom dialog with three linked wheels for picking a province, a city and a county from
 * the tables in AddressData, and reports the choice through a SelectAddressCallBack. init stores
 * the callback and a starting selection string of three dash-joined indices; afterActivityCreate
 * then fills the province wheel, registers the change listeners and applies that starting
 * selection. A province change rebuilds the city list, and a city change rebuilds the county list.
 * Each change listener rewrites two shared fields: the dash-joined names and the dash-joined
 * indices. Confirm passes those two strings to the callback and closes the dialog.
 */
package com.raldanor.mvp.module.mine.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.raldanor.mvp.module.base.BaseDialogFragment;
import com.raldanor.mvp.module.cb.SelectAddressCallBack;
import com.raldanor.mvp.widget.selectzoneutils.AddressData;
import com.raldanor.mvp.widget.selectzoneutils.ArrayWheelAdapter;
import com.raldanor.mvp.widget.selectzoneutils.CountryAdapter;
import com.raldanor.mvp.widget.selectzoneutils.OnWheelChangedListener;
import com.raldanor.mvp.widget.selectzoneutils.WheelView;
import com.yx19196.yllive.R;

public class SelectAddressDialog extends BaseDialogFragment {
    @BindView(R.id.wheelcity_country)
    public WheelView wvProvince;
    @BindView(R.id.wheelcity_city)
    public WheelView city;
    @BindView(R.id.wheelcity_ccity)
    public WheelView ccity;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.btn_cancel)
    public Button btnCancel;


    /**
     * Starting selection as "province-city-county" indices, taken from init; null or empty is
     * replaced by "1-1-1" before it is parsed.
     */
    private String cityId;
    /**
     * Names of the current three wheel positions joined with "-", rebuilt by every change listener
     * and passed to the callback on confirm.
     */
    private String cityTxt;
    /**
     * Same three wheel positions as dash-joined indices, for example "2-0-1". It stays null until
     * a change listener runs, so confirm reports null if none has fired.
     */
    private String editCityId;
    /**
     * Set only when confirm is pressed, by copying editCityId.
     */
    private String currentCityId;

    private SelectAddressCallBack mSelectAddressCallBack;

    /**
     * Must run before afterActivityCreate, because initListener parses cityId and the confirm
     * button reads the stored callback.
     */
    public void init(Context context, String areaId, SelectAddressCallBack mSelectAddressCallBack) {
        this.mSelectAddressCallBack = mSelectAddressCallBack;
        this.cityId = areaId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wheelcity_cities;
    }

    @Override
    protected void setDialogStyle(){
        super.setDialogStyle();
        setStyle(STYLE_NO_FRAME, R.style.PersonalDialogStyle);
    }

    @Override
    protected void afterActivityCreate() {
        this.setAttributes(11, 0, Gravity.BOTTOM);
        initview();
        initListener();
        // Both buttons get the same background: one color when isNewSkin is set and isChannel is
        // not, and another color in every other case.
        if(isNewSkin&&!isChannel){
            btnConfirm.setBackgroundResource(R.color.color_fc5d51);
            btnCancel.setBackgroundResource(R.color.color_fc5d51);
        }else{
            btnConfirm.setBackgroundResource(R.color.viewpage_title_bg);
            btnCancel.setBackgroundResource(R.color.viewpage_title_bg);
        }
    }

    /**
     * City names per province index and county names per province and city index, so the wheel
     * positions are used directly as indices into these arrays.
     */
    private String[][] cities;
    private String[][][] ccities;

    private void initview() {
        wvProvince.setVisibleItems(3);
        // Only the province wheel gets an adapter here; the city and county wheels get theirs from
        // updateCities and updatecCities when a change is reported.
        wvProvince.setViewAdapter(new CountryAdapter(getContext()));
        cities = AddressData.CITIES;
        ccities = AddressData.COUNTIES;
        city.setVisibleItems(5);
        ccity.setVisibleItems(5);
    }

    private void initListener() {
        wvProvince.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Rebuilds the city list for the new province and moves the city wheel back to 0.
                updateCities(city, cities, newValue);
                // For province 2, city 0 and county 1, this is PROVINCES[2] + "-" + CITIES[2][0] +
                // "-" + COUNTIES[2][0][1], and editCityId becomes "2-0-1".
                cityTxt = AddressData.PROVINCES[wvProvince.getCurrentItem()] + "-" + cities[wvProvince.getCurrentItem()][city.getCurrentItem()]
                        + "-" + ccities[wvProvince.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()];
                editCityId = wvProvince.getCurrentItem() + "-" + city.getCurrentItem() + "-" + ccity.getCurrentItem();
            }
        });

        city.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The county list is taken from the current province and the new city index, so a
                // province change must have rebuilt the city list first.
                updatecCities(ccity, ccities, wvProvince.getCurrentItem(), newValue);
                cityTxt = AddressData.PROVINCES[wvProvince.getCurrentItem()] + "-" + cities[wvProvince.getCurrentItem()][city.getCurrentItem()]
                        + "-" + ccities[wvProvince.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()];
                editCityId = wvProvince.getCurrentItem() + "-" + city.getCurrentItem() + "-" + ccity.getCurrentItem();

            }
        });

        ccity.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                cityTxt = AddressData.PROVINCES[wvProvince.getCurrentItem()] + "-" + cities[wvProvince.getCurrentItem()][city.getCurrentItem()]
                        + "-" + ccities[wvProvince.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()];
                editCityId = wvProvince.getCurrentItem() + "-" + city.getCurrentItem() + "-" + ccity.getCurrentItem();
            }
        });

        // The listeners above are registered before the starting selection is applied.
        // Integer.parseInt throws on a non-numeric part.
        cityId = TextUtils.isEmpty(cityId) ? "1-1-1" : cityId;
        String[] s = cityId.split("-");
        // A province part of 0 discards the rest, so "0-5-5" selects 1, 1, 1.
        if (Integer.parseInt(s[0]) == 0) { //如果province为0
            wvProvince.setCurrentItem(1);
            city.setCurrentItem(1);
            ccity.setCurrentItem(1);
        } else if (Integer.parseInt(s[1]) == 0) {//如果city为0
            wvProvince.setCurrentItem(Integer.parseInt(s[0]));
            city.setCurrentItem(1);
            ccity.setCurrentItem(Integer.parseInt(s[2]));
        } else {
            wvProvince.setCurrentItem(Integer.parseInt(s[0]));
            city.setCurrentItem(Integer.parseInt(s[1]));
            ccity.setCurrentItem(Integer.parseInt(s[2]));
        }

        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reports whatever the listeners last stored, so the callback receives the last
                // reported change and not a fresh reading of the wheels.
                currentCityId = editCityId;
                if (mSelectAddressCallBack != null) {
                    mSelectAddressCallBack.onSelectAddressResult(cityTxt, currentCityId);
                }
                dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCities(WheelView city, String cities[][], int index) {
        // Uses cities[index] as the city wheel's items with 18 as the text size, then selects the
        // first city.
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(getContext(), cities[index]);
        adapter.setTextSize(18);
        city.setViewAdapter(adapter);
        city.setCurrentItem(0);
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updatecCities(WheelView city, String ccities[][][], int pIndex, int index) {
        // Uses ccities[pIndex][index] as the county wheel's items; pIndex and index must both be
        // in range for their arrays.
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(getContext(), ccities[pIndex][index]);
        adapter.setTextSize(18);
        city.setViewAdapter(adapter);
        city.setCurrentItem(0);
    }

}
