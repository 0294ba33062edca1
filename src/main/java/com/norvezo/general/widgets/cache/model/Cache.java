package com.norvezo.general.widgets.cache.model;

import java.util.List;

/**
 * 缓存界面
 */
public interface Cache<D> {
    /**
     * 根据key获取缓存列表
     *
     * @param key key
     * @return 返回获取到的列表
     */
    <D> List<D> getList(String key, Class<D> data);


    /**
     * 往磁盘缓存写入文件
     *
     * @param key     key
     * @param content 文件内容
     * @return 返回写入结果
     */
    boolean put(String key, D content);

}
