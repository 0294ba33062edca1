/*
 * Event type constructed from a MineUserInfo argument, and the class declares no fields.
 */
package com.norvezo.general.event;

import com.norvezo.general.entity.MineUserInfo;

public class UserInfoEvent {


    public UserInfoEvent(MineUserInfo info) {

    }

}
