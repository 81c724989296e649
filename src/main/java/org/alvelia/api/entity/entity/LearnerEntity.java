/*
 * Parsed reply whose rows carry one mutable field, state, so the list can remember which guide
 * text is shown.
 */
package org.alvelia.api.entity.entity;

import java.util.List;

/**
 * 新手指南 (sys_output-user_guide). state is kept on the client only: 1 = the guide text is shown.
 */
public class LearnerEntity {

    private List<GuideListBean> guide_list;

    public List<GuideListBean> getGuide_list() {
        return guide_list;
    }

    public static class GuideListBean {

        private String guide_title;
        private String guide_content;
        /**
         * 0 after parsing unless the reply sends the key; setState changes it in place on the row.
         */
        private int state;

        public String getGuide_title() {
            return guide_title;
        }

        public String getGuide_content() {
            return guide_content;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
