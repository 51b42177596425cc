/*
 * Shows a bottom-anchored dialog where the user picks a start date and an end date, using one set
 * of year, month and day wheels for both. The constructor builds the year, month and day string
 * lists from today's date and a range type. onCreate binds these lists to the wheels, sets both
 * dates from today or from a date given to setInitialDate, and adds the wheel listeners. The
 * isStart flag decides which date each wheel change writes to; tapping the start or end label sets
 * it and moves the wheels to that date. Confirm passes both label texts to the
 * OnSelectDateComplete callback, and the clear icon passes two empty strings.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.widget.DateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateSelectDialog extends Dialog implements View.OnClickListener {
    /**
     * Range types read by getYearMonthDay. FUTURE gives the current year up to current + 15. PAST
     * gives 1950 up to the current year. CURRENT_TWO gives current - 24 up to current + 15. Any
     * other value, CURRENT included, gives 1950 up to current + 15.
     */
    public static final int SHOW_DATE_RANGE_TYPE_CURRENT = 0;
    public static final int SHOW_DATE_RANGE_TYPE_PAST = 1;
    public static final int SHOW_DATE_RANGE_TYPE_FUTURE = 2;
    public static final int SHOW_DATE_RANGE_TYPE_CURRENT_TWO = 3;// from 24 years back to 15 years ahead

    private static final String TAG = "DateSelectDialog";
    private List<String> mMonthList;
    private List<String> mDayList;
    private List<String> mYearList;
    /**
     * Year after subtracting mYearOffsets; mCurrentMonth is 1-based (1 to 12), because it is
     * converted from Calendar's 0-based month.
     */
    private int mCurrentYear;
    private int mCurrentMonth;
    private int mCurrentDay;
    /**
     * One Calendar shared by getYearMonthDay, changeDayList and getDayList; each call moves it
     * with set() before reading the month length.
     */
    private Calendar mCalendar;
    private Context mContext;
    private DateView dateStartYear;
    private DateView dateStartMonth;
    private DateView dateStartDay;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvSelectDateOk;
    private View viewStartDate;
    private View viewEndDate;
    private LinearLayout llStartEndTime;     // start end time area
    private ImageView mIvCleanDate;
    /**
     * Subtracted from the calendar year in getYearMonthDay, so it must be assigned before that
     * call runs. Only the first constructor assigns it.
     */
    private int mYearOffsets = 0;
    /**
     * True means wheel changes write to the selectStart* fields; false means they write to the
     * selectEnd* fields.
     */
    private boolean isStart = true;
    private OnSelectDateComplete onSelectDateComplete;
    /**
     * -1 means no initial date. onCreate applies the initial date only when all three values are
     * positive.
     */
    private int mInitYear = -1;
    private int mInitMonth = -1;
    private int mInitDay = -1;
    private boolean isShowStateEndTime = true;

    /**
     * @param context
     * @param offsets:   number of year offsets
     * @param isShowTime
     */
    public DateSelectDialog(@NonNull Context context, int offsets, boolean isShowTime) {
        super(context);
        setWindowAttributes();
        mContext = context;
        isShowStateEndTime = isShowTime;
        mYearList = new ArrayList<>();
        mMonthList = new ArrayList<>();
        mDayList = new ArrayList<>();
        // Assigned before getYearMonthDay because that method reads it. For example, offsets 5
        // ends both the year list and the default selection five years before the current year.
        mYearOffsets = offsets;
        // Type 1 is SHOW_DATE_RANGE_TYPE_PAST, so the years run from 1950 to the offset current
        // year.
        getYearMonthDay(1);
    }

    /**
     * @param context
     * @param isShowTime
     */
    public DateSelectDialog(@NonNull Context context, boolean isShowTime) {
        super(context);
        setWindowAttributes();
        mContext = context;
        isShowStateEndTime = isShowTime;
        mYearList = new ArrayList<>();
        mMonthList = new ArrayList<>();
        mDayList = new ArrayList<>();
        // Same PAST range as above, with no year offset.
        getYearMonthDay(1);
    }

    /**
     * @param context
     * @param isShowTime
     * @param dateRangeType: current 0; past 1; future 2; current two 3;
     */
    public DateSelectDialog(@NonNull Context context, boolean isShowTime, int dateRangeType) {
        super(context);
        setWindowAttributes();
        mContext = context;
        isShowStateEndTime = isShowTime;
        mYearList = new ArrayList<>();
        mMonthList = new ArrayList<>();
        mDayList = new ArrayList<>();
        // The type is passed through unchanged; values other than 1, 2 and 3 get the default 1950
        // to current + 15 range.
        getYearMonthDay(dateRangeType);
    }

    public void setOnSelectDateComplete(OnSelectDateComplete onSelectDateComplete) {
        this.onSelectDateComplete = onSelectDateComplete;
    }

    /**
     * @param date "2018-08-08"
     */
    public void setInitialDate(String date) {
        // A null, empty or "-" value leaves the initial fields unchanged (-1 unless set earlier),
        // so onCreate falls back to today.
        if (date == null || date.isEmpty() || "-".equals(date)) {
            return;
        }
        try {
            String[] newDate = date.split("-");
            // Only input with exactly three parts is used. Leading zeros are dropped by parsing,
            // so a part "08" becomes 8.
            if (newDate.length == 3) {
                mInitYear = Integer.parseInt(newDate[0]);
                mInitMonth = Integer.parseInt(newDate[1]);
                mInitDay = Integer.parseInt(newDate[2]);
            }
        } catch (NumberFormatException e) {
            return;
        }
    }

    public void setIsStartDate(boolean isStartDate) {
        // Changes only which date the wheels edit; label colors and wheel positions stay as they
        // are.
        isStart = isStartDate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_date);
        ImageView ivBack = findViewById(R.id.iv_select_date_back);
        dateStartYear = findViewById(R.id.date_start_year);
        dateStartMonth = findViewById(R.id.date_start_month);
        dateStartDay = findViewById(R.id.date_start_day);
        tvStartDate = findViewById(R.id.tv_start_date);
        tvEndDate = findViewById(R.id.tv_end_date);
        tvSelectDateOk = findViewById(R.id.tv_select_date_ok);
        viewStartDate = findViewById(R.id.view_start_date);
        viewEndDate = findViewById(R.id.view_end_date);
        llStartEndTime = findViewById(R.id.ll_start_end_time);
        mIvCleanDate = findViewById(R.id.iv_date_select_clean);  // clear date
        ivBack.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvSelectDateOk.setOnClickListener(this);
        mIvCleanDate.setOnClickListener(this);

        if (isShowStateEndTime) {
            llStartEndTime.setVisibility(View.VISIBLE);
        } else {
            llStartEndTime.setVisibility(View.GONE);
        }
        dateStartYear.setItems(mYearList);
        dateStartMonth.setItems(mMonthList);
        dateStartDay.setItems(mDayList);
        // Wheel items are strings, so the year is looked up as text. If the current year is not in
        // the list, the last year is used.
        int index = mYearList.indexOf(mCurrentYear + "");

        if (index == -1)
            index = mYearList.size() - 1;
        dateStartYear.setSeletion(index);
        // Month and day lists start at "1", so the index is the value minus one. For example, day
        // 15 is index 14.
        dateStartMonth.setSeletion(mCurrentMonth - 1);
        dateStartDay.setSeletion(mCurrentDay - 1);

        // Start and end both begin at the same date, read back from the lists at the chosen
        // indexes.
        selectStartYear = Integer.parseInt(mYearList.get(index));
        selectStartMonth = Integer.parseInt(mMonthList.get(mCurrentMonth - 1));
        selectStartDay = Integer.parseInt(mDayList.get(mCurrentDay - 1));

        selectEndYear = Integer.parseInt(mYearList.get(index));
        selectEndMonth = Integer.parseInt(mMonthList.get(mCurrentMonth - 1));
        selectEndDay = Integer.parseInt(mDayList.get(mCurrentDay - 1));

        // The initial date replaces today only if its year is in the year list.
        if (mInitYear > 0 && mInitMonth > 0 && mInitDay > 0) {
            index = mYearList.indexOf(String.valueOf(mInitYear));
            if (index >= 0) {
                dateStartYear.setSeletion(index);
                dateStartMonth.setSeletion(mInitMonth - 1);

                selectStartYear = mInitYear;
                selectStartMonth = mInitMonth;
                selectStartDay = mInitDay;

                selectEndYear = mInitYear;
                selectEndMonth = mInitMonth;
                selectEndDay = mInitDay;
                // Rebuilds the day list for the initial month before the day is selected. Start
                // and end are equal here, so isStart does not change the result.
                getDayList();
                dateStartDay.setSeletion(mInitDay - 1);
            }
        }
        // Labels use unpadded year-month-day text, so August appears as 8, not 08.
        tvStartDate.setText(selectStartYear + "-" + selectStartMonth + "-" + selectStartDay);
        tvEndDate.setText(selectEndYear + "-" + selectEndMonth + "-" + selectEndDay);

        dateStartYear.setOnWheelViewListener(new DateView.OnDateViewListener() {
            @Override
            public void onSelected(int selectedIndex, String selectYear) {
                Log.d(TAG, "selectedIndex: " + selectedIndex + ", selectYear: " + selectYear);
                if (isStart) {
                    selectStartYear = Integer.parseInt(selectYear);
                    // changeDayList resets the edited day to 1 and rebuilds the day list for the
                    // new month, so the label shows day 1 after a year change.
                    changeDayList();
                    tvStartDate.setText(selectStartYear + "-" + selectStartMonth + "-" + selectStartDay);
                } else {
                    selectEndYear = Integer.parseInt(selectYear);
                    changeDayList();
                    tvEndDate.setText(selectEndYear + "-" + selectEndMonth + "-" + selectEndDay);
                }
            }
        });
        dateStartMonth.setOnWheelViewListener(new DateView.OnDateViewListener() {
            @Override
            public void onSelected(int selectedIndex, String selectMonth) {
                Log.d(TAG, "selectedIndex: " + selectedIndex + ", selectMonth: " + selectMonth);
                if (isStart) {
                    selectStartMonth = Integer.parseInt(selectMonth);
                    // As with the year wheel, a month change resets the edited day to 1 and
                    // resizes the day list.
                    changeDayList();
                    tvStartDate.setText(selectStartYear + "-" + selectStartMonth + "-" + selectStartDay);
                } else {
                    selectEndMonth = Integer.parseInt(selectMonth);
                    changeDayList();
                    tvEndDate.setText(selectEndYear + "-" + selectEndMonth + "-" + selectEndDay);
                }
            }
        });

        // A day change only stores the value; the day list keeps its length.
        dateStartDay.setOnWheelViewListener(new DateView.OnDateViewListener() {
            @Override
            public void onSelected(int selectedIndex, String selectDay) {
                Log.d(TAG, "selectedIndex: " + selectedIndex + ", selectDay: " + selectDay);
                if (isStart) {
                    selectStartDay = Integer.parseInt(selectDay);
                    tvStartDate.setText(selectStartYear + "-" + selectStartMonth + "-" + selectStartDay);
                } else {
                    selectEndDay = Integer.parseInt(selectDay);
                    tvEndDate.setText(selectEndYear + "-" + selectEndMonth + "-" + selectEndDay);
                }
            }
        });
    }

    /**
     * Current start and end values. They are set in onCreate, updated by the wheel listeners and
     * read by onClick.
     */
    private int selectStartYear;
    private int selectStartMonth;
    private int selectStartDay;

    private int selectEndYear;
    private int selectEndMonth;
    private int selectEndDay;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select_date_back:
                dismiss();
                break;
            case R.id.tv_start_date:
                // isStart is set first, so the getDayList call below sizes the day list for the
                // start month.
                isStart = true;
                tvStartDate.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                tvEndDate.setTextColor(mContext.getResources().getColor(R.color.colorTextColor1));
                viewStartDate.setBackgroundResource(R.color.colorBlue);
                viewEndDate.setBackgroundResource(R.color.colorTextColor2);
                // The day list is rebuilt only when the start and end months or years differ.
                if (selectEndMonth != selectStartMonth || selectEndYear != selectStartYear) getDayList();
                // The year wheel moves to the index of selectStartYear.
                dateStartYear.setSeletion(mYearList.indexOf(String.valueOf(selectStartYear)));
                // Month and day wheels move to the start values, converted to 0-based indexes.
                dateStartMonth.setSeletion(selectStartMonth - 1);
                dateStartDay.setSeletion(selectStartDay - 1);
                break;
            case R.id.tv_end_date:
                // isStart is already false here, so getDayList sizes the day list for the end
                // month.
                isStart = false;
                tvStartDate.setTextColor(mContext.getResources().getColor(R.color.colorTextColor1));
                tvEndDate.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                viewStartDate.setBackgroundResource(R.color.colorTextColor2);
                viewEndDate.setBackgroundResource(R.color.colorBlue);
                if (selectEndMonth != selectStartMonth || selectEndYear != selectStartYear) getDayList();

                // The result is a wheel index, not a year: the position of selectEndYear in the
                // year list.
                int endYearIndex = mYearList.indexOf(String.valueOf(selectEndYear));
                dateStartYear.setSeletion(endYearIndex );
                dateStartMonth.setSeletion(selectEndMonth - 1);
                dateStartDay.setSeletion(selectEndDay - 1);
                break;
            case R.id.tv_select_date_ok:
                if (onSelectDateComplete != null) {
                    // Passes the label texts, not the int fields, so the callback receives the
                    // unpadded year-month-day strings.
                    onSelectDateComplete.onSelectDateComplete(tvStartDate.getText()
                            .toString(), tvEndDate.getText()
                            .toString());
                }
                dismiss();
                break;
            case R.id.iv_date_select_clean:
                if (onSelectDateComplete != null) {
                    // Two empty strings tell the callback that the date was cleared.
                    onSelectDateComplete.onSelectDateComplete("", "");
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Called from every constructor after super(), before onCreate. It makes the dialog full width
     * and anchors it to the bottom.
     */
    private void setWindowAttributes() {
        Window window = this.getWindow();
        if (null != window) {
            //set the gravity of the window to dialog at the bottom
            window.setGravity(Gravity.BOTTOM);
            //set background color to transparent. or can set the xml file to transparent background
            window.setBackgroundDrawableResource(android.R.color.transparent);
            //set the padding of the window
            window.getDecorView()
                    .setPadding(0, 0, 0, 0);
            //set the size of the window
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }
    }

    private void changeDayList() {
        if (isStart) {
            // Moves to day 1 of the edited month so that getActualMaximum gives that month's
            // length; for example, February of a leap year gives 29.
            mCalendar.set(selectStartYear, selectStartMonth - 1, 1);
            selectStartDay = 1;
        } else {
            mCalendar.set(selectEndYear, selectEndMonth - 1, 1);
            selectEndDay = 1;
        }
            // The day list is refilled in place and passed to the wheel again. Index 0 is selected
            // to match the reset day of 1.
            int days = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            mDayList.clear();
            for (int i = 1; i <= days; i++) {
                mDayList.add(String.valueOf(i));
            }
            dateStartDay.setItems(mDayList);
            dateStartDay.setSeletion(0);

    }

    /**
     * Same rebuild as changeDayList, but the stored day and the wheel position are left for the
     * caller to set.
     */
    private void getDayList() {
        if (isStart) {
            mCalendar.set(selectStartYear, selectStartMonth - 1, 1);
        } else {
            mCalendar.set(selectEndYear, selectEndMonth - 1, 1);
        }
        int days = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDayList.clear();
        for (int i = 1; i <= days; i++) {
            mDayList.add(String.valueOf(i));
        }
        dateStartDay.setItems(mDayList);
    }

    /**
     * @param type
     */
    private void getYearMonthDay(int type) {
        // Clears and refills all three lists from today's date, so a repeated call cannot add
        // duplicates.
        mYearList.clear();
        mMonthList.clear();
        mDayList.clear();
        mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date());
        // The offset applies to the year only; month and day stay today's values.
        mCurrentYear = mCalendar.get(Calendar.YEAR) - mYearOffsets;
        mCurrentMonth = mCalendar.get(Calendar.MONTH) + 1;
        mCurrentDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        // get the max value of the date
        int maxDay = mCalendar.getActualMaximum(Calendar.DATE);
        // The day list first covers the current month, for example 30 entries in a 30-day month,
        // so onCreate can select mCurrentDay - 1.
        if (type == SHOW_DATE_RANGE_TYPE_FUTURE) {
            for (int x = mCurrentYear; x <= mCurrentYear + 15; x++) {
                mYearList.add("" + x);
            }
        } else if (type == SHOW_DATE_RANGE_TYPE_CURRENT_TWO) {
            for (int x = mCurrentYear - 24; x <= mCurrentYear + 15; x++) {
                mYearList.add("" + x);
            }
        } else if (type == SHOW_DATE_RANGE_TYPE_PAST) {
            for (int x = 1950; x <= mCurrentYear; x++) {
                mYearList.add("" + x);
            }
        } else {
            for (int x = 1950; x <= mCurrentYear + 15; x++) {
                mYearList.add("" + x);
            }
        }

        // Month strings "1" to "12", so indexes 0 to 11 map to month numbers.
        for (int j = 1; j < 13; j++) {
            mMonthList.add("" + j);
        }
        for (int k = 1; k <= maxDay; k++) {
            mDayList.add("" + k);
        }
    }

    public interface OnSelectDateComplete {
        /**
         * complete call back
         */
        void onSelectDateComplete(String startDate, String endDate);
    }
}
