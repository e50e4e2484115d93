package host

/** An activity that hosts guest fragments and is handed to each of them on attach. */
interface FragmentHost
