/*
 * Shows one message's text, taken from the intent extra message_detail_content, on a titled screen
 * with a back button. It needs no injection, and refreshing does nothing.
 */
package com.raldanor.mvp.module.mine.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.yx19196.yllive.R;

public class MessageDetailActivity extends BaseSwipeBackHelperActivity<IRxBusPresenter> {

    @BindView(R.id.tv_message_info)
    TextView mTvMessageContent;
    String mMessageContent;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        setTitleText("消息详情");
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChildBackPressed();
            }
        });

        mMessageContent=getIntent().getStringExtra("message_detail_content");
        // The leading spaces indent the first line. A missing extra shows as the word null.
        mTvMessageContent.setText("       "+mMessageContent);

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
}
