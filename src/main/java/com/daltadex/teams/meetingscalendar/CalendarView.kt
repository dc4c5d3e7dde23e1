/*
 * The month calendar of the meetings tab: a row of weekday initials, then the days of the shown
 * month in weeks starting on the chosen first day of the week. A tap on a day tells the date
 * listener; a swipe across the calendar shows the next (or previous) month, and the month listener
 * hears the shown month when it changes. Today's number and the selected day take the colours the
 * screen sets.
 */
package com.daltadex.teams.meetingscalendar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import java.text.DateFormatSymbols
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface OnDateClickListener {
        fun onDateClick(selectedDate: Date)
    }

    interface OnMonthChangeListener {
        fun onMonthChange(monthDate: Date)
    }

    private val grid = GridLayout(context).apply { columnCount = DAYS_IN_WEEK }
    private var firstDayOfWeek = Calendar.SUNDAY
    private var month: Calendar = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
    private var selected: Date? = null
    private var dateClickListener: OnDateClickListener? = null
    private var monthChangeListener: OnMonthChangeListener? = null
    private var selectedBackgroundColor = 0
    private var selectedTextColor = 0
    private var currentDayTextColor = 0

    private val swipes = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (Math.abs(velocityX) <= Math.abs(velocityY)) return false
            scrollBy(-velocityX.toInt(), 0)
            return true
        }
    })

    init {
        orientation = VERTICAL
        addView(grid)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = swipes.onTouchEvent(ev)

    /** The months page sideways, both ways. */
    override fun canScrollHorizontally(direction: Int): Boolean = true

    /** A sideways move shows the next month (left) or the previous one (right). */
    override fun scrollBy(x: Int, y: Int) {
        if (x == 0) return
        update((month.clone() as Calendar).apply { add(Calendar.MONTH, if (x > 0) 1 else -1) })
    }

    fun setFirstDayOfWeek(day: Int) {
        firstDayOfWeek = day
        draw()
    }

    /** Shows the month of [calendar]. */
    fun update(calendar: Calendar) {
        month = (calendar.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        draw()
        monthChangeListener?.onMonthChange(month.time)
    }

    fun markDateAsSelected(date: Date) {
        selected = date
        draw()
    }

    fun setOnDateClickListener(listener: OnDateClickListener) {
        dateClickListener = listener
    }

    fun setOnMonthChangeListener(listener: OnMonthChangeListener) {
        monthChangeListener = listener
    }

    /** Goes back to the month of today. */
    fun onGotoTodayClick() {
        update(Calendar.getInstance())
    }

    fun setSelectedDayBackgroundColor(color: Int) {
        selectedBackgroundColor = color
        draw()
    }

    fun setSelectedDayTextColor(color: Int) {
        selectedTextColor = color
        draw()
    }

    fun setCurrentDayTextColor(color: Int) {
        currentDayTextColor = color
        draw()
    }

    private fun draw() {
        grid.removeAllViews()
        val names = DateFormatSymbols.getInstance(Locale.getDefault()).shortWeekdays
        for (i in 0 until DAYS_IN_WEEK) {
            grid.addView(cell(names[(firstDayOfWeek - 1 + i) % DAYS_IN_WEEK + 1].take(1)))
        }
        val day = (month.clone() as Calendar)
        val lead = (day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + DAYS_IN_WEEK) % DAYS_IN_WEEK
        repeat(lead) { grid.addView(cell("")) }
        val today = Calendar.getInstance()
        val selectedDay = selected?.let { Calendar.getInstance().apply { time = it } }
        val longFormat = DateFormat.getDateInstance(DateFormat.FULL)
        for (d in 1..day.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            day.set(Calendar.DAY_OF_MONTH, d)
            val date = day.time
            grid.addView(cell(d.toString()).apply {
                contentDescription = longFormat.format(date)
                if (sameDay(day, today) && currentDayTextColor != 0) setTextColor(currentDayTextColor)
                if (selectedDay != null && sameDay(day, selectedDay)) {
                    background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(selectedBackgroundColor) }
                    if (selectedTextColor != 0) setTextColor(selectedTextColor)
                }
                setOnClickListener { dateClickListener?.onDateClick(date) }
            })
        }
    }

    private fun cell(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        val size = (CELL_DP * resources.displayMetrics.density).toInt()
        layoutParams = GridLayout.LayoutParams().apply { width = size; height = size }
    }

    private fun sameDay(a: Calendar, b: Calendar) =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    companion object {
        private const val DAYS_IN_WEEK = 7
        private const val CELL_DP = 40
    }
}
