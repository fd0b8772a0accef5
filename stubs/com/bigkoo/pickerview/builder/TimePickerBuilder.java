// Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview.builder). build() inflates the
// custom layout, whose LinearLayout "timepicker" holds the WheelViews "year", "month", "day", "hour", "min"
// and "second" (the library's ids), and fills them within the range: each wheel's choices follow the ones
// above it, and every change is reported to the OnTimeSelectChangeListener.
// The OnTimeSelectListener answers only the library's own submit button, which a custom layout replaces.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerBuilder {

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};

    private final Context context;
    private final WheelView[] wheels = new WheelView[6];
    private OnTimeSelectChangeListener timeSelectChangeListener;
    private int layoutRes;
    private CustomListener customListener;
    private Calendar date = Calendar.getInstance();
    private Calendar startDate;
    private Calendar endDate;
    private boolean[] type = {true, true, true, true, true, true};
    private int itemVisibleCount = 5;
    private int contentTextSize = 16;
    private float lineSpacingMultiplier = 1.6f;
    private String[] labels = new String[6];
    private boolean isDialog;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        // The OnTimeSelectListener argument is dropped in this stub, while the library keeps it
        // and calls it with the chosen date.
        this.context = context;
        startDate = Calendar.getInstance();
        startDate.set(1900, Calendar.JANUARY, 1);
        endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.DECEMBER, 31);
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        itemVisibleCount = count;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSize) {
        contentTextSize = textSize;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        return this;
    }

    public TimePickerView build() {
        FrameLayout container = new FrameLayout(context);
        View content = LayoutInflater.from(context).inflate(layoutRes, container, false);
        container.addView(content);
        for (int i = 0; i < 6; i++) {
            WheelView wheel = content.findViewById(context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName()));
            wheel.setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheel.setCyclic(false);
            wheel.setTextColorCenter(textColorCenter);
            wheel.setTextColorOut(textColorOut);
            wheel.setTextSize(contentTextSize);
            wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
            wheel.setItemsVisibleCount(itemVisibleCount);
            wheel.setLabel(labels[i]);
            wheel.setOnItemSelectedListener(index -> {
                fill(selectedValues());
                if (timeSelectChangeListener != null) {
                    timeSelectChangeListener.onTimeSelectChanged(selectedDate());
                }
            });
            wheels[i] = wheel;
        }
        fill(fields(date));
        if (customListener != null) {
            customListener.customLayout(content);
        }
        return new TimePickerView(context, container, isDialog);
    }

    // values: year, month (1-12), day, hour, minute, second; each is kept within what the range allows
    private void fill(int[] values) {
        int[] start = fields(startDate);
        int[] end = fields(endDate);
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = atStart ? start[i] : (i == 1 || i == 2 ? 1 : 0);
            int max = atEnd ? end[i] : i == 1 ? 12 : i == 2 ? daysInMonth(values[0], values[1]) : i == 3 ? 23 : 59;
            values[i] = Math.max(min, Math.min(max, values[i]));
            List<Integer> items = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                items.add(v);
            }
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(values[i] - min);
            atStart &= values[i] == start[i];
            atEnd &= values[i] == end[i];
        }
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int[] selectedValues() {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = (Integer) wheels[i].getAdapter().getItem(wheels[i].getCurrentItem());
        }
        return values;
    }

    private Date selectedDate() {
        int[] values = selectedValues();
        Calendar c = Calendar.getInstance();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return c.getTime();
    }
}
