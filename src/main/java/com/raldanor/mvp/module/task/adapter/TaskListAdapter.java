/*
 * Binds each TaskInfo to a task row. The name, description and integral text are set first, then
 * item.getId() picks a helper for the rest of the row. Each helper sets the completion icon and
 * decides which of three action areas shows (tv_todo_1, layout_todo_2, layout_todo_3), attaching
 * click handlers where the task needs one. Ids 1 and 2 are share tasks whose buttons call doShare,
 * which builds a ShareBean from JSON in shared preferences and opens the share screen through the
 * fragment's activity. Ids 4 and 5 show minutes online, 8 and 10 launch ShopActivity or
 * GHUserEditActivity through the fragment, and every other id uses defaultShow. The fragment must
 * be hosted by a TaskMainActivity, because doShare casts its activity.
 */
package com.raldanor.mvp.module.task.adapter;

import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldanor.mvp.api.object.bean.AppShareInfo;
import com.raldanor.mvp.api.object.bean.ShareBean;
import com.raldanor.mvp.api.object.bean.TaskInfo;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.base.BaseTypeQuickAdapter;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.mall.ShopActivity;
import com.raldanor.mvp.module.mine.widget.GHUserEditActivity;
import com.raldanor.mvp.module.task.TaskMainActivity;
import com.raldanor.mvp.utils.AppSharedPreferences;
import com.raldanor.mvp.utils.UmengSocialHelper;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.lang.reflect.Type;

public class TaskListAdapter extends BaseTypeQuickAdapter<TaskInfo, BaseViewHolder> {
    /**
     * Used to launch activities from row buttons and to reach the host activity for sharing.
     */
    private BaseFragment mFragment;

    public TaskListAdapter(BaseFragment mFragment) {
        super(R.layout.adapter_item_task);
        this.mFragment = mFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskInfo item) {
        TextView tvName = helper.getView(R.id.tv_task_name);
        TextView tvDes = helper.getView(R.id.tv_task_des);
        TextView tvInegral = helper.getView(R.id.tv_task_integral);
        tvName.setText(item.getName());
        tvDes.setText(item.getDescription());
        tvInegral.setText(item.getIntegral());
        // The task id alone selects the layout state. For example, id 5 goes through onlineShow
        // with a 9-minute cap.
        switch (item.getId()) {
            case 1:
                appShareShow(helper, item);
                break;

            case 2:
                appShareShow10(helper, item);
                break;

            case 4:
            case 5:
                onlineShow(helper, item);
                break;

            case 8:
                objectShow(helper, item);
                break;

            case 10:
                userEditShow(helper, item);
                break;

            // These labels run the same code as default; listing them changes nothing at run time.
            case 7:
            case 9:
            case 11:
            case 12:
                defaultShow(helper, item);
                break;

            default:
                defaultShow(helper, item);
        }
    }

