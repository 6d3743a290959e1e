/*
 * Shows a user agreement screen. Each updateViews call reads the raw agreement resource into a
 * String through FileUtils and puts it in the text view. The cancel control leaves the screen
 * through the base activity's onChildBackPressed.
 */
package com.raldanor.mvp.module.login;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.utils.FileUtils;
import com.yx19196.yllive.R;

import java.io.InputStream;

public class AgreementActivity extends BaseSwipeBackHelperActivity {

    @BindView(R.id.tv_userAgreement)
    TextView mTvAgreement;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {
        InputStream open = getResources().openRawResource(R.raw.yl_agreement);
        String txt2String = FileUtils.getTXT2String(open);
        mTvAgreement.setText(txt2String);
    }

    /**
     * Only tv_cancel is bound, so the switch has a single case and any other id does nothing.
     */
    @OnClick(R.id.tv_cancel)
    protected void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_cancel:
                super.onChildBackPressed();
                break;
        }
    }
}
