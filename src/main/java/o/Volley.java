/*
 * Parses a JSON string into a transaction type and a processor transaction id, each defaulting to
 * an empty string when absent. ExtendedData is built only from a non-empty ExtendedData field.
 */
package o;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Volley implements Serializable {

    private String type;
    private String transactionId;
    private ExtendedData extendedData;

    public Volley(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        type = jsonObject.optString("Type", "");
        transactionId = jsonObject.optString("ProcessorTransactionId", "");
        String extendedDataString = jsonObject.optString("ExtendedData", "");
        // An absent or empty field leaves extendedData null.
        if (extendedDataString != null && !extendedDataString.isEmpty()) {
            extendedData = new ExtendedData(extendedDataString);
        }
    }
}
