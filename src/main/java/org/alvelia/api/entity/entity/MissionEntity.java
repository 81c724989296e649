/*
 * Holds the task-category list reply; each CateListBean has an id, a name and an int type. Unlike
 * most replies in this package, its beans have setters, so the client can rewrite entries after
 * loading, for example to change which category is marked.
 */
package org.alvelia.api.entity.entity;

import java.util.List;

/**
 * 任务分类 (task_output-task_category). type marks the chosen category on the client (1 = chosen).
 */
public class MissionEntity {

    private List<CateListBean> cate_list;

    public List<CateListBean> getCate_list() {
        return cate_list;
    }

    public static class CateListBean {

        private String category_id;
        private String category_name;
        /**
         * type defaults to 0 when nothing sets it, which differs from 1, the value the class
         * comment uses to mark the chosen category.
         */
        private int type;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
