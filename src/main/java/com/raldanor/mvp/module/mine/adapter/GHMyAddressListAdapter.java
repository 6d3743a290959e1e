/*
 * Lists the user's saved addresses with consignee name, masked phone, province plus address and a
 * default marker. Edit opens GHAddEditAddressActivity with the bean. Delete and set-default are
 * passed to the GHMyAddressListPresenter given at construction. notifyDataSetChanged swaps the
 * list, and TestHoler binds each row from mData by position.
 */
package com.raldanor.mvp.module.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.mine.base.LeruSimpleAdapter;
import com.raldanor.mvp.module.mine.base.LeruViewHolder;
import com.raldanor.mvp.module.mine.presenter.GHMyAddressListPresenter;
import com.raldanor.mvp.module.mine.table.AddressBean;
import com.raldanor.mvp.module.mine.widget.GHAddEditAddressActivity;
import com.yx19196.yllive.R;

import java.util.List;

public class GHMyAddressListAdapter extends LeruSimpleAdapter<AddressBean> {
    GHMyAddressListPresenter mPresenter;
    public GHMyAddressListAdapter(Context context,GHMyAddressListPresenter mPresenter) {
        super(context);
        this.mPresenter = mPresenter;
    }

    @Override
    public int getLayoutId(int viewType) {
        // One layout serves every row; viewType is ignored.
        return R.layout.gh_activity_addresslist_item;
    }

    @Override
    public LeruViewHolder createViewHolder(View view, int viewType) {
        // Every row gets a TestHoler, whose onBindView reads mData by position.
        return new TestHoler(view);
    }

    @Override
    public void notifyDataSetChanged(List<AddressBean> addressBeans) {
        this.mData = addressBeans;
        notifyDataSetChanged();
    }

    class TestHoler extends LeruViewHolder {

        public TestHoler(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            TextView  tv_address_name = (TextView) findViewById(R.id.tv_address_name);
            TextView  tv_address_phone = (TextView) findViewById(R.id.tv_address_phone);
            TextView  tv_address_info = (TextView) findViewById(R.id.tv_address_info);
            TextView  tv_address_edit = (TextView) findViewById(R.id.tv_address_edit);
            TextView  tv_address_del = (TextView) findViewById(R.id.tv_address_del);
            RadioButton  rbtn_address_default = (RadioButton) findViewById(R.id.rbtn_address_default);
            // position must be within mData, the list last given to notifyDataSetChanged.
            final AddressBean bean = mData.get(position);
            //姓名
            tv_address_name.setText(""+bean.getConsignee());
            // Keeps the first three and last four characters, so 12345678901 becomes 123****8901.
            // A phone shorter than four characters throws StringIndexOutOfBoundsException, and a
            // null phone throws NullPointerException.
            tv_address_phone.setText(bean.getPhone().substring(0,3)+"****"+ bean.getPhone().substring(bean.getPhone().length()-4,bean.getPhone().length()));
            tv_address_info.setText(bean.getProvince()+" "+bean.getAddress());
            //是否默认地址
            rbtn_address_default.setChecked(bean.getIs_default() == 1 );
            //编辑数据
            tv_address_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the bean plus 2 under the add-or-edit key for this edit action.
                    // mContext must be a BaseActivity, otherwise the cast throws
                    // ClassCastException.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("address_bean_info",bean);
                    bundle.putInt("address_add_or_edit",2);
                    ((BaseActivity) mContext).launch(GHAddEditAddressActivity.class,bundle);
                }
            });
            //删除数据
            tv_address_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes by id through the presenter with no confirmation; this adapter does
                    // not remove the row itself.
                    mPresenter.deleteAddress(bean.getId());
                }
            });
            //设置默认地址
            rbtn_address_default.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an address that is already default sends nothing. Otherwise the
                    // presenter is asked to make this id default. The button's checked state is
                    // redrawn from is_default on the next bind.
                    if (bean.getIs_default() != 1) {
                        mPresenter.setDefaultAddress(bean.getId());
                    }
                }
            });
        }
        @Override
        public void onClick(View v) {
            // Delegates to LeruViewHolder unchanged.
            super.onClick(v);
        }
    }
}
