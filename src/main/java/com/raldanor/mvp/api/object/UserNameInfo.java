/*
 * Wraps a single account name in a Serializable object, so it can go through Java serialization,
 * for example as an Intent extra.
 */
package com.raldanor.mvp.api.object;

import java.io.Serializable;

/**
 * 手机号绑定的账号
 */
public class UserNameInfo implements Serializable {

    private String username;

    public UserNameInfo() {
    }

    public UserNameInfo(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return "UserNameInfo{" +
                "username='" + username + '\'' +
                '}';
    }
}
