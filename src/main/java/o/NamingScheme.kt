package o

/** An outside engine that names the recorded screens (the session-recording configuration may carry one). */
interface NamingScheme
