/*
 * Produces Metadata instances for the registry: SessionInitializer registers the shared INSTANCE
 * as the factory lambda of a root-scoped Metadata definition. invoke forwards to createMetadata,
 * which looks up each collaborator in the scope by its class, fetches one String through a
 * qualifier, builds one value from the resolved Context, and passes them all positionally to the
 * Metadata constructor. Every call looks everything up again.
 */
package o

import android.content.Context
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

/**
 * Builds a [Metadata] from the dependencies resolved in the given scope.
 */
class MetadataFactory : Lambda<Metadata>(2), Function2<Scope, Parameters, Metadata> {

    /**
     * Keeps the Function2 entry point thin, so createMetadata can also be called directly with the
     * same arguments.
     */
    override fun invoke(p1: Scope, p2: Parameters): Metadata {
        return createMetadata(p1, p2)
    }

    companion object {
        /**
         * Exposed as a plain static field; the definition keeps this one object for every call.
         */
        @JvmField
        val INSTANCE = MetadataFactory()
    }

    fun createMetadata(os: Scope, e: Parameters): Metadata {
        val context = ScopeContexts.contextOf(os)
        // Each lookup passes a null qualifier and null for the last argument, so it matches by
        // class alone; a result of another type, or null, fails the as cast and stops the build.
        val zoomControls = os.resolve(Reflection.getOrCreateKotlinClass(zoomControlsEnabled::class.java), null, null) as zoomControlsEnabled
        val widthValue = os.resolve(Reflection.getOrCreateKotlinClass(width::class.java), null, null) as width
        val rotateGestures = os.resolve(Reflection.getOrCreateKotlinClass(rotateGesturesEnabled::class.java), null, null) as rotateGesturesEnabled
        val locationSourceDelegate = os.resolve(Reflection.getOrCreateKotlinClass(ILocationSourceDelegate::class.java), null, null) as ILocationSourceDelegate
        val color = os.resolve(Reflection.getOrCreateKotlinClass(setColor::class.java), null, null) as setColor
        // Only the result of value() is kept, so Metadata receives the label's contents rather
        // than the getBarcodeLabel object.
        val label = (os.resolve(Reflection.getOrCreateKotlinClass(getBarcodeLabel::class.java), null, null) as getBarcodeLabel).value()
        // String is too general to look up by type alone, so the qualifier from mapId narrows the
        // lookup to one registered String.
        val stringQualifier = mapId.INSTANCE.stringQualifier() as parseEventDevice
        val text = os.resolve(Reflection.getOrCreateKotlinClass(String::class.java), stringQualifier, null) as String
        val deactivateValue = os.resolve(Reflection.getOrCreateKotlinClass(deactivate::class.java), null, null) as deactivate
        val location = os.resolve(Reflection.getOrCreateKotlinClass(getLocation::class.java), null, null) as getLocation
        val endCapValue = os.resolve(Reflection.getOrCreateKotlinClass(endCap::class.java), null, null) as endCap
        val zoomGestures = os.resolve(Reflection.getOrCreateKotlinClass(zoomGesturesEnabled::class.java), null, null) as zoomGesturesEnabled
        val paymentsClient = os.resolve(Reflection.getOrCreateKotlinClass(com.google.android.gms.wallet.PaymentsClient::class.java), null, null) as com.google.android.gms.wallet.PaymentsClient
        val checkedIconVisible = os.resolve(Reflection.getOrCreateKotlinClass(setCheckedIconVisible::class.java), null, null) as setCheckedIconVisible
        val jointType = os.resolve(Reflection.getOrCreateKotlinClass(setJointType::class.java), null, null) as setJointType
        val polylineOptions = os.resolve(Reflection.getOrCreateKotlinClass(PolylineOptions::class.java), null, null) as PolylineOptions
        val roundCap = os.resolve(Reflection.getOrCreateKotlinClass(RoundCap::class.java), null, null) as RoundCap
        val remoteException = os.resolve(Reflection.getOrCreateKotlinClass(RuntimeRemoteException::class.java), null, null) as RuntimeRemoteException
        val stamp = os.resolve(Reflection.getOrCreateKotlinClass(getStamp::class.java), null, null) as getStamp
        val appContext = os.resolve(Reflection.getOrCreateKotlinClass(Context::class.java), null, null) as Context
        // setLineSpacingAdd is not looked up but built here from the resolved Context, so each
        // Metadata gets a new instance.
        val lineSpacing = setLineSpacingAdd(appContext)
        val cameraTarget = os.resolve(Reflection.getOrCreateKotlinClass(latLngBoundsForCameraTarget::class.java), null, null) as latLngBoundsForCameraTarget
        // Arguments are positional and follow the Metadata constructor, not the lookup order
        // above; for example, endCapValue is passed second although it is looked up after most of
        // the others.
        return Metadata(
            context,
            endCapValue,
            zoomGestures,
            location,
            paymentsClient,
            deactivateValue,
            checkedIconVisible,
            lineSpacing,
            color,
            label,
            text,
            zoomControls,
            cameraTarget,
            stamp,
            remoteException,
            roundCap,
            polylineOptions,
            jointType,
            widthValue,
            rotateGestures,
            locationSourceDelegate,
        )
    }
}
