package com.miribex.util.task;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class Time implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * -1 is a wildcard; month is 1-based (1 to 12), unlike Calendar.MONTH.
	 */
	public int year = -1, month = -1, date = -1, hours = -1, minutes = -1, seconds = -1;

	// A field set to -1 matches any value
	protected boolean equals(Calendar calendar) {
		return (year == -1 || calendar.get(Calendar.YEAR) == year)
				&& (month == -1 || calendar.get(Calendar.MONTH) == month - 1)
				&& (date == -1 || calendar.get(Calendar.DAY_OF_MONTH) == date)
				&& (hours == -1 || calendar.get(Calendar.HOUR_OF_DAY) == hours)
				&& (minutes == -1 || calendar.get(Calendar.MINUTE) == minutes)
				&& (seconds == -1 || calendar.get(Calendar.SECOND) == seconds);
	}

	/**
	 * Returns the next instant matching every fixed field, or null when none remains.
	 */
	public Calendar getClosestCalendar() {
		Calendar calendar = Calendar.getInstance();
		Date current = new Date();

		int[] timeCodes = new int[] { Calendar.YEAR, Calendar.MONTH, Calendar.DATE, Calendar.HOUR_OF_DAY,
				Calendar.MINUTE, Calendar.SECOND };
		// Month is shifted to Calendar's 0-based form; -1 stays the wildcard.
		int[] times = new int[] { year, month != -1 ? month - 1 : -1, date, hours, minutes, seconds };

		boolean later = false;
		for (int i = 0; i < timeCodes.length; i++) {
			// Wildcard fields keep the current value, so the start is now with the fixed fields
			// overwritten; below a fixed field that lies ahead of now they take their least value.
			int now = calendar.get(timeCodes[i]);
			calendar.set(timeCodes[i],
					times[i] != -1 ? times[i] : later ? calendar.getActualMinimum(timeCodes[i]) : now);
			later = later || times[i] > now;
		}

		// Search only when some field is a wildcard, the start is not in the future, and the fixed
		// year, if any, has not passed.
		if (!isCompleted() && current.getTime() >= calendar.getTime().getTime()
				&& (times[0] >= current.getYear() + 1900 || times[0] == -1)) {
			// Step forward second by second until a matching time is found
			while (true) {
				// Accepts the first second at or after now that matches every fixed field.
				if (current.getTime() <= calendar.getTime().getTime() && this.equals(calendar)) {
					return calendar;
				}
				// Steps one second; with a fixed year the loop stops once the calendar passes that
				// year, else after eight more years, within which any real month and day comes round.
				calendar.add(timeCodes[timeCodes.length - 1], 1);
				if (calendar.get(Calendar.YEAR) > current.getYear() + 1900 + (times[0] != -1 ? 0 : 8)) {
					break;
				}
			}
			System.out.println("konsol");
			return null;
		} else {
			// A fully fixed time that is already past gives null; a future one is returned as set.
			if (current.getTime() > calendar.getTime().getTime()) {
				System.out.println("konsol2!");
				calendar = null;
			}
			return calendar;
		}
	}

	protected boolean isCompleted() {
		return year != -1 && month != -1 && date != -1 && hours != -1 && minutes != -1 && seconds != -1;
	}

	public Time() {
	}

	@Override
	public String toString() {
		return "" + year + " " + month + " " + date + " " + hours + " " + minutes + " " + seconds;
	}

}
