// Stand-in for WheelView's OnItemSelectedListener (com.contrarywind.listener): the index a wheel settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
