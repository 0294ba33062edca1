/*
 * Data in two nested parts. UserInfo holds the user id, token, login type and creation time.
 * SysConf holds API addresses, ad timing and count values, feedback tag strings, and share text
 * and image URLs. Neither part has setters, so callers can only read the values, and either part
 * may be null when unset.
 */
package com.norvezo.general.entity;

import java.util.List;

public class UserDeviceEntity {
    private UserInfo user_info;
    private SysConf sys_conf;

    public UserInfo getUser_info() {
        return user_info;
    }

    public SysConf getSys_conf() {
        return sys_conf;
    }

    /**
     * Identity part. login_type is an int code whose values are not defined here, and create_time
     * is a plain string, so comparing times requires parsing it.
     */
    public static class UserInfo {
        private int user_id;
        private String token;
        private int login_type;
        private String create_time;

        public int getUser_id() {
            return user_id;
        }

        public String getToken() {
            return token;
        }

        public int getLogin_type() {
            return login_type;
        }

        public String getCreate_time() {
            return create_time;
        }
    }

    public static class SysConf {
        /**
         * A list of API address strings, separate from the single api_url2 string below. Nothing
         * in this class chooses between them.
         */
        private List<String> api_conf;
        private String api_url2;
        private int is_projection;
        private String website;
        private int max_view_num;
        /**
         * The ad counters and times are plain ints with no unit stated in this class, so confirm
         * the unit before comparing them with clock values.
         */
        private int ad_view_time;
        private int show_ad_time;
        private int today_view_ad;
        private int ad_download_num;
        /**
         * hide_ad is a string here, while RecommandVideosEntity.hide_ad is an int, so the two
         * cannot be compared without converting one.
         */
        private String hide_ad;
        /**
         * Both tag fields are single strings. Any splitting into separate tags happens outside
         * this class.
         */
        private String feedback_tags;
        private String vod_feedback_tags;
        private int show_open_screen_ad_time;
        private String share_content;
        private String share_pic_url;
        private String share_qrcode_url;

        public List<String> getApi_conf() {
            return api_conf;
        }

        public String getApi_url2() {
            return api_url2;
        }

        public int getIs_projection() {
            return is_projection;
        }

        public String getWebsite() {
            return website;
        }

        public int getMax_view_num() {
            return max_view_num;
        }

        public int getAd_view_time() {
            return ad_view_time;
        }

        public int getShow_ad_time() {
            return show_ad_time;
        }

        public int getToday_view_ad() {
            return today_view_ad;
        }

        public int getAd_download_num() {
            return ad_download_num;
        }

        public String getHide_ad() {
            return hide_ad;
        }

        public String getFeedback_tags() {
            return feedback_tags;
        }

        public String getVod_feedback_tags() {
            return vod_feedback_tags;
        }

        public int getShow_open_screen_ad_time() {
            return show_open_screen_ad_time;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getShare_pic_url() {
            return share_pic_url;
        }

        public String getShare_qrcode_url() {
            return share_qrcode_url;
        }
    }
}
