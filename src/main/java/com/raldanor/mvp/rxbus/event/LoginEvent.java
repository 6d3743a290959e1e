/*
 * Has no fields, so an instance conveys nothing beyond its type.
 */
package com.raldanor.mvp.rxbus.event;

/**
 * 登录
 */
public class LoginEvent {

    public LoginEvent() {

    }

}
