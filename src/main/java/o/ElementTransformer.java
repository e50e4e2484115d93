/*
 * Declares one mapping that turns an Element into another Element.
 */
package o;

public interface ElementTransformer {
    Element transform(Element element);
}
