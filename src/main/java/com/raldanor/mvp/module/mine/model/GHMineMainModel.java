/*
 * Contract for the mine screen: loading the current user, fetching configuration over the network,
 * and reading the locally cached SysConfig synchronously.
 */
package com.raldanor.mvp.module.mine.model;

import com.raldanor.mvp.api.object.SysConfig;
import com.raldanor.mvp.module.mine.presenter.GHMineMainPresenter;

public interface GHMineMainModel<T> {

    void loadUserMsg(GHMineMainPresenter<T> presenter);


    void getPrizeData(GHMineMainPresenter<T> presenter);
    public SysConfig getSysConfig();

}
