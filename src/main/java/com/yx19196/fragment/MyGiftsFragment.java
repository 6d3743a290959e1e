/*
 * Displays the current user's owned gift codes in a pull-to-refresh list and pages through them
 * from a server request. onCreateView sets up the list and starts the first fetch. Pulling down
 * restarts at page 1, and pulling up asks for the page held in currentPage. getGiftAsync runs the
 * request off the main thread, parses the JSON in onPostExecute, then either replaces or extends
 * the shared gifts list that MyAdatper reads, and advances currentPage. Each row shows a code,
 * name, time text and game logo, plus a button that copies the code to the clipboard.
 */
package com.yx19196.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.MyBagInfo;
import com.yx19196.bean.UserOwnGift;
import com.yx19196.bean.UserOwnGiftList;
import com.yx19196.global.Constant;
import com.yx19196.yllive.R;

import java.util.List;

public class MyGiftsFragment extends BaseFragment {

    private Activity mActivity;
    private PullToRefreshListView lv;
    private MyBagInfo data;
    /**
     * The next page to request. It starts at 1 and rises only after a successful load, so once
     * page 1 has arrived it holds 2.
     */
    private int currentPage = 1;
    /**
     * Null until the first successful page-1 response. The adapter is created only at that point,
     * so getCount never reads a null list.
     */
    private List<UserOwnGift> gifts;
    private MyAdatper mMyAdatper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();//获取Activity上下文
        View view = inflater.inflate(R.layout.my_gift_fragment_layout, container, false);
        lv = (PullToRefreshListView) view.findViewById(R.id.lv_my_gift);

        initLv();
        
        // The first fetch requests page 1, because currentPage starts at 1.
        new getGiftAsync().execute();

        return view;
    }

    private void initLv() {
        // BOTH allows pulling from the header and from the footer. onPostExecute narrows this to
        // PULL_FROM_START once the last page is loaded.
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        lv.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚上拉时，显示的提示
        lv.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");// 刷新时
        lv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开刷新");// 上拉达到一定距离时，显示的提示
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A visible header means a pull-down, so the page resets to 1 and the response
                // replaces the list. A pull-up keeps currentPage, which already points at the next
                // page.
                if (lv.isHeaderShown()) {
                    //下拉
                    currentPage = 1;
                    new getGiftAsync().execute();
                } else if (lv.isFooterShown()) {
                    //上拉
                    new getGiftAsync().execute();
                }
            }

        });
    }

    @Override
    public View initView() {
        return null;
    }

    class MyAdatper extends BaseAdapter {
        @Override
        public int getCount() {
            return gifts.size();
        }

        @Override
        public Object getItem(int position) {
            return gifts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int positon, View cotainView, ViewGroup parent) {
            ViewHolder vh;
            // Rows are recycled through the ViewHolder stored as the view's tag, which avoids
            // repeated findViewById lookups.
            if (cotainView == null) {
                vh = new ViewHolder();
                cotainView = LayoutInflater.from(mActivity).inflate(
                        R.layout.gift_fragment_item, null);
                vh.tvGiftKey = (TextView) cotainView
                        .findViewById(R.id.tv_giftkey);
                vh.tvDate = (TextView) cotainView
                        .findViewById(R.id.tv_date);
                vh.tvGiftName = (TextView) cotainView
                        .findViewById(R.id.tv_gift_name);
                vh.btnCopay = (Button) cotainView
                        .findViewById(R.id.btn_copy);
                vh.ivLogo = (ImageView) cotainView
                        .findViewById(R.id.iv_game_logo);

                cotainView.setTag(vh);
            } else {
                vh = (ViewHolder) cotainView.getTag();
            }

            final UserOwnGift mUserOwnGift = gifts.get(positon);
            vh.tvGiftKey.setText("礼包码：" + mUserOwnGift.getGift_key());
            vh.tvGiftName.setText(mUserOwnGift.getGift_name());
            vh.tvDate.setText(mUserOwnGift.getGift_etime());
            // The listener is reassigned on every bind, so a recycled row copies the code of the
            // item it now shows and not a stale one.
            vh.btnCopay.setOnClickListener(new View.OnClickListener() {

                @SuppressWarnings("deprecation")
                @Override
                public void onClick(View v) {
                    // 获取系统剪贴板
                    ClipboardManager cmb = (ClipboardManager) mActivity
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // 复制内容到剪贴板
                    cmb.setText(mUserOwnGift.getGift_key());
                    Toast.makeText(mActivity, "礼包码已复制到剪切板", Toast.LENGTH_SHORT).show();
                }
            });

            // The same placeholder drawable covers an empty URI, a failed load and the loading
            // state.
            ImageLoader.getInstance().displayImage(mUserOwnGift.getGame_log(),
                    vh.ivLogo, new DisplayImageOptions.Builder()
                            .showImageForEmptyUri(
                                    R.drawable.sobot_bg_title_custom_dialog2)
                            .showImageOnFail(
                                    R.drawable.sobot_bg_title_custom_dialog2)
                            .showImageOnLoading(
                                    R.drawable.sobot_bg_title_custom_dialog2)
                            .build());
            return cotainView;
        }
    }

    private static class ViewHolder {
        public TextView tvGiftName;
        public TextView tvGiftKey;
        public TextView tvDate;
        public Button btnCopay;
        public ImageView ivLogo;
    }

    class getGiftAsync extends AsyncTask<Integer, String, HttpPostResultVo> {

        public getGiftAsync() {
            super();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected HttpPostResultVo doInBackground(Integer... params) {
            // The page number is sent as a string. currentPage is read when the background work
            // runs, not when the task is created.
            return HttpRequest.getInstance().getUserGift(mActivity, Constant.USERNAME, currentPage + "");
        }

        @Override
        protected void onPostExecute(HttpPostResultVo result) {
            super.onPostExecute(result);
            // The refresh indicator is stopped before any result check, so it ends even when the
            // request fails.
            lv.onRefreshComplete();
            if (result != null && (result.getResultCode() == HttpRequest.RESULT_OK)) {
                Gson gson = new Gson();
                UserOwnGiftList response = null;
                try {
                    // Parse errors are swallowed and leave response null, which leads to the
                    // network-failure toast below.
                    response = gson.fromJson(result.getResultContent(), UserOwnGiftList.class);
                } catch (Exception e) {
                }
                if (response != null) {
                    if (response.getState().equals("1")) {
                        data = response.getData();
                        // Page 1 replaces the list and installs a new adapter. Later pages are
                        // appended only while currentPage does not exceed max_page.
                        if (currentPage == 1) {
                            gifts = data.getData();
                            mMyAdatper = new MyAdatper();
                            lv.setAdapter(mMyAdatper);
                        } else {
                            if (currentPage <= data.getMax_page()) {
                                gifts.addAll(data.getData());
                                mMyAdatper.notifyDataSetChanged();
                            }
                        }

                        // With max_page 3, loading page 3 switches the list to pull-down only, and
                        // currentPage becomes 4. A later pull-down resets to page 1, and a load
                        // that is not on the last page restores BOTH.
                        if (currentPage == data.getMax_page()) {
                            lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            lv.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        // The page counter moves only after a state-"1" response, so a failed load
                        // retries the same page next time.
                        currentPage++;
                    } else {
                        Toast.makeText(mActivity, response.getErrcMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mActivity, "请求失败，请检查网络是否正常", Toast.LENGTH_SHORT).show();
                }
            } else {
                // A non-OK result shows its own content as the message. A null result falls back
                // to the network-failure text.
                Toast.makeText(mActivity, result != null ? result.getResultContent() : "请求失败，请检查网络是否正常", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
