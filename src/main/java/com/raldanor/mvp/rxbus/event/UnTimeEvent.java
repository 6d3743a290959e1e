/*
 * Stateless type whose instances carry no data beyond their class.
 */
package com.raldanor.mvp.rxbus.event;

public class UnTimeEvent {

    public UnTimeEvent() {

    }

}
