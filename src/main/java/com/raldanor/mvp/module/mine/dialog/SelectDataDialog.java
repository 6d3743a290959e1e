/*
 * Shows a bottom dialog with a date wheel picker and passes the picked value to a
 * SelectDataCallBack when confirm is pressed. init stores the context, a dash-separated day string
 * and the callback. afterActivityCreate then styles the buttons, builds a WheelMain over the
 * dialog's content view with the screen height, and starts it at the given day or at a fixed
 * default.
 */
package com.raldanor.mvp.module.mine.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.raldanor.mvp.module.base.BaseDialogFragment;
import com.raldanor.mvp.module.cb.SelectDataCallBack;
import com.raldanor.mvp.utils.TelephoneUtil;
import com.raldanor.mvp.widget.selecttimeutils.ScreenInfo;
import com.raldanor.mvp.widget.selecttimeutils.WheelMain;
import com.yx19196.yllive.R;

public class SelectDataDialog extends BaseDialogFragment {

    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.btn_cancel)
    public Button btnCancel;
    /**
     * Starting day as year-month-day numbers joined by "-", with the month counted from 1; null or
     * empty selects the fixed default.
     */
    public String day;
    public Context mContext;
    public WheelMain wheelMain;
    public SelectDataCallBack mSelectDataCallBack;

    public SelectDataDialog() {
    }

    /**
     * Must run before afterActivityCreate, which reads day and, on confirm, the callback.
     */
    public void init(Context mContext, String day, SelectDataCallBack mSelectDataCallBack) {
        this.mContext = mContext;
        this.day = day;
        this.mSelectDataCallBack = mSelectDataCallBack;
    }

    @Override
    protected void setDialogStyle(){
        super.setDialogStyle();
        setStyle(STYLE_NO_FRAME, R.style.PersonalDialogStyle);
    }
    @Override
    protected void afterActivityCreate() {
        this.setAttributes(11, 0, Gravity.BOTTOM);
        if(isNewSkin&&!isChannel){
            btnConfirm.setBackgroundResource(R.color.color_fc5d51);
            btnCancel.setBackgroundResource(R.color.color_fc5d51);
        }else{
            btnConfirm.setBackgroundResource(R.color.viewpage_title_bg);
            btnCancel.setBackgroundResource(R.color.viewpage_title_bg);
        }
        // The picker works on mContentView, so the layout must already be inflated when this runs.
        wheelMain = new WheelMain(mContentView, getContext());

        // The picker's screenheight field is filled from the activity found for this dialog's
        // context before the picker is initialized.
        ScreenInfo screenInfo = new ScreenInfo(TelephoneUtil.scanForActivity(getContext()));
        wheelMain.screenheight = screenInfo.getHeight();
        if (!TextUtils.isEmpty(day)) {
            String args[] = day.split("-");
            // Each part is parsed with Integer.parseInt, so a non-numeric part throws, and fewer
            // than three parts throws ArrayIndexOutOfBoundsException.
            int year = Integer.parseInt(args[0]);
            int month = Integer.parseInt(args[1]);
            int date = Integer.parseInt(args[2]);
            // The month is shifted to zero-based before it is passed, so a month part of 3 becomes
            // 2.
            wheelMain.initDateTimePicker(year, month - 1, date);
        } else {
            // The default is passed as it stands, on the same zero-based month scale, so 8 sits
            // where an input month part of 9 would.
            wheelMain.initDateTimePicker(1999, 8, 9);
        }

        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mSelectDataCallBack != null) {
                    // The callback gets the text that WheelMain.getTime returns; the dialog closes
                    // even when no callback is set.
                    mSelectDataCallBack.onSelectDataResult(wheelMain.getTime());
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

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_day;
    }


}
