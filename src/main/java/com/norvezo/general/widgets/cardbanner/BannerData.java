/*
 * Banner item holding a title, an image URL and an arbitrary payload, all exposed through
 * read-only getters; CardBanner hands lists of these to its adapter.
 */
package com.norvezo.general.widgets.cardbanner;

/**
 * 数据
 */
public class BannerData extends BaseBannerData {

    /**
     * 标题
     */
    private String title;

    /**
     * 图片地址
     */
    private String imageUrl;

    /**
     * 其它需要的数据
     */
    private Object payload;


    public Object getPayload() {
        return payload;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
