/*
 * Serves one form for both adding and editing a delivery address, taking the mode from an intent
 * extra in initViews. In edit mode it fills the fields from the passed AddressBean and keeps its
 * id and default flag. On commit it checks the four inputs in order, builds a new AddressBean and
 * hands it to the presenter as an add (type 2) or an edit (type 3). The presenter answers through
 * loadActionBack, where codes 2 and 4 show a toast and close the screen.
 */
package com.raldanor.mvp.module.mine.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.mine.dagger.component.DaggerGHAddEditAddressComponent;
import com.raldanor.mvp.module.mine.dagger.module.GHAddEditAddressModule;
import com.raldanor.mvp.module.mine.presenter.GHAddEditAddressPresenter;
import com.raldanor.mvp.module.mine.table.AddressBean;
import com.raldanor.mvp.module.mine.view.GHAddEditAddressListView;
import com.raldanor.mvp.utils.ToastUtils;
import com.yx19196.yllive.R;

public class GHAddEditAddressActivity extends BaseSwipeBackHelperActivity<GHAddEditAddressPresenter> implements GHAddEditAddressListView<AddressBean> {
    @BindView(R.id.et_addaddress_name)
    EditText mEtName;
    @BindView(R.id.et_addaddress_phone)
    EditText mEtPhone;
    @BindView(R.id.et_addaddress_area1)
    EditText mEtArea1;
    @BindView(R.id.et_addaddress_area2)
    EditText mEtArea2;

    @BindView(R.id.tv_addaddress_commit)
    TextView mTvCommit;
    /**
     * Any value other than 1 or 2 leaves the title, back handler and fields unset. Commit then
     * sends nothing even after validation passes.
     */
    private int pageType = 1;//1为新增，2为编辑
    /**
     * Only set in edit mode; it stays null when adding.
     */
    AddressBean mData = null;
    /**
     * id and isDefault are copied from mData in edit mode and sent back unchanged with the edited
     * address.
     */
    private int id;//地址id
    private int isDefault;//代表首选地址

    @Override
    protected int attachLayoutRes() {
        return R.layout.gh_addedit_address;
    }

    @Override
    protected void initInjector() {
        // Must run before mPresenter is used at commit. The module is given this activity, which
        // implements the view interface that loadActionBack belongs to.
        DaggerGHAddEditAddressComponent.builder().applicationComponent(getAppComponent())
                .gHAddEditAddressModule(new GHAddEditAddressModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {

        // A missing extra defaults to add mode.
        pageType = getIntent().getIntExtra("address_add_or_edit", 1);
        if (pageType == 1) {
            setTitleText("添加地址");
            setBackOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChildBackPressed();
                }
            });
        } else if (pageType == 2) {
            // Edit mode needs this bean. Without it mData stays null and the setText calls below
            // throw.
            mData = (AddressBean) getIntent().getSerializableExtra("address_bean_info");
            setTitleText("地址修改");
            setBackOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChildBackPressed();
                }
            });
            mEtName.setText(mData.getConsignee());
            mEtPhone.setText(mData.getPhone());
            mEtArea1.setText(mData.getProvince());
            mEtArea2.setText(mData.getAddress());

            id = mData.getId();
            isDefault = mData.getIs_default();

        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    public void editAddressClickListener(View view) {
        if (view == mTvCommit) {
            String name = mEtName.getText().toString();
            String phone = mEtPhone.getText().toString();
            String address1 = mEtArea1.getText().toString();//省市区
            String address2 = mEtArea2.getText().toString();//详细地址
            // Checks stop at the first failure, so only one toast shows; an empty name with a
            // 10-digit phone reports only the name. The phone check counts the trimmed length, so
            // " 13800000000 " passes, yet the untrimmed text is what gets sent.
            if (name == null || name.trim().length() == 0) {
                ToastUtils.showToast("姓名不能为空！");
            } else if (phone == null || phone.trim().length() != 11) {
                ToastUtils.showToast("请输入11位手机号");
            } else if (address1 == null || address1.trim().length() == 0) {
                ToastUtils.showToast("省市县地址不能为空！");
            } else if (address2 == null || address2.trim().length() == 0) {
                ToastUtils.showToast("街道地址不能为空！");
            } else {

                AddressBean add = new AddressBean();
                add.setConsignee(name);
                add.setPhone(phone);
                add.setProvince(address1);
                add.setAddress(address2);
                // New entries go out without an id or default flag. Edits carry both back, so the
                // default status read at load is preserved.
                if (pageType == 1) {
                    add.setType(2);
                    mPresenter.addAddress(add);
                } else if (pageType == 2) {
                    add.setType(3);
                    add.setId(id);
                    add.setIs_default(isDefault);
                    mPresenter.editAddress(add);

                }
            }
        }
    }


    @Override
    public void loadActionBack(int code, Object obj) {
        // Code 2 closes the screen with an add-success toast and code 4 with an edit-success
        // toast. Code 3 and any other value leave the screen open with no message.
        if (code == 2) {
            ToastUtils.showToast("添加成功！");
            finish();
        } else if (code == 3) {
        } else if (code == 4) {
            ToastUtils.showToast("修改成功！");
            finish();
        }

    }

    /**
     * Loading state is ignored, so no progress indicator appears during requests.
     */
    @Override
    public void loadingNow(boolean boo) {

    }
}
