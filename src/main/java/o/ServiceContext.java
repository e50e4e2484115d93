/*
 * Acts as a service locator and request runner: createService maps numeric ids to the Android
 * context, encryption objects, storage or this object, and performAction sends work requests
 * through a lazily built HttpManager. performAction saves the session's SharedState in a field
 * that the id-18 storage service reads, so storage requested before any action receives a null
 * state.
 */
package o;

import android.content.Context;

import com.soltefen.mobile.tasks.c;

import java.util.HashMap;
import java.util.Map;

public class ServiceContext implements ServiceProvider, SessionTokenStore {
   public static final SdkLogger logger = SdkLogging.getLogger(ServiceContext.class);
   public HashMap<String, String> sessionTokens;
   /**
    * Overwritten by each performAction call and passed to EncryptedStorage for id 18; null until
    * the first action.
    */
   public SessionContext.SharedState sharedState;
   public final Context context;
   /**
    * Null after the one-argument constructor; performAction then creates it once and reuses it.
    */
   public HttpManager httpManager;

   public ServiceContext(Context context) {
      this(context, null);
   }

   public ServiceContext(Context context, HttpManager httpManager) {
      super();
      this.context = context;
      this.httpManager = httpManager;
   }

   // Resolves a service instance by its numeric id.
   public final Object createService(int serviceId) {
      Context appContext = this.context;
      // Ids 18 and 20 get their encryption through getService(11) at call time; any id other than
      // 6, 11, 13, 15, 18 or 20 throws, e.g. 7 gives "Service 7 isn't supported...".
      if (serviceId != 6) {
         if (serviceId != 11) {
            if (serviceId != 13) {
               if (serviceId != 15) {
                  if (serviceId != 18) {
                     if (serviceId != 20) {
                        Object[] args = new Object[]{serviceId};
                        throw new IllegalArgumentException(String.format("Service %s isn't supported for SoltefenService context", args));
                     } else {
                        return EncryptionKeyManager.create((Encryption)this.<Encryption>getService(11));
                     }
                  } else {
                     return new EncryptedStorage((Encryption)this.<Encryption>getService(11), appContext, this.sharedState);
                  }
               } else {
                  return this;
               }
            } else {
               return AppContextService.getInstance(appContext);
            }
         } else {
            return EncryptionProvider.createEncryption();
         }
      } else {
         return appContext;
      }
   }

   @Override
   public <T extends Object> T getService(int serviceId) {
      // Unchecked cast: the caller's T must fit the id, or a ClassCastException appears where the
      // result is used.
      return (T)this.createService(serviceId);
   }

   public WorkResult performAction(WorkRequest request, SessionContext.SharedState state, WorkCallback callback) {
      WorkResult result;
      try {
         this.sharedState = state;
         int code = request.getCode();
         // The loader context comes from the first call's state only; later calls update
         // sharedState but keep this manager.
         if (this.httpManager == null) {
            logger.log('d', "instantiating service utils.");
            this.httpManager = HttpManager.create(this.context, LoaderContextBuilder.buildLoaderContext(state, this));
         }

         result = this.httpManager.load(request);
         logger.log('d', "Work request status for %s is %b", Integer.valueOf(code), Boolean.valueOf(result.isSuccess()));
         return result;
      } catch (com.soltefen.mobile.l.b | c | SecurityException e) {
         if (e instanceof com.soltefen.mobile.l.b) {
            logger.log('e', "Security breach !!, remote server invalid certificate. canceling request");
         }

         // Request could not be completed: hand back a canceled, unsuccessful result.
         result = new WorkResult(false);
         result.cancel();
         return result;
      } catch (com.soltefen.mobile.l.e e) {
         logger.logError('e', "Sdk Internal error was caught for action %s", e, request);
      } catch (Exception e) {
         logger.logError('e', "Exception when trying to perform action %s", e, request);
      }

      // Reached only from the last two catch blocks, which return the shared FAILURE constant
      // rather than a canceled result.
      result = WorkResult.FAILURE;
      return result;
   }

   @Override
   public void setSessionTokens(Map<String, String> tokens) {
      logger.log('d', "Setting session tokens %s", tokens);
      // Copies the map so later changes to the caller's map are not seen; a null map makes the
      // HashMap constructor throw NullPointerException.
      this.sessionTokens = new HashMap<>(tokens);
   }

   public Map<String, String> getSessionTokens() {
      // Returns the stored map itself, and null before any tokens are set.
      return this.sessionTokens;
   }
}
