/*
 * Has no fields; an instance signals purely by its type.
 */
package com.raldanor.mvp.rxbus.event;

public class SearchKeyEvent {

    public SearchKeyEvent() {

    }

}
