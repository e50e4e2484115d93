package util

import java.util.UUID

// Makes unique ids for objects the app creates locally (cart lines, groups, settings user id).
class IdGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
