package o

import o.FirebaseCommonKtxRegistrar
import o.RemoteMessageCreator

/**
 * Interface for exposing a [FirebaseCommonKtxRegistrar] instance.
 */
public interface RegistrarSupplier : RemoteMessageCreator {
   /**
    * Each implementer supplies the registrar instance it exposes.
    */
   public abstract val registrar: FirebaseCommonKtxRegistrar
}
