/*
 * Holds the notice-list reply: msg plus news_list, which gives one NewsListBean per notice with
 * its id, title, time and image.
 */
package org.alvelia.api.entity.entity;

import java.util.List;

/**
 * 公告列表 (sys_output-sys_news).
 */
public class NoticeEntity {

    private String msg;
    private List<NewsListBean> news_list;

    public String getMsg() {
        return msg;
    }

    public List<NewsListBean> getNews_list() {
        return news_list;
    }

    public static class NewsListBean {

        private String news_id;
        private String news_title;
        private String add_time;
        private String news_img;

        public String getNews_id() {
            return news_id;
        }

        /**
         * Only news_id and news_title have setters, so add_time and news_img can be read but not
         * changed through this class.
         */
        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getNews_img() {
            return news_img;
        }
    }
}
