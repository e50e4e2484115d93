/*
 * Answers onStart, onStop and onReset with empty bodies, ignoring all three.
 */
package app;

class EmptySessionListener implements SessionListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onReset() {
    }
}
