/*
 * Turns masking-mode and mask-strategy names into int codes through the MaskingRules tables, and
 * loads the SDK configuration from preferences. loadConfiguration reads a stored JSON string and
 * passes it to parseConfiguration, which parses and validates it into a MapConfiguration;
 * getDefaultMaskingMode reads that configuration's mode back through parseMaskingMode. Lookups log
 * a warning and fall back to a fixed value instead of throwing.
 */
package o;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;

public class SDKNotInitializedException {
   public static final SdkLog logger = SdkLogFactory.forClass(SDKNotInitializedException.class);
   public static final SDKNotInitializedException INSTANCE = new SDKNotInitializedException();

   public static SDKNotInitializedException getInstance() {
      return INSTANCE;
   }

   /**
    * Returns def when mode is null, empty or not a key of maskingModes.
    */
   public int parseMaskingMode(String mode, int def) {
		if (!TextUtils.isEmpty(mode)) {
		    Integer value = MaskingRules.maskingModes.get(mode);
		    if (value == null) {
		        logger.log('w', "Failed to getMaskingMode with %s value", mode);
		    } else {
		        return value;
		    }
		} else {
		    logger.log('w', "Failed to getMaskingMode with empty value");
		}
		return def;
	}
   
   
   public final SdkConfiguration parseConfiguration(String configuration) throws JSONException {
		Map<String, Object> map = EyeViewException.parseJson(configuration);
		EyeViewException.validate(map);
		SdkConfiguration result = new MapConfiguration(map, 1);
		return result;
	}
   
   public int getDefaultMaskingMode(SdkConfiguration config) {
		Object mode = config.getValue("mode");
		logger.log('d', "DefaultMaskingMode = %s", mode); 
		String modeString = String.valueOf(mode);
		// A missing mode entry becomes the non-empty string "null" here, so it is looked up and,
		// unless mapped, yields 2.
		return parseMaskingMode(modeString, 2);
	}
   
   public int parseMaskStrategy(String modeStrategy) {
		if (!TextUtils.isEmpty(modeStrategy)) {
		    Integer value = MaskingRules.maskingStrategies.get(modeStrategy);
		    if (value == null) {
		        logger.log('w', "Failed to getMaskStrategy with %s value", modeStrategy);
		    } else {
		        return value;
		    }
		} else {
		    logger.log('w', "Failed to getMaskStrategy with empty value");
		}
		return 0;
	}
   
   public SdkConfiguration loadConfiguration() {
       Context context;

       try {
           context = ContextHolder.getContext();
           if (context.getApplicationContext() != null) {
		    	context = context.getApplicationContext();
		    }

           logger.log('i', "Creating user configuration from storage");
           String configuration = new PreferenceStore(context).getString("soltefen_configuration");

           if (!TextUtils.isEmpty(configuration)) {
           		return parseConfiguration(configuration);
           }
           logger.log('w', "No Configuration on preference storage");

       } catch (Exception e) {
    	   logger.log('w', "Context not found");
           // Every failure in the try, including a null context or a JSON or validation error from
           // parseConfiguration, ends here; only an empty stored string reaches the defaults
           // below.
           throw new com.soltefen.mobile.tasks.ConfigurationException("Load configuration from storage - Context not found");
       }

       return ConfigurationDefaults.getDefaultConfiguration();
   }
   
   public String getMaskingModeName(int mode) {
		Map<Integer, String> ms = MaskingRules.modeNames;
		// Codes without a name map to "input".
		return ms.containsKey(mode) ? ms.get(mode) : "input";
	}

}
