package ai.cyrelio.quality

/**
 * Steps of the SDK's own start-up whose timing QualityMonitor records.
 */
enum class QualityAction {
    SDKINITBEGIN, SDKINITEND, GETDTIDBEGIN, GETDTIDEND, GETSRVTIMEBEGIN, GETSRVTIMEEND
}
