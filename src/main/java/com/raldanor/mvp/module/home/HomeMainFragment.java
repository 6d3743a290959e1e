/*
 * Hosts a two-page pager plus toolbar buttons for share, search and download, and passes a tab
 * double-click on to whichever page is showing. Sharing reads the share info cached as JSON in
 * shared preferences under "APP_SHARE_INFO". If that cache is empty, it fetches the info over the
 * network, opens the share screen with it, then writes it to the cache so later shares skip the
 * request. The share button is disabled while a request is running and re-enabled by each
 * subscriber callback.
 */
package com.raldanor.mvp.module.home;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.raldanor.mvp.adapter.ViewPagerAdapter;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.AppShareInfo;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.bean.ShareBean;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.download.DownloadActivity;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.search.SearchActivity;
import com.raldanor.mvp.utils.AppSharedPreferences;
import com.raldanor.mvp.utils.UmengSocialHelper;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

import rx.Subscriber;
import rx.functions.Action0;

public class HomeMainFragment extends BaseFragment {

  @BindView(R.id.img_share) ImageView mImgShare;

  /**
   * Pager pages in position order. onDoubleClickTab indexes this list by the pager's current item
   * and casts the element, so every element must be a BaseFragment.
   */
  ArrayList<Fragment> fragments = new ArrayList<>();

  private ViewPagerAdapter viewPagerAdapter;

  @Override protected int attachLayoutRes() {
    return R.layout.fragment_home_main;
  }

  @Override protected void initInjector() {

  }

  @Override protected void initViews() {
    // Uses the child fragment manager so the page fragments are nested under this fragment.
    viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

    HomeSyFragment syFragment = new HomeSyFragment();
    HomeH5Fragment h5Fragment = new HomeH5Fragment();
    fragments.add(syFragment);
    fragments.add(h5Fragment);
    // An empty title array is passed, so no page titles are supplied.
    viewPagerAdapter.setItems(fragments, new String[0]);
    mViewPager.setAdapter(viewPagerAdapter);
    // With only two pages, a limit of 2 keeps both pages alive when the user switches between
    // them.
    mViewPager.setOffscreenPageLimit(2);
  }

  @OnClick({ R.id.img_share, R.id.img_search, R.id.img_download })
  protected void onClick(View view) {
    switch (view.getId()) {
      case R.id.img_share:
        doShare();
        break;
      case R.id.img_search:
        SearchActivity.launchSearchActivity(getActivity());
        break;
      case R.id.img_download:
        DownloadActivity.launch(getActivity(), 0);
        break;
    }
  }

  @Override protected void updateViews(boolean isRefresh) {

  }

  private void doShare(){
    String shareInfoStr = AppSharedPreferences.getInstance(AndroidApplication.getApplication())
        .loadKey("APP_SHARE_INFO");

    // A null or empty cached string both count as "not cached" and send the flow to the network
    // request.
    if (TextUtils.isEmpty(shareInfoStr)){
      getAppShare();
    }else {
      Type listType = new TypeToken<AppShareInfo>() {
      }
          .getType();
     // Gson throws if the cached text is not valid JSON for AppShareInfo.
     AppShareInfo gameInfo = new Gson().fromJson(shareInfoStr, listType);
      ShareBean bean = new ShareBean();
      bean.setShareTitle(gameInfo.getApp_title());
      bean.setShareContent(gameInfo.getApp_desc());
      bean.setShareImgUrl(gameInfo.getApp_logo());
      bean.setShareTag(gameInfo.getApp_share_url());
      bean.setShareStyle(UmengSocialHelper.WEB11);
      // The cast requires that the host activity is a BaseActivity.
      IntentUtil.toShareActivity((BaseActivity) getActivity(), bean);
    }
  }

  private void getAppShare() {
    // Blocks repeat taps while the request is pending. onCompleted, onError and onNext each
    // re-enable the button.
    mImgShare.setEnabled(false);
    // The Action0 passed here has an empty body, so invoking it does nothing.
    BaseAction.requestNoCheckUser(RetrofitApi.getAppShare(), new Action0() {
      @Override public void call() {

      }
    }, bindToLife(), new Subscriber<BaseEntity<AppShareInfo>>() {
      @Override public void onCompleted() {
        mImgShare.setEnabled(true);
      }

      @Override public void onError(Throwable e) {
        Logger.e(e.toString());

        mImgShare.setEnabled(true);
      }

      @Override public void onNext(BaseEntity<AppShareInfo> data) {
        mImgShare.setEnabled(true);

        // A null response or null payload is passed to onError, which logs it and re-enables the
        // button. Nothing is cached in that case.
        if (data != null && data.getData() != null) {
          AppShareInfo gameInfo = data.getData();
          ShareBean bean = new ShareBean();
          bean.setShareTitle(gameInfo.getApp_title());
          bean.setShareContent(gameInfo.getApp_desc());
          bean.setShareImgUrl(gameInfo.getApp_logo());
          bean.setShareTag(gameInfo.getApp_share_url());
          bean.setShareStyle(UmengSocialHelper.WEB11);
          IntentUtil.toShareActivity((BaseActivity) getActivity(), bean);

          // The cache is written only after the share screen is launched, and it stores the
          // payload as received.
          String infoStr = new Gson().toJson(gameInfo);
          AppSharedPreferences.getInstance(AndroidApplication.getApplication())
              .saveKey("APP_SHARE_INFO", infoStr);
        } else {
          onError(new Exception());
        }
      }
    });
  }

  /**
   * Passes the double-click to the page currently shown in the pager.
   */
  @Override public void onDoubleClickTab() {
    ((BaseFragment)fragments.get(mViewPager.getCurrentItem())).onDoubleClickTab();
  }
}
