/*
 * Holds one message record as Strings, with plain getters and setters and no logic. Under Gson's
 * default naming each field binds to the JSON key spelled the same way, so renaming leave_content
 * or notice_type changes which key it reads.
 */
package org.alvelia.api.entity;

public class MessageEntity extends BaseEntity {
    /**
     * Every field defaults to null, so any key missing from the source leaves its getter returning
     * null.
     */
    private String createdBy;
    private String id;                     //消息ID
    private String leave_content;          //消息内容
    private String noticeUrl;              //通知跳转
    private String notice_type;
    /**
     * Kept as a String; no date parsing or format check happens here.
     */
    private String creationDate;         //留言时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLeave_content() {
        return leave_content;
    }

    public void setLeave_content(String leave_content) {
        this.leave_content = leave_content;
    }

    public String getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(String notice_type) {
        this.notice_type = notice_type;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
}
