/*
 * Binds the task screen's views onto fields of a TaskMainActivity, routes clicks on eight views to
 * that activity's single onClick, and undoes all of it in unbind. The constructor lets the base
 * binding run first, then finds each view by id in source through the finder. A missing view or a
 * view of the wrong type throws, with the description string in the message. Views that get a
 * click listener are also kept in private fields of this binding, so unbind can detach their
 * listeners after it clears the target's fields. unbind reads those saved views, so it needs a
 * finished constructor and can run only once.
 */
package com.raldanor.mvp.module.task;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.raldanor.mvp.module.base.BaseActivity_ViewBinding;
import com.yx19196.yllive.R;

/**
 * Binding for TaskMainActivity and its subclasses; the base binding's fields and views are handled
 * by super in both directions.
 */
public class TaskMainActivity_ViewBinding<T extends TaskMainActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * The target is final because every anonymous click listener below captures it and forwards to
     * target.onClick.
     */
    public TaskMainActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        // One scratch reference is reused for each clickable view, so it can be cast into the
        // target field and also given a listener.
        View view;
        target.mRecyclerViewDate = finder.findRequiredViewAsType(source, R.id.recyclerview_date, "field 'mRecyclerViewDate'", RecyclerView.class);
        target.mTvSignContent = finder.findRequiredViewAsType(source, R.id.tv_sign_content, "field 'mTvSignContent'", TextView.class);
        target.mTvSignIntegral = finder.findRequiredViewAsType(source, R.id.tv_sign_integral_get, "field 'mTvSignIntegral'", TextView.class);
        // The untyped lookup comes first so the same View both fills the field through castView
        // and receives the listener.
        view = finder.findRequiredView(source, R.id.tv_sign_nomal, "field 'mTvSign' and method 'onClick'");
        target.mTvSign = finder.castView(view, R.id.tv_sign_nomal, "field 'mTvSign'", TextView.class);
        // Kept only so unbind can remove the listener; the target field alone would not be enough
        // for the two views bound without a field.
        tvSignNomalView = view;
        // The debouncing listener drops a repeat click that arrives before it resets, so a quick
        // double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same onClick with the clicked view, so the activity
                // must tell them apart by view id.
                target.onClick(p0);
            }
        });
        target.mTvSignIntegralText = finder.findRequiredViewAsType(source, R.id.tv_sign_integral_text, "field 'mTvSignIntegralText'", TextView.class);
        view = finder.findRequiredView(source, R.id.img_task_info, "field 'mImgTaskInfo' and method 'onClick'");
        target.mImgTaskInfo = finder.castView(view, R.id.img_task_info, "field 'mImgTaskInfo'", ImageView.class);
        imgTaskInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.viewpage_title_tv_1, "field 'mTvTitle1' and method 'onClick'");
        target.mTvTitle1 = finder.castView(view, R.id.viewpage_title_tv_1, "field 'mTvTitle1'", TextView.class);
        viewpageTitleTv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvBorder1 = finder.findRequiredViewAsType(source, R.id.viewpage_title_border_1, "field 'mTvBorder1'", TextView.class);
        view = finder.findRequiredView(source, R.id.viewpage_title_tv_2, "field 'mTvTitle2' and method 'onClick'");
        target.mTvTitle2 = finder.castView(view, R.id.viewpage_title_tv_2, "field 'mTvTitle2'", TextView.class);
        viewpageTitleTv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvBorder2 = finder.findRequiredViewAsType(source, R.id.viewpage_title_border_2, "field 'mTvBorder2'", TextView.class);
        view = finder.findRequiredView(source, R.id.viewpage_title_tv_3, "field 'mTvTitle3' and method 'onClick'");
        target.mTvTitle3 = finder.castView(view, R.id.viewpage_title_tv_3, "field 'mTvTitle3'", TextView.class);
        viewpageTitleTv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvBorder3 = finder.findRequiredViewAsType(source, R.id.viewpage_title_border_3, "field 'mTvBorder3'", TextView.class);
        target.mLayoutTaskContent = finder.findRequiredViewAsType(source, R.id.layout_content_task_guild, "field 'mLayoutTaskContent'", LinearLayout.class);
        target.mLayoutInfo = finder.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.img_close_info, "field 'mImgCloseInfo' and method 'onClick'");
        target.mImgCloseInfo = finder.castView(view, R.id.img_close_info, "field 'mImgCloseInfo'", ImageView.class);
        imgCloseInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLayoutSwitch = finder.findRequiredViewAsType(source, R.id.layout_switch_task, "field 'mLayoutSwitch'", LinearLayout.class);
        target.mViewPagerTask = finder.findRequiredViewAsType(source, R.id.view_pager_task, "field 'mViewPagerTask'", ViewPager.class);
        // The back image and the right text view are bound for the click only; the target has no
        // field for them, so unbind clears only the saved views here.
        view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind, so the field clearing below does
        // not depend on what the base unbind does with its own reference.
        T target = this.target;
        super.unbind();

        // Nulling the fields stops the activity from holding onto views after unbind.
        target.mRecyclerViewDate = null;
        target.mTvSignContent = null;
        target.mTvSignIntegral = null;
        target.mTvSign = null;
        target.mTvSignIntegralText = null;
        target.mImgTaskInfo = null;
        target.mTvTitle1 = null;
        target.mTvBorder1 = null;
        target.mTvTitle2 = null;
        target.mTvBorder2 = null;
        target.mTvTitle3 = null;
        target.mTvBorder3 = null;
        target.mLayoutTaskContent = null;
        target.mLayoutInfo = null;
        target.mImgCloseInfo = null;
        target.mLayoutSwitch = null;
        target.mViewPagerTask = null;

        // Each listener is removed before the reference is dropped, because the anonymous
        // listeners capture the target and would otherwise stay attached to the views.
        tvSignNomalView.setOnClickListener(null);
        tvSignNomalView = null;
        imgTaskInfoView.setOnClickListener(null);
        imgTaskInfoView = null;
        viewpageTitleTv1View.setOnClickListener(null);
        viewpageTitleTv1View = null;
        viewpageTitleTv2View.setOnClickListener(null);
        viewpageTitleTv2View = null;
        viewpageTitleTv3View.setOnClickListener(null);
        viewpageTitleTv3View = null;
        imgCloseInfoView.setOnClickListener(null);
        imgCloseInfoView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }

    /**
     * Set in the constructor and cleared in unbind; between the two they are never null.
     */
    private View tvSignNomalView;
    private View imgTaskInfoView;
    private View viewpageTitleTv1View;
    private View viewpageTitleTv2View;
    private View viewpageTitleTv3View;
    private View imgCloseInfoView;
    private View imgBackView;
    private View tvRightView;
}
