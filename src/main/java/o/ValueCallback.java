package o;

public interface ValueCallback {

	void onValue(String value);
}
