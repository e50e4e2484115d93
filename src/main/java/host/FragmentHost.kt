package host

/** An activity that hosts guest fragments (GuestFragment's host). */
interface FragmentHost
