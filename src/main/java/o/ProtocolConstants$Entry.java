package o;

/**
 * Holds a name, a value and the callback that belongs to them.
 */
public class ProtocolConstants$Entry {

	private String name;

	private String value;

	private EntryCallback callback;

	/**
	 * Leaves name, value and callback null.
	 */
	public ProtocolConstants$Entry() {
	}

	/**
	 * Stores the arguments as given; nulls are not rejected.
	 */
	public ProtocolConstants$Entry(String str, String str2, EntryCallback callback) {
		this.name = str;
		this.value = str2;
		this.callback = callback;
	}
}
