// Stand-in for Android-PickerView's wheel view (com.contrarywind.interfaces.IPickerViewData): an item that names its own text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
