/*
 * Stores floats per object key and attribute name in a nested map, where each attribute holds an
 * array indexed by orientation. setValue creates missing levels and grows the array on demand.
 * getValue returns NaN when the key, the attribute or the slot is absent.
 */
package common;

import java.util.Arrays;
import java.util.HashMap;

public class AttributeValueCache {
    HashMap<Object, HashMap<String, float[]>> values = new HashMap<>();

    public void setValue(Object id, String attribute, int orientation, float value) {
        HashMap<String, float[]> currentShape;
        if (!this.values.containsKey(id)) {
            currentShape = new HashMap<>();
            // The new array is sized to reach the given slot, so lower slots stay 0. For example,
            // setValue(id, "x", 2, 5f) gives [0, 0, 5], and getValue for slot 0 then returns 0,
            // not NaN.
            float[] arr = new float[(orientation + 1)];
            arr[orientation] = value;
            currentShape.put(attribute, arr);
            this.values.put(id, currentShape);
            return;
        }
        HashMap<String, float[]> currentShape2 = this.values.get(id);
        if (currentShape2 == null) {
            currentShape2 = new HashMap<>();
        }
        if (!currentShape2.containsKey(attribute)) {
            float[] arr2 = new float[(orientation + 1)];
            arr2[orientation] = value;
            currentShape2.put(attribute, arr2);
            this.values.put(id, currentShape2);
            return;
        }
        float[] fArr = currentShape2.get(attribute);
        if (fArr == null) {
            fArr = new float[0];
        }
        if (fArr.length <= orientation) {
            // Growing copies the old entries and zero-fills the rest, so earlier orientations keep
            // their values.
            fArr = Arrays.copyOf(fArr, orientation + 1);
        }
        fArr[orientation] = value;
        currentShape2.put(attribute, fArr);
    }

    public float getValue(Object view, String attribute, int dimension) {
        if (!this.values.containsKey(view)) {
            return Float.NaN;
        }
        HashMap<String, float[]> currentShape = this.values.get(view);
        if (currentShape == null || !currentShape.containsKey(attribute)) {
            return Float.NaN;
        }
        float[] array = currentShape.get(attribute);
        if (array == null) {
            return Float.NaN;
        }
        if (array.length > dimension) {
            return array[dimension];
        }
        return Float.NaN;
    }
}
