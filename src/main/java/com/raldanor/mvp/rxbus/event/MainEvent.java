/*
 * Generic event pairing an int code with a payload of type T, plus an optional position. The
 * MAIN_EVENT_* constants name code values, and both code and payload can be replaced after
 * construction through setters.
 */
package com.raldanor.mvp.rxbus.event;

public class MainEvent<T> {

    public static final int MAIN_EVENT_01 = 1;
    public static final int MAIN_EVENT_02 = 2;
    public static final int MAIN_EVENT_03 = 3;
    public static final int MAIN_EVENT_04 = 4;
    public static final int MAIN_EVENT_05 = 5;
    public static final int MAIN_EVENT_06 = 6;
    public static final int MAIN_EVENT_07 = 7;
    public static final int MAIN_EVENT_08 = 8;
    public static final int MAIN_EVENT_09 = 9;
    public static final int MAIN_EVENT_100 = 100;
    public static final int MAIN_EVENT_101 = 101;
    /**
     * Nothing restricts code to the listed constants; any int is stored as given.
     */
    private int code;
    private T t;
    private int position;

    public MainEvent(int code, T t) {
        this.code = code;
        this.t = t;
    }

    /**
     * Only this constructor sets position; the two-argument form leaves it at 0.
     */
    public MainEvent(int code, T t,int position) {
        this.code = code;
        this.t = t;
        this.position=position;
    }
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

}
