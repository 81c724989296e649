/*
 * Fields have no setters, so they are filled only by a parser that matches them to the keys of
 * province.json; the picker labels a province by getPickerViewText.
 */
package org.alvelia.address;

import java.util.List;

/**
 * 省份: one element of province.json, [{"name":省,"city":[{"name":市,"area":[区,...]}]}].
 */
public class JsonBean implements com.bigkoo.pickerview.model.IPickerViewData {

    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * 选择器显示的文字
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        /**
         * Plain district names, not objects.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
