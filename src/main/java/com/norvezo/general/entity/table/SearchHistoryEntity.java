/*
 * Maps one search history row through the project's own table annotations, keyed by the search
 * text, with a long createTime as the only other column.
 */
package com.norvezo.general.entity.table;

import com.norvezo.general.data.local.annotation.Column;
import com.norvezo.general.data.local.annotation.Id;
import com.norvezo.general.data.local.annotation.NotNull;
import com.norvezo.general.data.local.annotation.Table;

@Table(name = "search_history")
public class SearchHistoryEntity {
    /**
     * content is the id and may not be null, so two entries with the same search text share one
     * id.
     */
    @Id
    @NotNull
    @Column(name = "content")
    private String content;
    @Column(name = "createTime")
    private long createTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
