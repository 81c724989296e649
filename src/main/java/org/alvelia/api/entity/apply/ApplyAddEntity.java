/*
 * Carries one application form: applicant details, five numbered optional text slots, five file
 * slots and five file-name slots. It also holds the record's state, audit reason and id. Every
 * form field starts as an empty string, while app_state, audit_reason and id keep Java defaults.
 * Each field has a plain getter and setter with no checking, and Serializable comes from
 * BaseEntity.
 */
package org.alvelia.api.entity.apply;

import org.alvelia.api.entity.BaseEntity;

public class ApplyAddEntity extends BaseEntity {

    /**
     * Empty-string defaults mean an unset field serializes as "" instead of being dropped, since
     * Gson omits null fields by default; calling a setter with null undoes this.
     */
    private String userCode="";
    /**
     * When Gson reads this class it runs the field initializers, so a key missing from the JSON
     * stays "" while an explicit JSON null sets the field to null.
     */
    private String project_code="";
    private String app_name="";
    private String app_sex="";
    private String cellphone="";
    private String education="";
    private String id_card="";
    private String major="";
    /**
     * app_age is a String, so the numeric default-0 adapters from ServerUtils.buildGson never
     * apply to it, and an unset age stays "".
     */
    private String app_age="";
    private String family_address="";
    /**
     * id_card_copies and id_card_copies_url are separate strings; setting one leaves the other
     * unchanged.
     */
    private String id_card_copies="";
    private String id_card_copies_url="";
    /**
     * Five fixed slots numbered 0 to 4 with no array behind them; a sixth slot needs a new field
     * plus its getter and setter.
     */
    private String applyoptionaltext0="";
    private String applyoptionaltext1="";
    private String applyoptionaltext2="";
    private String applyoptionaltext3="";
    private String applyoptionaltext4="";
    /**
     * File slot n and file-name slot n are linked only by their index; nothing keeps each pair in
     * step, so a caller filling one should fill the other.
     */
    private String applyoptionalfile0="";
    private String applyoptionalfile1="";
    private String applyoptionalfile2="";
    private String applyoptionalfile3="";
    private String applyoptionalfile4="";
    private String applyoptionalfilename0="";
    private String applyoptionalfilename1="";
    private String applyoptionalfilename2="";
    private String applyoptionalfilename3="";
    private String applyoptionalfilename4="";

    /**
     * These three have no initializer: app_state starts at 0, and audit_reason and id start at
     * null. They are the only fields that can be null on a fresh instance.
     */
    private int app_state;
    private String audit_reason;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplyoptionalfilename0() {
        return applyoptionalfilename0;
    }

    public void setApplyoptionalfilename0(String applyoptionalfilename0) {
        this.applyoptionalfilename0 = applyoptionalfilename0;
    }

    public String getApplyoptionalfilename1() {
        return applyoptionalfilename1;
    }

    public void setApplyoptionalfilename1(String applyoptionalfilename1) {
        this.applyoptionalfilename1 = applyoptionalfilename1;
    }

    public String getApplyoptionalfilename2() {
        return applyoptionalfilename2;
    }

    public void setApplyoptionalfilename2(String applyoptionalfilename2) {
        this.applyoptionalfilename2 = applyoptionalfilename2;
    }

    public String getApplyoptionalfilename3() {
        return applyoptionalfilename3;
    }

    public void setApplyoptionalfilename3(String applyoptionalfilename3) {
        this.applyoptionalfilename3 = applyoptionalfilename3;
    }

    public String getApplyoptionalfilename4() {
        return applyoptionalfilename4;
    }

    public void setApplyoptionalfilename4(String applyoptionalfilename4) {
        this.applyoptionalfilename4 = applyoptionalfilename4;
    }

    /**
     * Raw int state with no constants here; a fresh or unparsed instance reports 0.
     */
    public int getApp_state() {
        return app_state;
    }

    public void setApp_state(int app_state) {
        this.app_state = app_state;
    }

    /**
     * Returns null on a fresh instance, so callers that display it should not assume a string.
     */
    public String getAudit_reason() {
        return audit_reason;
    }

    public void setAudit_reason(String audit_reason) {
        this.audit_reason = audit_reason;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getProject_code() {
        return project_code;
    }

    public void setProject_code(String project_code) {
        this.project_code = project_code;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_sex() {
        return app_sex;
    }

    public void setApp_sex(String app_sex) {
        this.app_sex = app_sex;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getApp_age() {
        return app_age;
    }

    public void setApp_age(String app_age) {
        this.app_age = app_age;
    }

    public String getFamily_address() {
        return family_address;
    }

    public void setFamily_address(String family_address) {
        this.family_address = family_address;
    }

    public String getId_card_copies() {
        return id_card_copies;
    }

    public void setId_card_copies(String id_card_copies) {
        this.id_card_copies = id_card_copies;
    }

    public String getId_card_copies_url() {
        return id_card_copies_url;
    }

    public void setId_card_copies_url(String id_card_copies_url) {
        this.id_card_copies_url = id_card_copies_url;
    }

    public String getApplyoptionaltext0() {
        return applyoptionaltext0;
    }

    /**
     * Stores the value as given, null included; no setter in this class trims or validates.
     */
    public void setApplyoptionaltext0(String applyoptionaltext0) {
        this.applyoptionaltext0 = applyoptionaltext0;
    }

    public String getApplyoptionaltext1() {
        return applyoptionaltext1;
    }

    public void setApplyoptionaltext1(String applyoptionaltext1) {
        this.applyoptionaltext1 = applyoptionaltext1;
    }

    public String getApplyoptionaltext2() {
        return applyoptionaltext2;
    }

    public void setApplyoptionaltext2(String applyoptionaltext2) {
        this.applyoptionaltext2 = applyoptionaltext2;
    }

    public String getApplyoptionaltext3() {
        return applyoptionaltext3;
    }

    public void setApplyoptionaltext3(String applyoptionaltext3) {
        this.applyoptionaltext3 = applyoptionaltext3;
    }

    public String getApplyoptionaltext4() {
        return applyoptionaltext4;
    }

    public void setApplyoptionaltext4(String applyoptionaltext4) {
        this.applyoptionaltext4 = applyoptionaltext4;
    }

    public String getApplyoptionalfile0() {
        return applyoptionalfile0;
    }

    /**
     * Holds whatever string the caller passes; nothing here reads or checks a file.
     */
    public void setApplyoptionalfile0(String applyoptionalfile0) {
        this.applyoptionalfile0 = applyoptionalfile0;
    }

    public String getApplyoptionalfile1() {
        return applyoptionalfile1;
    }

    public void setApplyoptionalfile1(String applyoptionalfile1) {
        this.applyoptionalfile1 = applyoptionalfile1;
    }

    public String getApplyoptionalfile2() {
        return applyoptionalfile2;
    }

    public void setApplyoptionalfile2(String applyoptionalfile2) {
        this.applyoptionalfile2 = applyoptionalfile2;
    }

    public String getApplyoptionalfile3() {
        return applyoptionalfile3;
    }

    public void setApplyoptionalfile3(String applyoptionalfile3) {
        this.applyoptionalfile3 = applyoptionalfile3;
    }

    public String getApplyoptionalfile4() {
        return applyoptionalfile4;
    }

    /**
     * Index 4 is the highest file slot, matching the text and file-name slots.
     */
    public void setApplyoptionalfile4(String applyoptionalfile4) {
        this.applyoptionalfile4 = applyoptionalfile4;
    }
}
