/*
 * Carries no fields or data; only its type distinguishes this event.
 */
package com.raldanor.mvp.rxbus.event;

/**
 * 安装
 */
public class InstallEvent {

    public InstallEvent() {

    }
}
