/*
 * Flattens a Scope and the surrounding ANRException context into one Result record. convert fills
 * the top-level fields from the scope and shifts its start time by the context's time offset. It
 * then attaches two nested parts: metrics from buildCompleted and a Meta block from buildCallInfo.
 * buildCallInfo collects network, carrier, user, app, source and SDK details from the context, and
 * tags from the scope.
 */
package o

class ResolvingResultCallbacks : ContextMapper {
    override fun map(context: ANRException, model: Any): Any {
        // The cast throws ClassCastException when model is not a Scope, so callers must only pass
        // scopes here.
        return convert(context, model as Scope)
    }

    fun convert(
        context: ANRException,
        scope: Scope
    ): Result {
        // Added to the scope's start time below, so the Result carries the adjusted time rather
        // than the raw one.
        val timeOffset = context.timeInfo().timeOffset()

        val metrics = buildCompleted(scope)
        val meta = buildCallInfo(context, scope)

        val rootId = IdFormatter.format(scope.rootId())
        val id = IdFormatter.format(scope.id())
        val parentId = IdFormatter.format(scope.parentId())

        val resourceName = scope.resourceName()

        val operationName = scope.operationName()
        val serviceName = scope.serviceName()

        val duration = scope.duration()
        val startTime = scope.startTime()

        // The error flag is stored as a Long, 1 or 0, rather than a Boolean.
        val isError = if (scope.hasError()) {
            1L
        } else {
            0L
        }

        val result = Result(
            rootId,
            id,
            parentId,
            resourceName,
            operationName,
            serviceName,
            duration,
            startTime + timeOffset,
            isError,
            metrics,
            meta
        )

        return result
    }

    private fun buildCallInfo(
        context: ANRException,
        scope: Scope
    ): Result.Meta {
        val networkInfo = context.networkInfo()
        // Null when the network reports neither a carrier id nor a carrier name.
        val carrier = buildRequest(networkInfo)

        // The optional numeric readings become strings and stay null when absent, while
        // connectivity is always converted to text.
        val signalStrength = networkInfo.signalStrength()?.toString()
        val downlink = networkInfo.downlinkKbps()?.toString()
        val uplink = networkInfo.uplinkKbps()?.toString()
        val connectivity = networkInfo.connectivity().toString()
        val client = Result.Client(
            carrier,
            signalStrength,
            downlink,
            uplink,
            connectivity
        )

        val network = Result.Network(client)
        val userInfo = context.userInfo()
        val userId = userInfo.id()
        val userName = userInfo.name()
        val userEmail = userInfo.email()
        // toMutableMap gives the Result its own map, so later edits to it do not touch the map
        // held by userInfo.
        val extraInfo = userInfo.extraInfo().toMutableMap()
        val user = Result.User(
            userId,
            userName,
            userEmail,
            extraInfo
        )

        val appVersion = context.appVersion()

        val source = Result.Source(context.source())
        val marker = Result.Marker()

        val sdkVersion = context.sdkVersion()

        val sdkInfo = Result.SdkInfo(sdkVersion)

        val tags = scope.tags()

        val attributes = Result.Meta(
            appVersion,
            source,
            marker,
            sdkInfo,
            user,
            network,
            tags
        )

        return attributes
    }

    private fun buildRequest(networkInfo: NetworkInfo): Result.Carrier? {
        val carrierId = networkInfo.carrierId()
        // Either field is enough to build a Carrier, and the missing one is passed on as null.
        if (carrierId != null || networkInfo.carrierName() != null) {
            val idText = networkInfo.carrierId()?.toString()
            val carrierName = networkInfo.carrierName()
            return Result.Carrier(idText, carrierName)
        } else {
            return null
        }
    }

    private fun buildCompleted(scope: Scope): Result.Metrics {
        // a scope without a parent is flagged as top level
        val topLevel = if (scope.parentId().toLong() == 0L) {
            1L
        } else {
            // Non-root scopes get null rather than 0, so the field is left empty instead of being
            // set to false.
            null
        }
        val metrics = scope.metrics()
        val completed = Result.Metrics(topLevel, metrics)
        return completed
    }
}
