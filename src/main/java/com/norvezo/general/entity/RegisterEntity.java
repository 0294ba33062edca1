/*
 * Registration result with the same five fields as LoginUserEntity: user id, account, nickname,
 * head image and token. No shared type links the two.
 */
package com.norvezo.general.entity;

public class RegisterEntity {
    private int user_id;
    private String account;
    private String nickname;
    private String head_img;
    private String token;

    public int getUser_id() {
        return user_id;
    }

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getToken() {
        return token;
    }
}
