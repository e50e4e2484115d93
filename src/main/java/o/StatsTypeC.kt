package o

class StatsTypeC(
    private val partnerRepository: PartnerRepository
) : EventListener<DateSelection, Unit> {

    override suspend fun execute(date: DateSelection) {
        validate(date)
    }

    suspend fun validate(date: DateSelection) {
        // Dates with a day or month out of range are ignored
        if (date.day() !in 1..31) return
        if (date.month() !in 1..12) return
        // Any date that passes both range checks is stored before checkLocation runs. For example,
        // day 31 of month 2 passes.
        partnerRepository.storeLocation(date)
        partnerRepository.checkLocation(date)
    }
}
