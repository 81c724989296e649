// Stand-in for the picker's item interface (Android-PickerView 3.x is not served by Maven
// Central). An option that implements it is shown in the picker by this text instead of
// toString().
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
