/*
 * Shows a discovery page made of an image carousel built from JSON and four entry tiles that open
 * web pages or ask the user to log in. onCreateView inflates the layout and binds the views. It
 * renders any carousel JSON cached in PrefUtils right away, then starts a FindFragmentThread with
 * a FindFragmentHandler that is given this fragment. paseData is the public entry that turns JSON
 * into carousel pages and starts one Handler loop that advances a page every 3000 ms. Page changes
 * and touches on a carousel image keep the title, the dots and that timer in step.
 */
package com.yx19196.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yx19196.activity.GameRaiderActivity;
import com.yx19196.activity.LoginActivity;
import com.yx19196.activity.LongCoinPayActivity;
import com.yx19196.activity.MainActivity;
import com.yx19196.bean.FindInfoDetail;
import com.yx19196.bean.FindInfoVo;
import com.yx19196.global.Constant;
import com.yx19196.handler.FindFragmentHandler;
import com.yx19196.handler.FindFragmentThread;
import com.yx19196.listener.MyFragmentListener;
import com.yx19196.utils.MyUtils;
import com.yx19196.utils.PrefUtils;
import com.yx19196.utils.Utils;
import com.yx19196.view.LoadingDialog;
import com.yx19196.yllive.R;

import java.util.List;

public class FindFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Carousel items. Null until paseData accepts a response, and never empty after that, so every
     * modulo by its size below has a non-zero divisor.
     */
    private List<FindInfoDetail> data;
    /**
     * onCreateView and initData each create a new handler and thread pair and overwrite these
     * references.
     */
    private FindFragmentHandler handler;
    private FindFragmentThread thread;
    /**
     * Only stored and returned through the accessors in this class.
     */
    private LoadingDialog loadingDialog;
    private Activity mActivity;
    private View view;
    private TextView tvImgTitle;// 轮播图标题
    /*四个入口*/
    private RelativeLayout rlHotAction;//热门活动
    private RelativeLayout rlStrategy;//游戏攻略
    private RelativeLayout rlDailyFine;//每日精品
    private RelativeLayout rlPointShop;//点数商城
    /**
     * 轮播图及其标记
     */
    private ViewPager vpAdv;
    private LinearLayout dotLayout;
    /*无限循环轮播*/
    private Handler mHandler;

    /**
     * Looks the views up again and re-attaches the tile listeners on every resume. The view field
     * is set in onCreateView, which runs before onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i("onResume", "FindFragment onResume");
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_find_layout, container, false);
        initViews();
        // The cache key is a request address string. Rendering cached JSON before the thread
        // starts lets the carousel appear without waiting for the network.
        String cache = PrefUtils.getString(mActivity, "http://game.19196.com/api/getCarouselImg", null);
        if (cache != null)
            paseData(cache);
        handler = new FindFragmentHandler(mActivity, this);
        thread = new FindFragmentThread(mActivity, handler);
        thread.start();
        return view;
    }

    /**
     * A parse exception leaves response null. Then, as with a state other than "1" or an empty
     * list, nothing changes and the earlier carousel stays.
     */
    public void paseData(String json) {
        Gson gson = new Gson();
        FindInfoVo response = null;
        try {
            response = gson.fromJson(json, FindInfoVo.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (response != null && response.getState().equals("1") && !response.getData().isEmpty()) {
            data = response.getData();
            //轮播图
            vpAdv.setAdapter(new AdvAdapter());
            //初始化dot
            initDot();
            //初始化文本和dot
            initTextAndDot();
            // The listener is attached after the adapter and dots exist, because onPageSelected
            // reads both through initTextAndDot.
            vpAdv.setOnPageChangeListener(this);
            int centerValue = 5000;
            // Starts on a page near 5000 whose index is a multiple of the list size, so it shows
            // item 0 and leaves room to swipe backwards. With 3 items: 5000 % 3 = 2, so the start
            // page is 4998, and 4998 % 3 = 0.
            int value = centerValue % data.size();
            vpAdv.setCurrentItem(centerValue - value);
            // The guard keeps a single timer loop even when paseData runs twice, once from the
            // cache and once with fresh data.
            if (mHandler == null) {
                mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Each message moves one page forward and then posts the next message, so
                        // the loop keeps itself going. Only removeCallbacksAndMessages in
                        // IvTouchListener stops it here.
                        vpAdv.setCurrentItem(vpAdv.getCurrentItem() + 1);
                        mHandler.sendEmptyMessageDelayed(0, 3000);
                    }
                };
                mHandler.sendEmptyMessageDelayed(0, 3000);
            }
        }
    }


    /**
     * 初始化文本和dot
     */
    protected void initTextAndDot() {
        // Maps the adapter position back to a list index, for example page 4999 with 3 items gives
        // index 1. Exactly that dot is enabled. This relies on initDot having made one dot per
        // item.
        int currentItem = vpAdv.getCurrentItem() % data.size();
        tvImgTitle.setText(data.get(currentItem).getNote());
        for (int i = 0; i < dotLayout.getChildCount(); i++) {
            dotLayout.getChildAt(i).setEnabled(currentItem == i);
        }
    }

    /**
     * 初始化dot
     */
    private void initDot() {
        // Clearing first keeps the dot count equal to data.size() when paseData runs again.
        dotLayout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View view = new View(mActivity);
            // Each dot is a 10 dp square with a 10 dp left margin, converted to pixels for the
            // device density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(mActivity, 10), Utils.dip2px(mActivity, 10));
            view.setBackgroundResource(com.sobot.chat.R.drawable.sobot_recording_volum3);
            params.leftMargin = Utils.dip2px(mActivity, 10);
            view.setLayoutParams(params);
            dotLayout.addView(view);
        }
    }

    /**
     * Must run after view is inflated, since every lookup goes through it.
     */
    private void initViews() {
        vpAdv = (ViewPager) view.findViewById(com.sobot.chat.R.string.hello_world);
        dotLayout = (LinearLayout) view.findViewById(R.id.dot_layout);
        tvImgTitle = (TextView) view.findViewById(com.sobot.chat.R.string.title_activity_main);
        rlHotAction = (RelativeLayout) view.findViewById(R.id.rl_hot_action);
        rlStrategy = (RelativeLayout) view.findViewById(R.id.rl_game_strategy);
        rlDailyFine = (RelativeLayout) view.findViewById(R.id.rl_daily_fine);
        rlPointShop = (RelativeLayout) view.findViewById(R.id.rl_points_shop);
        rlPointShop.setOnClickListener(this);
        rlHotAction.setOnClickListener(this);
        rlStrategy.setOnClickListener(this);
        rlDailyFine.setOnClickListener(this);
    }

    /**
     * Repeats the startup from onCreateView without the cache step. It needs onCreateView to have
     * run already so that view and mActivity are set.
     */
    public void initData() {
        initViews();
        handler = new FindFragmentHandler(mActivity, this);
        thread = new FindFragmentThread(mActivity, handler);
        thread.start();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        String midFlag;

        switch (view.getId()) {
            case R.id.rl_hot_action:
                intent = new Intent(getActivity(), LongCoinPayActivity.class);
                intent.putExtra("title", "热门活动");
                intent.putExtra("url", "http://game.portal.example/activity.html");
                intent.putExtra("isTitle", true);
                intent.putExtra("isClose", true);
                startActivity(intent);
                break;
            case R.id.rl_game_strategy:
                if (!TextUtils.isEmpty(Constant.USERNAME)) {
                    intent = new Intent(getActivity(), GameRaiderActivity.class);
                    intent.putExtra("title", "游戏攻略");
                    // The token is appended to the query as it is, without encoding.
                    intent.putExtra("url", "http://game.portal.example/strategy.html?Token=" + Constant.GAMETOKEN);
                    intent.putExtra("isTitle", true);
                    intent.putExtra("isClose", true);
                    startActivity(intent);
                } else {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                    intent = new Intent(mActivity, LoginActivity.class);
                    getActivity().startActivityForResult(intent, MyFragmentListener.REQUEST_LOGIN);
                }
                break;
            case R.id.rl_daily_fine:
                intent = new Intent(getActivity(), LongCoinPayActivity.class);
                intent.putExtra("title", "每日精品");
                intent.putExtra("url", "http://game.portal.example/dailyfine.html");
                intent.putExtra("isTitle", true);
                intent.putExtra("isClose", true);
                startActivity(intent);
                break;
            case R.id.rl_points_shop:
                midFlag = Constant.MALLFLAG;
                if (!TextUtils.isEmpty(Constant.USERNAME) && !TextUtils.isEmpty(Constant.GAMETOKEN)) {
                    // The mall opens only when MALLFLAG is non-empty and not "1". For example, "1"
                    // or an empty flag shows the "not open yet" toast.
                    if (!TextUtils.isEmpty(midFlag) && !midFlag.equals("1")) {
                        intent = new Intent(getActivity(), YXWebGameCenterActivity.class);
                        intent.putExtra("title", "福利商城");
                        intent.putExtra("url", "http://game.portal.example/good/list.html?Token=" + Constant.GAMETOKEN);
                        intent.putExtra("lTitle", false);
                        intent.putExtra("rClose", true);
                        intent.putExtra("lBack", false);
                        startActivity(intent);
                    } else {
                        Toast.makeText(mActivity, "本模块暂未开放", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                    intent = new Intent(mActivity, LoginActivity.class);
                    getActivity().startActivityForResult(intent, MyFragmentListener.REQUEST_LOGIN);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The accessors below let outside code, such as the handler that receives this fragment, reach
     * these views and the dialog.
     */
    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    public void setLoadingDialog(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    public ViewPager getVpAdv() {
        return vpAdv;
    }

    public void setVpAdv(ViewPager vpAdv) {
        this.vpAdv = vpAdv;
    }

    public LinearLayout getDotLayout() {
        return dotLayout;
    }

    public void setDotLayout(LinearLayout dotLayout) {
        this.dotLayout = dotLayout;
    }

    public TextView getTvImgTitle() {
        return tvImgTitle;
    }

    public void setTvImgTitle(TextView tvImgTitle) {
        this.tvImgTitle = tvImgTitle;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        initTextAndDot();
    }

    /**
     * 轮播图适配器，页数近乎无限以实现循环
     */
    class AdvAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // A near-endless count lets swiping and auto-advance keep going, with instantiateItem
            // wrapping positions. A single item gets a count of 1, so nothing scrolls.
            return data.size() != 1 ? Integer.MAX_VALUE : 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(getActivity(), com.sobot.chat.R.layout.sobot_upload_layout, null);
            ImageView iv = (ImageView) view.findViewById(com.sobot.chat.R.string.sobot_post_msg_hint_content);
            // Wraps the adapter position onto the list, for example position 5001 with 3 items
            // gives item 0.
            final FindInfoDetail infoDetail = data.get(position % data.size());
            ImageLoader.getInstance().displayImage(infoDetail.getImg(), iv);
            // The touch listener consumes every event, so a click reaches the listener below only
            // through its performClick call.
            iv.setOnTouchListener(new IvTouchListener(iv));
            if (!TextUtils.isEmpty(infoDetail.getUrl())) {
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty result from sendTokenToServer is treated as "not logged in" and
                        // leads to the login screen. Here the request goes through the fragment's
                        // own startActivityForResult, unlike the tiles.
                        String urlParam = MyUtils.sendTokenToServer(mActivity, infoDetail.getUrl());
                        if (!TextUtils.isEmpty(urlParam)) {
                            MainActivity mainActivity = (MainActivity) mActivity;
                            Intent intent = new Intent(mainActivity, YXWebGameCenterActivity.class);
                            intent.putExtra("url", urlParam);
                            intent.putExtra("lTitle", true);
                            intent.putExtra("rClose", false);
                            intent.putExtra("lBack", true);
                            mainActivity.startActivity(intent);
                        } else {
                            Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(mActivity, LoginActivity.class);
                            startActivityForResult(intent, MyFragmentListener.REQUEST_LOGIN);
                        }
                    }
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are views added in instantiateItem, so removing the object itself releases the
            // page.
            container.removeView((View) object);
        }
    }

    /**
     * Stops auto-scroll while a finger is on an image and restarts it with a fresh 3000 ms delay
     * when the touch ends.
     */
    class IvTouchListener implements View.OnTouchListener {
        ImageView imageView;

        public IvTouchListener(ImageView iv) {
            imageView = iv;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Removes all pending messages, which breaks the self-posting loop until
                    // ACTION_UP or ACTION_CANCEL posts a new one.
                    mHandler.removeCallbacksAndMessages(null);
                    break;
                case MotionEvent.ACTION_UP:
                    mHandler.sendEmptyMessageDelayed(0, 3000);
                    // When the ViewPager takes over a swipe, the child receives ACTION_CANCEL
                    // instead of ACTION_UP, so a swipe does not count as a tap.
                    imageView.performClick();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mHandler.sendEmptyMessageDelayed(0, 3000);
                    break;
                default:
                    break;
            }
            // 自己处理并消费触摸事件
            return true;
        }
    }

}
