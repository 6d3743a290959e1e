/*
 * Implements the collection contract with an empty loadDataList, so a call sends no request and
 * never calls the presenter back.
 */
package com.raldanor.mvp.module.mine.model;

import com.raldanor.mvp.module.mine.presenter.BaiBaoxPresenter;
import com.raldanor.mvp.module.mine.table.BaibaoxTable;

public class BaiBaoxModelImpl implements BaiBaoxModel<BaibaoxTable> {

    @Override
    public void loadDataList(BaiBaoxPresenter<BaibaoxTable> presenter) {

    }
}
