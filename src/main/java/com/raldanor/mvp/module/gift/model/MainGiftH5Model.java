/*
 * Declares a single paged gift load by name for a MainGiftH5Presenter.
 */
package com.raldanor.mvp.module.gift.model;

import com.raldanor.mvp.module.gift.presenter.MainGiftH5Presenter;

/**
 * description: 礼包简易CRUD
 */
public interface MainGiftH5Model<T> {
    void loadUserMsg(MainGiftH5Presenter<T> presenter, String name, int page, int size);
}
