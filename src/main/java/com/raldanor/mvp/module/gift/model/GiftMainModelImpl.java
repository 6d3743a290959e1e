/*
 * Reads cached main gift data from a greenDAO MainGiftBeanDao on a worker thread and hands it back
 * on the calling thread. loadDaoData signals start with 1, then loads on the worker. The Handler
 * then reports the first stored row or a failure, followed by 2.
 */
package com.raldanor.mvp.module.gift.model;

import android.os.Handler;
import android.os.Message;

import com.raldanor.mvp.api.object.table.MainGiftBeanDao;
import com.raldanor.mvp.module.gift.presenter.GiftMainPresenter;
import com.raldanor.mvp.module.gift.table.bean.MainGiftBean;

import java.util.List;

/**
 * description: 礼包简易CRUD
 */
public class GiftMainModelImpl implements GiftMainModel<MainGiftBean> {

    @Override
    public void loadUserMsg(GiftMainPresenter<MainGiftBean> presenter, MainGiftBeanDao dao) {
    }

    /**
     * 使用greendao获取数据
     */
    @Override
    public void loadDaoData(GiftMainPresenter<MainGiftBean> presenter, MainGiftBeanDao dao) {
        // A Handler built with no arguments binds to the calling thread's Looper, so loadDaoData
        // must run on a thread that has one; presenter callbacks then run there, not on the
        // worker.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                MainGiftBean mainGiftBean = (MainGiftBean) msg.obj;
                if (mainGiftBean != null) {
                    presenter.onSuccess(mainGiftBean);
                } else {
                    presenter.onFailure("数据加载为空", new Exception("数据加载为空"));
                }
                // Sent after either outcome, so a 2 always follows the 1 sent before the worker
                // starts.
                presenter.loadActionBack(2, null);
            }
        };
        presenter.loadActionBack(1, null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                MainGiftBean mainGiftBean = null;
                List<MainGiftBean> list = dao.loadAll();
                // Only the first row is used; a null or empty result leaves mainGiftBean null,
                // which the Handler reports as a failure.
                if (list != null && list.size() > 0) {
                    mainGiftBean = list.get(0);
                }
                Message msg = Message.obtain();
                msg.obj = mainGiftBean;
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * model层数据回调接口
     */
    public interface OnLoadDataListener<T> {
        void onSuccess(T data);

        void onFailure(String str, Exception e);
    }
}
