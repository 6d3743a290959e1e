/*
 * Turns a gift row's status code into the label and colored background of a claim button, and
 * routes taps on that button to the matching presenter call. initGetGiftBtn stores the item and
 * styles the view, and setListener's default handler later reads that same stored item. So
 * initGetGiftBtn must run before the first tap, or the handler dereferences a null item.
 */
package com.raldanor.mvp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.gift.presenter.GiftInfoPresenterImpl;
import com.raldanor.mvp.module.gift.presenter.GiftListOfGamePresenterImpl;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.login.LoginActivity;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

/**
 * Extends the platform TextView directly rather than an AppCompat subclass, so this suppression
 * silences the lint warning about that choice.
 */
@SuppressLint("AppCompatCustomView")
public class GiftGetTextView extends TextView{
    /**
     * Status codes are compared as strings against getGift_status(); equals is called on the
     * constant, so a null status matches nothing rather than throwing.
     */
    public static final String GIFT_TYPE_LOGIN = "-1";
    public static final String GIFT_TYPE_BELONG = "1";
    public static final String GIFT_TYPE_GET = "2";
    public static final String GIFT_TYPE_ACCO = "3";
    public static final String GIFT_TYPE_COMEING = "4";
    public static final String GIFT_TYPE_GONE = "5";
    /**
     * Last item passed to initGetGiftBtn, shared with the click handler built in setListener.
     */
    GiftInfoTable mItem;
    public GiftGetTextView(Context context) {
        super(context);
    }

    public GiftGetTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftGetTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Checks the status against each code in turn and applies the first match; a status outside
     * the six codes leaves the previous text and background unchanged, which matters when the view
     * is reused for another item.
     */
    public void initGetGiftBtn(GiftInfoTable item){
        mItem = item;
        if(GIFT_TYPE_LOGIN.equals(item.getGift_status())){
            // Codes -1 and 2 share label index 0 and the same background, so they look identical
            // and differ only in what a tap does.
            setText(getContext().getResources().getStringArray(R.array.gift_status)[0]);
            // View.setBackground exists only from API 16 (JELLY_BEAN); older devices fall back to
            // setBackgroundResource with the same drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setBackground(getContext().getResources().getDrawable(R.drawable.view_bg_radius_ffce24));
            } else {
                setBackgroundResource(R.drawable.view_bg_radius_ffce24);
            }
        }
        else if(GIFT_TYPE_BELONG.equals(item.getGift_status())){
            setText(getContext().getResources().getStringArray(R.array.gift_status)[1]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setBackground(getContext().getResources().getDrawable(R.drawable.view_bg_radius_dcdcdc));
            } else {
                setBackgroundResource(R.drawable.view_bg_radius_dcdcdc);
            }
        }
        else if(GIFT_TYPE_GET.equals(item.getGift_status())){
            setText(getContext().getResources().getStringArray(R.array.gift_status)[0]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setBackground(getContext().getResources().getDrawable(R.drawable.view_bg_radius_ffce24));
            } else {
                setBackgroundResource(R.drawable.view_bg_radius_ffce24);
            }
        }
        else if(GIFT_TYPE_ACCO.equals(item.getGift_status())){
            // Label indices do not follow code order: code 3 uses index 4, code 4 uses index 2 and
            // code 5 uses index 3, so the gift_status array needs at least five entries.
            setText(getContext().getResources().getStringArray(R.array.gift_status)[4]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setBackground(getContext().getResources().getDrawable(R.drawable.view_bg_radius_52e7b5));
            } else {
                setBackgroundResource(R.drawable.view_bg_radius_52e7b5);
            }
        }
        else if(GIFT_TYPE_COMEING.equals(item.getGift_status())){
            setText(getContext().getResources().getStringArray(R.array.gift_status)[2]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setBackground(getContext().getResources().getDrawable(R.drawable.view_bg_radius_a6b2fd));
            } else {
                setBackgroundResource(R.drawable.view_bg_radius_a6b2fd);
            }
        }
        else if(GIFT_TYPE_GONE.equals(item.getGift_status())){
            setText(getContext().getResources().getStringArray(R.array.gift_status)[3]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setBackground(getContext().getResources().getDrawable(R.drawable.view_bg_radius_dcdcdc));
            } else {
                setBackgroundResource(R.drawable.view_bg_radius_dcdcdc);
            }
        }
    }
    /**
     * A non-null listener replaces the built-in behaviour entirely, and presenter is then ignored.
     */
    public void setListener(OnClickListener listener, final IRxBusPresenter presenter){
        if(listener == null)
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dispatch is by the presenter's concrete class. If the presenter is neither
                    // class, the tap does nothing. Codes 4 and 5 have no branch in either class,
                    // so taps on them do nothing either.
                    if(presenter instanceof GiftListOfGamePresenterImpl){
                        GiftListOfGamePresenterImpl mPresenter = (GiftListOfGamePresenterImpl) presenter;
                        if(GIFT_TYPE_GET.equals(mItem.getGift_status())){
                            mPresenter.getGiftCode(mItem.getGift_id());
                        }
                        else if(GIFT_TYPE_ACCO.equals(mItem.getGift_status())){
                            mPresenter.getGiftNum(mItem.getGift_id());
                        }
                        else if(GIFT_TYPE_BELONG.equals(mItem.getGift_status())){
                            // Already-claimed gifts only show a short toast and make no presenter
                            // call.
                            Toast.makeText(getContext(),"已领取，可到我的礼包查看！",Toast.LENGTH_SHORT).show();
                        }
                        else if(GIFT_TYPE_LOGIN.equals(mItem.getGift_status())){
                            // For code -1 with a logged-in user, this reloads the game's gift list
                            // by passing the game id with 1 and 15. Otherwise it opens the login
                            // screen, which requires the view's context to be a BaseActivity, or
                            // the cast throws.
                            if(AndroidApplication.getInstances().getmUserProvider().hasLogin()){
                                mPresenter.loadData(mItem.getGame_id(),1,15);
                            }
                            else{
                                ((BaseActivity)v.getContext()).launch(LoginActivity.class,null);
                            }
                        }
                    }
                    else if(presenter instanceof GiftInfoPresenterImpl){
                        // Mirrors the branch above, except that for code -1 it always opens the
                        // login screen without checking the login state, and it too needs a
                        // BaseActivity context.
                        GiftInfoPresenterImpl mPresenter = (GiftInfoPresenterImpl) presenter;
                        if(GIFT_TYPE_GET.equals(mItem.getGift_status())){
                            mPresenter.getGiftCode(mItem.getGift_id());
                        }
                        else if(GIFT_TYPE_ACCO.equals(mItem.getGift_status())){
                            mPresenter.getGiftNum(mItem.getGift_id());
                        }
                        else if(GIFT_TYPE_BELONG.equals(mItem.getGift_status())){
                            Toast.makeText(getContext(),"已领取，可到我的礼包查看！",Toast.LENGTH_SHORT).show();
                        }
                        else if(GIFT_TYPE_LOGIN.equals(mItem.getGift_status())){
                            ((BaseActivity)v.getContext()).launch(LoginActivity.class,null);
                        }
                    }

                }
            });
        else
            setOnClickListener(listener);
    }
}
