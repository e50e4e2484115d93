package host

/** What a guest fragment's activity is to it: the host it reports to. */
interface FragmentHost
