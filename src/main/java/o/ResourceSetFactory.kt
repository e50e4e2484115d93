package o

internal object ResourceSetFactory : (parseOs, parseEventExecutionException) -> getSharedElementTargetNames {
    /**
     * Resolves PasscodeViewModel's eleven dependencies. PasscodeAttemptsResetTask, PasscodeAttemptsSetTask and
     * PasscodeAttemptsCountTask each wrap the same singleton PasscodeAttempts, while StatsLoader is a fresh factory
     * instance. The remaining types are not defined in this module. The argument order must match
     * the PasscodeViewModel constructor exactly.
     */
    override fun invoke(os: parseOs, e: parseEventExecutionException): getSharedElementTargetNames {
        val resource = os.get(setCheckedIconTintResource::class, null, null) as setCheckedIconTintResource
        val resetTask = os.get(PasscodeAttemptsResetTask::class, null, null) as PasscodeAttemptsResetTask
        val setTask = os.get(PasscodeAttemptsSetTask::class, null, null) as PasscodeAttemptsSetTask
        val statsLoader = os.get(StatsLoader::class, null, null) as StatsLoader
        val countTask = os.get(PasscodeAttemptsCountTask::class, null, null) as PasscodeAttemptsCountTask
        val enabled = os.get(rotateGesturesEnabled::class, null, null) as rotateGesturesEnabled
        val changeListener = os.get(setOnStreetViewPanoramaChangeListener::class, null, null) as setOnStreetViewPanoramaChangeListener
        val chipIconEnabled = os.get(setChipIconEnabled::class, null, null) as setChipIconEnabled
        val panoramaListener = os.get(StreetViewPanorama.OnStreetViewPanoramaChangeListener::class, null, null) as StreetViewPanorama.OnStreetViewPanoramaChangeListener
        val delegate = os.get(ILocationSourceDelegate::class, null, null) as ILocationSourceDelegate
        val overlay = os.get(TileOverlay::class, null, null) as TileOverlay
        return PasscodeViewModel(
            resource,
            resetTask,
            setTask,
            statsLoader,
            countTask,
            enabled,
            changeListener,
            chipIconEnabled,
            panoramaListener,
            delegate,
            overlay,
        )
    }
}
