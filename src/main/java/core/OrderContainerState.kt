package core

/** The host of the order tab: any activity that hosts guest fragments. */
typealias OrderContainerState = host.FragmentHost
