/*
 * Holds the profile of the logged-in user as fourteen nullable fields, with user_id serving as the
 * primary key of UserInfoDao's USER_INFO table. The full constructor takes its values in the same
 * order as the table's columns, and UserInfoDao.readEntity depends on that when it builds an
 * entity from a cursor row. The copy constructor gives a separate object with the same field
 * values.
 */
package com.raldanor.mvp.api.object.table;

/**
 * 登录用户信息
 */
public class UserInfo {

    /**
     * user_id is the primary key column; UserInfoDao.hasKey reports the entity as keyless while
     * this field is null.
     */
    private String user_id;
    private String userName;
    private String userToken;
    private String nickname;
    private String image;
    private String phone;
    private String realname;
    private String zone;
    private String birthday;
    private String province;
    private String city;
    private String address;
    /**
     * user_bonus is boxed Integer rather than int, so a NULL column is read back as null instead
     * of a number.
     */
    private Integer user_bonus;
    /**
     * unread_msg_cnt is also boxed, for the same reason: null stands for a NULL column, while 0 is
     * a stored count.
     */
    private Integer unread_msg_cnt;

    public UserInfo() {
    }

    /**
     * Parameter order must match column order 0 to 13, because readEntity passes cursor columns
     * positionally. Swapping two String parameters would still compile but would put values into
     * the wrong fields.
     */
    public UserInfo(String user_id, String userName, String userToken, String nickname, String image, String phone, String realname, String zone, String birthday, String province, String city, String address, Integer user_bonus, Integer unread_msg_cnt) {
        this.user_id = user_id;
        this.userName = userName;
        this.userToken = userToken;
        this.nickname = nickname;
        this.image = image;
        this.phone = phone;
        this.realname = realname;
        this.zone = zone;
        this.birthday = birthday;
        this.province = province;
        this.city = city;
        this.address = address;
        this.user_bonus = user_bonus;
        this.unread_msg_cnt = unread_msg_cnt;
    }

    /**
     * Copies each field. Strings and Integer boxes are immutable, so the copy shares no mutable
     * state with other. A null other throws NullPointerException on the first read.
     */
    public UserInfo(UserInfo other) {
        this.user_id = other.user_id;
        this.userName = other.userName;
        this.userToken = other.userToken;
        this.nickname = other.nickname;
        this.image = other.image;
        this.phone = other.phone;
        this.realname = other.realname;
        this.zone = other.zone;
        this.birthday = other.birthday;
        this.province = other.province;
        this.city = other.city;
        this.address = other.address;
        this.user_bonus = other.user_bonus;
        this.unread_msg_cnt = other.unread_msg_cnt;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getUser_bonus() {
        return user_bonus;
    }

    public void setUser_bonus(Integer user_bonus) {
        this.user_bonus = user_bonus;
    }

    public Integer getUnread_msg_cnt() {
        return unread_msg_cnt;
    }

    public void setUnread_msg_cnt(Integer unread_msg_cnt) {
        this.unread_msg_cnt = unread_msg_cnt;
    }

    /**
     * Prints all fourteen fields, with the string fields in single quotes and the two Integer
     * fields unquoted.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "user_id='" + user_id + '\'' +
                ", userName='" + userName + '\'' +
                ", userToken='" + userToken + '\'' +
                ", nickname='" + nickname + '\'' +
                ", image='" + image + '\'' +
                ", phone='" + phone + '\'' +
                ", realname='" + realname + '\'' +
                ", zone='" + zone + '\'' +
                ", birthday='" + birthday + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", address='" + address + '\'' +
                ", user_bonus=" + user_bonus +
                ", unread_msg_cnt=" + unread_msg_cnt +
                '}';
    }
}
