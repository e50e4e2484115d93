/*
 * Declares lifecycle callbacks for an item held in an ItemHolder: create, start, remove and
 * destroy, plus a state query.
 */
package app;

interface ItemLifecycle<T extends Item> {
    void onCreate(ItemHolder<? extends Item> holder);

    void onDestroy(ItemHolder<? extends Item> holder);

    int getState(ItemHolder<? extends Item> holder);

    void onRemove(ItemHolder<? extends Item> holder);

    void onRemoveWith(ItemHolder<? extends Item> holder, ItemCallbacks.RemoveCallback callback);

    void onStart(ItemHolder<? extends Item> holder);

    /**
     * Only this method uses T, taking the item together with a config and a start callback.
     */
    void startWith(ItemHolder<? extends Item> holder, T t, ItemConfig config, ItemCallbacks.StartCallback callback);
}
