/*
 * Empty type with no state; receivers can only match it by class.
 */
package com.raldanor.mvp.rxbus.event;

/**
 * 退出登录
 */
public class LogoutEvent {

    public LogoutEvent() {

    }

}
