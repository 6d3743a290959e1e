/*
 * Holds one request parameter as a name and a string value, for use in signing; toString joins
 * them as "name=value".
 */
package com.raldanor.mvp.api.object;

/**
 * 请求参数（参数名-值），用于签名
 */
public class BaseNameValue {

    private String name;
    private String value;

    public BaseNameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Non-null values go through String.valueOf, so 5 becomes "5". A null stays null rather than
     * becoming "null", although toString still prints "name=null".
     */
    public BaseNameValue(String name, Object value) {
        this.name = name;
        this.value = value == null ? null : String.valueOf(value);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
