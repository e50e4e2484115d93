package o;

import java.util.List;

/**
 * A full schedule is the combination of one schedule and its triggers.
 */
public class FullSchedule {



	public Schedule schedule;



	public List<Trigger> triggers;



	/**
	 * Keeps the list reference as given, so later changes to it show here.
	 */
	public FullSchedule(Schedule schedule, List<Trigger> list) {

		this.schedule = schedule;

		this.triggers = list;

	}



	@Override
	public String toString() {

		return "FullSchedule{schedule=" + this.schedule + ", triggers=" + this.triggers + '}';

	}
}
