package com.raldanor.mvp.injector;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 单例标识：Fragment 生命周期内
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
