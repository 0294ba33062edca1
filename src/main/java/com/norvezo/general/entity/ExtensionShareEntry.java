/*
 * Summary of invitations: who invited the user, how many users were invited, a float reward, a URL
 * string and a list of InvitedConf entries.
 */
package com.norvezo.general.entity;

import java.util.List;

public class ExtensionShareEntry {
    private String invited_by;
    private int invited_count;
    /**
     * Rewards are float, so a decimal such as 0.1 is stored only approximately, and adding many of
     * them can drift slightly.
     */
    private float invited_reward;
    private String wx_app_url;
    private List<InvitedConf> invited_conf;

    public String getInvited_by() {
        return invited_by;
    }

    public int getInvited_count() {
        return invited_count;
    }

    public float getInvited_reward() {
        return invited_reward;
    }

    public String getWx_app_url() {
        return wx_app_url;
    }

    public List<InvitedConf> getInvited_conf() {
        return invited_conf;
    }

    /**
     * Each entry pairs an int invited_user with a float invited_reward_vip.
     */
    public static class InvitedConf {
        private int invited_user;
        private float invited_reward_vip;

        public int getInvited_user() {
            return invited_user;
        }

        public float getInvited_reward_vip() {
            return invited_reward_vip;
        }
    }
}
