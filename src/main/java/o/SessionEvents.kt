package o

import kotlinx.coroutines.flow.Flow

/**
 * Events of the user's session that ask for a logout (e.g. the backend refused the session).
 */
interface SessionEvents : Flow<Unit>
