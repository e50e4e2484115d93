/*
 * Text style defaults: zero padding and margin, color string #545454, and BaseStyle init(0) run on
 * construction.
 */
package o;

public class TextStyle extends BaseStyle {
	private int padding = 0;
    private int margin = 0;
    private String color = "#545454";

    public int getMargin() {
        return margin;
    }

    public String getColor() {
        return color;
    }
    
	public int getPadding() {
		return padding;
	}


    public TextStyle() {
        init(0);
    }
}
