/*
 * A FrameLayout overlay that inflates a loading view and a message container, then shows one of
 * them or hides itself according to an integer status. Every show method goes through
 * setEmptyLayoutStatus, which stores the status and reapplies visibility. The retry listener fires
 * only on a click made while the status is the network error.
 */
package com.raldanor.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yx19196.yllive.R;

/**
 * 盖在页面内容上的状态层: 加载中 / 无数据 / 网络错误(点击重试) / 隐藏.
 */
public class EmptyLayout extends FrameLayout {

    /**
     * 1001 keeps HIDE apart from the small codes 1 to 4 used by the other statuses.
     */
    public static final int STATUS_HIDE = 1001;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_NO_NET = 2;
    public static final int STATUS_NO_DATA = 3;
    public static final int STATUS_NO_NET_NO_REFRESH = 4;

    private OnRetryListener mOnRetryListener;
    /**
     * Starts as loading, so the spinner shows as soon as the layout is inflated.
     */
    private int mEmptyStatus = STATUS_LOADING;

    private View mLoadingView;
    private View mEmptyContainer;
    private TextView mTvEmptyMessage;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The returned layout must hold views with the ids empty_loading, rl_empty_container and
     * tv_net_error, because init uses them without null checks.
     */
    public int attachLayoutRes() {
        return R.layout.layout_empty_loading;
    }

    private void init(Context context) {
        View.inflate(context, attachLayoutRes(), this);
        mLoadingView = findViewById(R.id.empty_loading);
        mEmptyContainer = findViewById(R.id.rl_empty_container);
        mTvEmptyMessage = (TextView) findViewById(R.id.tv_net_error);
        mEmptyContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // STATUS_NO_NET_NO_REFRESH also shows a network message, but a click on it does
                // nothing.
                if (mEmptyStatus == STATUS_NO_NET && mOnRetryListener != null) {
                    mOnRetryListener.onRetry();
                }
            }
        });
        // Applies the initial loading status right after inflation.
        switchEmptyView();
    }

    public void showLoadingView() {
        setEmptyLayoutStatus(STATUS_LOADING);
    }

    public void showErrorView() {
        setEmptyLayoutStatus(STATUS_NO_NET);
    }

    public void showErrorViewNoRefresh() {
        setEmptyLayoutStatus(STATUS_NO_NET_NO_REFRESH);
    }

    public void showNoDataView() {
        setEmptyLayoutStatus(STATUS_NO_DATA);
    }

    public void hide() {
        setEmptyLayoutStatus(STATUS_HIDE);
    }

    public void setEmptyLayoutStatus(int emptyStatus) {
        mEmptyStatus = emptyStatus;
        // The status is reapplied even when unchanged, so calling a show method again resets the
        // visible views.
        switchEmptyView();
    }

    public int getEmptyStatus() {
        return mEmptyStatus;
    }

    public void setRetryListener(OnRetryListener retryListener) {
        this.mOnRetryListener = retryListener;
    }

    private void switchEmptyView() {
        switch (mEmptyStatus) {
            case STATUS_LOADING:
                setVisibility(VISIBLE);
                mEmptyContainer.setVisibility(GONE);
                mLoadingView.setVisibility(VISIBLE);
                break;
            case STATUS_NO_DATA:
                showMessage(R.string.empty_no_data);
                break;
            case STATUS_NO_NET:
                showMessage(R.string.empty_net_error);
                break;
            case STATUS_NO_NET_NO_REFRESH:
                showMessage(R.string.empty_net_error_no_refresh);
                break;
            case STATUS_HIDE:
            // Any unknown status hides the overlay, just like STATUS_HIDE.
            default:
                setVisibility(GONE);
                break;
        }
    }

    private void showMessage(int msgRes) {
        setVisibility(VISIBLE);
        // The loading view and the message container exclude each other: one is visible and the
        // other is GONE.
        mLoadingView.setVisibility(GONE);
        mEmptyContainer.setVisibility(VISIBLE);
        mTvEmptyMessage.setText(msgRes);
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
