/*
 * Runs TextScanner over a String. parse takes the shared input state from
 * JsonEscaper.instance.bindingDelegate, saves its previous input, stores the string and its
 * length, and then delegates to parseInput. The overrides supply token extraction, character
 * search and cursor stepping over that string. Character 26 marks the end once the cursor passes
 * inputEnd.
 */
package o;

public final class ClearCacheRequest extends TextScanner {
    private String input;

    public ClearCacheRequest(int i) {
        super(i);
    }

    /**
     * inputEnd must be set before parseInput runs, because every stepping method compares the
     * cursor against it.
     */
    public final Object parse(String str) throws com.solretix.a.getToolbarCustomization {
        InputState inputState = JsonEscaper.instance.bindingDelegate;
        this.savedInput = inputState.input;
        this.input = str;
        this.inputEnd = str.length();
        return parseInput(inputState);
    }

    @Override // o.TextScanner
    protected final void setToken(int i, int i2) {
        this.token = this.input.substring(i, i2);
    }

    @Override // o.TextScanner
    protected final void trimToken(int i, int i2) {
        // Trims whitespace from both ends but keeps at least one character. With "  ab " and range
        // 0..5 the token is "ab". With "   " and range 0..3 the first loop stops at 2, the second
        // loop does not run, and the token is " ".
        while (i < i2 - 1 && Character.isWhitespace(this.input.charAt(i))) {
            i++;
        }
        while (i2 - 1 > i && Character.isWhitespace(this.input.charAt(i2 - 1))) {
            i2--;
        }
        this.token = this.input.substring(i, i2);
    }

    @Override // o.TextScanner
    protected final int indexOfChar(char c, int i) {
        return this.input.indexOf(c, i);
    }

    @Override // o.TextScanner
    protected final void advance() {
        // permissionLauncher is the cursor. Once it reaches inputEnd, currentChar becomes
        // character 26 instead of reading past the string.
        int i = this.permissionLauncher + 1;
        this.permissionLauncher = i;
        if (i >= this.inputEnd) {
            this.currentChar = (char) 26;
        } else {
            this.currentChar = this.input.charAt(this.permissionLauncher);
        }
    }

    @Override // o.TextScanner
    protected final void next() {
        // Steps the cursor exactly as advance does.
        int i = this.permissionLauncher + 1;
        this.permissionLauncher = i;
        if (i >= this.inputEnd) {
            this.currentChar = '\u001a';
        } else {
            this.currentChar = this.input.charAt(this.permissionLauncher);
        }
    }

    @Override // o.TextScanner
    protected final void nextStrict() throws com.solretix.a.getToolbarCustomization {
        int i = this.permissionLauncher + 1;
        this.permissionLauncher = i;
        if (i >= this.inputEnd) {
            this.currentChar = (char) 26;
            // The reported position is the last valid index, permissionLauncher - 1, passed with
            // code 3 and the text "EOF".
            throw new com.solretix.a.getToolbarCustomization(this.permissionLauncher - 1, 3, "EOF");
        }
        this.currentChar = this.input.charAt(this.permissionLauncher);
    }
}
