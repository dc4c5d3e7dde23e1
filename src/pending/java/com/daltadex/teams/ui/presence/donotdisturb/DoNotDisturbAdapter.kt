/*
 * Shows the Do Not Disturb or Busy menu options in a list and applies the one the user taps
 * through ProfileViewModel. headerTitle decides whether each choice sets Busy or DND status.
 * Fixed-length options are passed straight to the view model. Custom opens a date picker, and only
 * a confirmed date opens a time picker. The two picks are joined into a local date-time, and the
 * seconds from the moment the time is confirmed until then are sent. The picked date is kept in an adapter
 * field between the two dialog callbacks.
 */
package com.daltadex.teams.ui.presence.donotdisturb

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.daltadex.scf.commonhead.models.AvailabilityItemType
import com.daltadex.scf.commonhead.models.DndMenuItem
import com.daltadex.scf.commonhead.models.DndOption
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.databinding.ListItemDoNotDisturbOptionBinding
import com.daltadex.teams.ui.profile.ProfileViewModel
import com.daltadex.teams.util.UIUtils
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

class DoNotDisturbAdapter(
    val profileViewModel: ProfileViewModel,
    val context: Context,
    val headerTitle: AvailabilityItemType
) : RecyclerView.Adapter<DoNotDisturbAdapter.BaseViewHolder>() {

    companion object {
        private const val STANDARD_OPTION = 0
        const val DATE_PICKER_DIALOG_TAG = "DatePickerDialog"
        const val TIME_PICKER_DIALOG_TAG = "TimePickerDialog"
    }

    /**
     * Positions index straight into this list, so getItemCount and onBindViewHolder both depend on
     * it staying the same between those calls.
     */
    var items: List<DndMenuItem> = ArrayList()

    /**
     * Shared by every holder and set only in the date picker's confirm callback. The time picker
     * is shown only from that callback, so this is set before the time callback reads it.
     */
    private lateinit var localDatePicked: LocalDate
    private lateinit var localTimePicked: LocalTime

    /**
     * Every row uses the same layout, so there is a single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return STANDARD_OPTION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // there are no different type of views for the list
        val binding = ListItemDoNotDisturbOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DoNotDisturbOptionViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Only a Busy header sets Busy status; any other header value falls through to DND.
     */
    private fun setBusyOrDndStatus(dndMenuItem: DndMenuItem) {
        if (AvailabilityItemType.Busy == headerTitle) {
            profileViewModel.setBusyStatus(dndMenuItem.option)
        } else {
            profileViewModel.setDndStatus(dndMenuItem.option)
        }
    }

    abstract inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(dndMenuItem: DndMenuItem)
    }

    inner class DoNotDisturbOptionViewHolder(
        val binding: ListItemDoNotDisturbOptionBinding
    ) : BaseViewHolder(binding.root) {

        override fun bind(dndMenuItem: DndMenuItem) {
            binding.optionText.setText(dndMenuItem.text)
            // The listener captures the item bound at this moment, so a recycled row re-registers
            // it on every bind.
            binding.parentLayout.setOnClickListener {
                when (dndMenuItem.option) {
                    DndOption.Minutes30,
                    DndOption.Hours1,
                    DndOption.Hours2,
                    DndOption.Hours4,
                    DndOption.Hours8,
                    DndOption.Hours12,
                    DndOption.Hours24,
                    DndOption.Days7,
                    DndOption.Days14,
                    DndOption.Off -> setBusyOrDndStatus(dndMenuItem)

                    DndOption.Custom -> {
                        val constraintsBuilder =
                            CalendarConstraints.Builder()

                        // only dates from today up to 30 days ahead can be picked
                        val validators = ArrayList<CalendarConstraints.DateValidator>()
                        // Allows today and later dates.
                        validators.add(DateValidatorPointForward.now())
                        // The limit is local midnight at the start of the day 30 days from now, so
                        // only days before that instant pass, together with the forward rule
                        // above.
                        validators.add(
                            DateValidatorPointBackward.before(
                                LocalDate.now().plusDays(30L)
                                    .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                            )
                        )

                        val datePicker = MaterialDatePicker.Builder
                            .datePicker()
                            .setCalendarConstraints(constraintsBuilder
                                .setValidator(CompositeDateValidator.allOf(validators)).build())
                            .setTitleText(context.getString(R.string.date_picker_title))
                            .build()

                        // If no FragmentActivity can be found from the context, neither dialog is
                        // shown and the tap does nothing visible.
                        val fragmentActivity = UIUtils.getFragmentActivity(context)
                        fragmentActivity?.supportFragmentManager?.let {
                            datePicker.show(it, DATE_PICKER_DIALOG_TAG)
                        }

                        val systemIs24Hour = DateFormat.is24HourFormat(context)

                        // Captured once per tap as the time picker's initial value.
                        val currentTime = ZonedDateTime.now(ZoneId.systemDefault())
                        val hour = currentTime.hour
                        val minute = currentTime.minute

                        val timePicker = MaterialTimePicker.Builder().setHour(hour)
                            .setMinute(minute)
                            .setTimeFormat(
                                if (systemIs24Hour) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H
                            )
                            .setTitleText(context.getString(R.string.time_picker_title))
                            .build()

                        // The date picker reports its day as midnight in UTC epoch millis.
                        // Converting in UTC therefore recovers the calendar day the user tapped,
                        // whatever the device's time zone.
                        datePicker.addOnPositiveButtonClickListener { epochTime ->
                            localDatePicked =
                                ZonedDateTime.ofInstant(
                                    Instant.ofEpochMilli(epochTime),
                                    ZoneId.of("UTC")
                                ).toLocalDate()

                            fragmentActivity?.supportFragmentManager?.let {
                                timePicker.show(it, TIME_PICKER_DIALOG_TAG)
                            }
                        }

                        timePicker.addOnPositiveButtonClickListener {
                            localTimePicked = LocalTime.of(timePicker.hour, timePicker.minute)
                            val confirmTime = ZonedDateTime.now(ZoneId.systemDefault())

                            // The picked wall-clock time is read in the device zone, matching the
                            // zone of confirmTime.
                            val dateTimePicked = ZonedDateTime.of(
                                localDatePicked, localTimePicked, ZoneId.systemDefault()
                            )

                            // A time equal to or before the confirm time is rejected with a toast, and
                            // no status is sent.
                            if (dateTimePicked.isAfter(confirmTime)) {
                                val busyOrDndDuration =
                                    Duration.between(confirmTime, dateTimePicked).toMillis() / 1000
                                if (AvailabilityItemType.Busy == headerTitle) {
                                    profileViewModel.setBusyStatus(
                                        DndOption.Custom,
                                        busyOrDndDuration
                                    )
                                } else {
                                    profileViewModel.setDndStatus(
                                        DndOption.Custom,
                                        busyOrDndDuration
                                    )
                                }
                            } else {
                                Toaster.showLongAtCenter(context, R.string.past_time_picker_message)
                            }
                        }
                    }
                }
            }
        }
    }
}
