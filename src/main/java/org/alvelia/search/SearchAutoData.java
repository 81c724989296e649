/*
 * Holds the text of one history entry, which SearchAutoAdapter matches and displays.
 */
package org.alvelia.search;

/**
 * 一条搜索历史
 */
public class SearchAutoData {

    private String content;

    public SearchAutoData(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
