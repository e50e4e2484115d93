package o

/**
 * Deletes work in states 2, 3 and 5 whose retention ended before [length] and on which
 * no work outside those states depends.
 */
internal object WorkPruneCallback : Database.Callback() {
    private val sql: String
        get() = "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (last_enqueue_time + minimum_retention_duration) < $length AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))"

    /**
     * Cutoff time: with now at 10,000 ms and retention at 3,000 ms it is 7,000.
     */
    val length: Long
        get() = System.currentTimeMillis() - RetentionSettings.length()

    /**
     * Runs on every open. The delete is all or nothing: without setTransactionSuccessful,
     * endTransaction rolls it back.
     */
    override fun onOpen(connection: SqlConnection) {
        super.onOpen(connection)
        connection.beginTransaction()
        try {
            connection.execSql(sql)
            connection.setTransactionSuccessful()
        } finally {
            connection.endTransaction()
        }
    }
}
