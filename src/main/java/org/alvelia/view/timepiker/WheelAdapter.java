package org.alvelia.view.timepiker;

public interface WheelAdapter<T> {

  /**
   * Gets items count
   *
   * @return the count of wheel items
   */
  int getItemsCount();

  /**
   * Gets a wheel item by index.
   *
   * @param index the item index
   * @return the wheel item
   */
  T getItem(int index);

  /**
   * Returns the index of the item. The value for an absent item is left to implementations.
   */
  int indexOf(T o);
}
