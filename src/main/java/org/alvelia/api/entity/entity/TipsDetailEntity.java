/*
 * Holds one notice's detail under news_info: its title, time, image and content.
 */
package org.alvelia.api.entity.entity;

/**
 * 公告详情 (sys_output-news_info); news_content is HTML.
 */
public class TipsDetailEntity {

    private NewsInfoBean news_info;

    public NewsInfoBean getNews_info() {
        return news_info;
    }

    public static class NewsInfoBean {

        private String news_title;
        private String add_time;
        private String news_content;
        private String news_img;

        public String getNews_title() {
            return news_title;
        }

        public String getAdd_time() {
            return add_time;
        }

        /**
         * news_content holds HTML markup, so showing it as plain text would display the tags
         * instead of rendering them.
         */
        public String getNews_content() {
            return news_content;
        }

        public String getNews_img() {
            return news_img;
        }
    }
}
