package app;

/**
 * 対象を表すインターフェースです。
 * 
 * @param <V>
 *            対象の値の型
 */
public interface ValueSupplier<V> {

	/**
	 * 値を取得します。
	 * 
	 * @return 値
	 */
	public V getValue();

}