    /**
     * Id 8. When not complete, only tv_todo_1 shows and opens ShopActivity; when complete, the
     * action areas hide and img_done shows the received icon.
     */
    private void objectShow(BaseViewHolder helper, TaskInfo item) {
        ImageView mImgFloatStatus = helper.getView(R.id.img_task_status);
        if (item.getIs_complete() == 0) {
            helper.getView(R.id.img_done).setVisibility(View.GONE);
            helper.getView(R.id.tv_todo_1).setVisibility(View.VISIBLE);
            helper.getView(R.id.layout_todo_2).setVisibility(View.GONE);
            mImgFloatStatus.setImageResource(R.drawable.ic_task_done_no);
            helper.getView(R.id.layout_todo_3).setVisibility(View.GONE);
            // The listener is set again on every bind, replacing the one a recycled row got for an
            // earlier item.
            helper.getView(R.id.tv_todo_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFragment.launch(ShopActivity.class,null);
                }
            });
        } else if (item.getIs_complete() == 1) {
            ImageView mImgDone = helper.getView(R.id.img_done);
            helper.getView(R.id.img_done).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_todo_1).setVisibility(View.GONE);
            helper.getView(R.id.layout_todo_3).setVisibility(View.GONE);
            helper.getView(R.id.layout_todo_2).setVisibility(View.GONE);
            mImgFloatStatus.setImageResource(R.drawable.ic_task_done);
            mImgDone.setImageResource(R.drawable.ic_task_receive);
            mImgDone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 在线
     */
    private void onlineShow(BaseViewHolder helper, TaskInfo item) {
        // Ids 4 and 5. When not complete, layout_todo_3 shows without its tv_todo_3 button, so the
        // row only reports minutes online.
        if (item.getIs_complete() == 0) {
            helper.getView(R.id.img_done).setVisibility(View.GONE);
            helper.getView(R.id.tv_todo_1).setVisibility(View.GONE);
            helper.getView(R.id.layout_todo_2).setVisibility(View.GONE);
            helper.getView(R.id.layout_todo_3).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_todo_3).setVisibility(View.GONE);
            ImageView mImgFloatStatus = helper.getView(R.id.img_task_status);
            mImgFloatStatus.setImageResource(R.drawable.ic_task_done_no);
            TextView mTvDoneProcess3 = helper.getView(R.id.tv_done_process3);

            // The start time comes from the USER_ONLINE_START_TIME preference and defaults to now,
            // so a missing key shows 0 minutes. The stored value must also come from
            // elapsedRealtime for the difference to hold.
            long startTime = AppSharedPreferences.getInstance(mContext).loadLongKey("USER_ONLINE_START_TIME", SystemClock.elapsedRealtime());
            long now = SystemClock.elapsedRealtime();
            // Integer division rounds down: 150000 ms elapsed gives 2 minutes.
            long minure = (now - startTime) / (60 * 1000);
            // The count is capped at 4 for id 4 and at 9 for id 5, so 12 minutes shows as 4 for id
            // 4.
            if (item.getId() == 4) {
                if (minure > 4) {
                    minure = 4;
                }
            } else if (item.getId() == 5) {
                if (minure > 9) {
                    minure = 9;
                }
            }
            SpannableString msg = new SpannableString("已在线" + minure + "分钟");
            // The colour span starts after the three-character prefix and covers just the digits:
            // 9 minutes gives "已在线9分钟" with index 3 to 4 coloured.
            msg.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f79f00)), 3,
                    String.valueOf(minure).length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvDoneProcess3.setText(msg);
        } else if (item.getIs_complete() == 1) {
            helper.getView(R.id.img_done).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_todo_1).setVisibility(View.GONE);
            helper.getView(R.id.layout_todo_2).setVisibility(View.GONE);
            helper.getView(R.id.layout_todo_3).setVisibility(View.GONE);
            ImageView mImgFloatStatus = helper.getView(R.id.img_task_status);
            mImgFloatStatus.setImageResource(R.drawable.ic_task_done);
            ImageView mImgDone = helper.getView(R.id.img_done);
            mImgDone.setImageResource(R.drawable.ic_task_receive);
            mImgDone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * APP Share
     */
    private void appShareShow(BaseViewHolder helper, TaskInfo item) {
        // Id 1. Any is_complete other than 0 counts as done; when not done, tv_todo_1 shows as the
        // share button.
        if (item.getIs_complete() == 0) {
            helper.getView(R.id.img_done).setVisibility(View.GONE);
            helper.getView(R.id.tv_todo_1).setVisibility(View.VISIBLE);
            helper.getView(R.id.layout_todo_2).setVisibility(View.GONE);
            helper.getView(R.id.layout_todo_3).setVisibility(View.GONE);
            helper.getView(R.id.tv_todo_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doShare();
                }
            });
            ImageView mImgFloatStatus = helper.getView(R.id.img_task_status);
            mImgFloatStatus.setImageResource(R.drawable.ic_task_done_no);
        } else {
            helper.getView(R.id.img_done).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_todo_1).setVisibility(View.GONE);
            helper.getView(R.id.layout_todo_2).setVisibility(View.GONE);
            helper.getView(R.id.layout_todo_3).setVisibility(View.GONE);
            ImageView mImgFloatStatus = helper.getView(R.id.img_task_status);
            ImageView mImgDone = helper.getView(R.id.img_done);
            mImgFloatStatus.setImageResource(R.drawable.ic_task_done);
            mImgDone.setImageResource(R.drawable.ic_task_receive);
        }
    }

    /**
     * APP Share
     */
    private void appShareShow10(BaseViewHolder helper, TaskInfo item) {
        // Id 2. When not complete, layout_todo_3 shows together with its tv_todo_3 share button
        // and a count of shares so far; any nonzero is_complete counts as done.
        if (item.getIs_complete() == 0) {
            helper.getView(R.id.img_done).setVisibility(View.GONE);
            helper.getView(R.id.tv_todo_1).setVisibility(View.GONE);
            helper.getView(R.id.layout_todo_2).setVisibility(View.GONE);
            helper.getView(R.id.layout_todo_3).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_todo_3).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_todo_3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doShare();
                }
            });
            ImageView mImgFloatStatus = helper.getView(R.id.img_task_status);
            mImgFloatStatus.setImageResource(R.drawable.ic_task_done_no);
            String tvCount = String.valueOf(item.getAppShareCnt());
            // The span covers the count's digits after the three-character prefix: 12 shares gives
            // "已分享12次" with index 3 to 5 coloured.
            SpannableString msg = new SpannableString("已分享" + tvCount + "次");
            msg.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f79f00)), 3,
                    tvCount.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_done_process3, msg);
        } else {
            helper.getView(R.id.img_done).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_todo_1).setVisibility(View.GONE);
            helper.getView(R.id.layout_todo_2).setVisibility(View.GONE);
            helper.getView(R.id.layout_todo_3).setVisibility(View.GONE);
            ImageView mImgFloatStatus = helper.getView(R.id.img_task_status);
            ImageView mImgDone = helper.getView(R.id.img_done);
            mImgFloatStatus.setImageResource(R.drawable.ic_task_done);
            mImgDone.setImageResource(R.drawable.ic_task_receive);
        }
    }

    /**
     * 修改个人信息
     */
    private void userEditShow(BaseViewHolder helper, TaskInfo item) {
        // Id 10. When not complete, layout_todo_2 shows the profile completion ratio and a
        // tv_todo_2 button that opens the profile editor.
        if (item.getIs_complete() == 0) {
            helper.getView(R.id.img_done).setVisibility(View.GONE);
            helper.getView(R.id.tv_todo_1).setVisibility(View.GONE);
            helper.getView(R.id.layout_todo_2).setVisibility(View.VISIBLE);
            helper.getView(R.id.layout_todo_3).setVisibility(View.GONE);
            helper.getView(R.id.tv_todo_2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFragment.launch(GHUserEditActivity.class, null);
                }
            });
            ImageView mImgFloatStatus = helper.getView(R.id.img_task_status);
            mImgFloatStatus.setImageResource(R.drawable.ic_task_done_no);
            // The bar's maximum is 100, so the ratio is used as a percentage in both places: 60
            // shows "已完成60%" and fills 60 of 100.
            helper.setText(R.id.tv_done_process, "已完成" + item.getUserInfoRatio() + "%");
            ProgressBar mProgressBar = helper.getView(R.id.progressbar_done);
            mProgressBar.setMax(100);
            mProgressBar.setProgress(item.getUserInfoRatio());
        } else {
            helper.getView(R.id.img_done).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_todo_1).setVisibility(View.GONE);
            helper.getView(R.id.layout_todo_2).setVisibility(View.GONE);
            helper.getView(R.id.layout_todo_3).setVisibility(View.GONE);
            ImageView mImgDone = helper.getView(R.id.img_done);
            ImageView mImgFloatStatus = helper.getView(R.id.img_task_status);
            mImgDone.setImageResource(R.drawable.ic_task_receive);
            mImgFloatStatus.setImageResource(R.drawable.ic_task_done);
        }
    }

    /**
     * For tasks with no action button, img_done is always shown: the not-received icon when
     * is_complete is 0 and the received icon when it is 1.
     */
    private void defaultShow(BaseViewHolder helper, TaskInfo item) {
        ImageView mImgFloatStatus = helper.getView(R.id.img_task_status);
        ImageView mImgDone = helper.getView(R.id.img_done);
        helper.getView(R.id.img_done).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_todo_1).setVisibility(View.GONE);
        helper.getView(R.id.layout_todo_2).setVisibility(View.GONE);
        helper.getView(R.id.layout_todo_3).setVisibility(View.GONE);
        if (item.getIs_complete() == 0) {
            mImgFloatStatus.setImageResource(R.drawable.ic_task_done_no);
            mImgDone.setImageResource(R.drawable.ic_task_receive_no);
            mImgDone.setVisibility(View.VISIBLE);
        } else if (item.getIs_complete() == 1) {
            mImgFloatStatus.setImageResource(R.drawable.ic_task_done);
            mImgDone.setImageResource(R.drawable.ic_task_receive);
            mImgDone.setVisibility(View.VISIBLE);
        }
    }

    //分享任务
    private void doShare() {
        // The share content is stored as JSON under APP_SHARE_INFO in the application-level
        // preferences; when it is missing or empty, the click does nothing.
        AppSharedPreferences appSharedPreferences = AppSharedPreferences.getInstance(AndroidApplication.getApplication());
        String shareMsg = appSharedPreferences.loadKey("APP_SHARE_INFO");
        if (!TextUtils.isEmpty(shareMsg)) {
            // The TypeToken names a plain class, so it has the same effect as passing
            // AppShareInfo.class to fromJson.
            final java.lang.reflect.Type type = new TypeToken<AppShareInfo>() {
            }.getType();
            Gson gson = new Gson();
            AppShareInfo mAppShareAD = gson.fromJson(shareMsg, type);
            ShareBean shareBean = new ShareBean();
            shareBean.setShareTitle(mAppShareAD.getApp_title());
            shareBean.setShareContent(mAppShareAD.getApp_desc());
            shareBean.setShareImgUrl(mAppShareAD.getApp_logo());
            // The share link goes into ShareBean's tag field, and WEB11 sets the share style.
            shareBean.setShareTag(mAppShareAD.getApp_share_url());
            shareBean.setShareStyle(UmengSocialHelper.WEB11);
            ((TaskMainActivity) mFragment.getActivity()).isCreate = true;

            // The host activity's isCreate flag is set just before this call, then the share
            // screen opens from that same activity cast to BaseActivity.
            IntentUtil.toShareActivity((BaseActivity) mFragment.getActivity(), shareBean);
        }
    }
}
