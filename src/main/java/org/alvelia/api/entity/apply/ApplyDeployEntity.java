/*
 * Holds one configurable form item as Strings with plain accessors. It carries module and field
 * names, a type, a participation flag, and two value/file-name pairs.
 */
package org.alvelia.api.entity.apply;

import org.alvelia.api.entity.BaseEntity;

public class ApplyDeployEntity extends BaseEntity {

    /**
     * Unlike ApplyAddEntity, fields here have no initializer, so each starts as null.
     */
    private String moduleName;
    /**
     * isPartake is a String, not a boolean, so any text is accepted and checks on it must be
     * string comparisons.
     */
    private String isPartake;
    /**
     * type is free text; no constants here restrict it.
     */
    private String type;
    private String fieldName;
    private String itemAddApplyParamValue; //String类型
    /**
     * Pairs with itemAddApplyParamValue; deloyEdtValue and deloyPicName form a second pair, and
     * nothing links the two pairs or checks them.
     */
    private String itemAddApplyParamFileName;
    private String deloyEdtValue;   //String类型
    private String deloyPicName;


    public String getItemAddApplyParamFileName() {
        return itemAddApplyParamFileName;
    }

    public void setItemAddApplyParamFileName(String itemAddApplyParamFileName) {
        this.itemAddApplyParamFileName = itemAddApplyParamFileName;
    }

    public String getItemAddApplyParamValue() {
        return itemAddApplyParamValue;
    }

    public void setItemAddApplyParamValue(String itemAddApplyParamValue) {
        this.itemAddApplyParamValue = itemAddApplyParamValue;
    }

    public String getDeloyEdtValue() {
        return deloyEdtValue;
    }

    public void setDeloyEdtValue(String deloyEdtValue) {
        this.deloyEdtValue = deloyEdtValue;
    }

    public String getDeloyPicName() {
        return deloyPicName;
    }

    public void setDeloyPicName(String deloyPicName) {
        this.deloyPicName = deloyPicName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getIsPartake() {
        return isPartake;
    }

    public void setIsPartake(String isPartake) {
        this.isPartake = isPartake;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
}
